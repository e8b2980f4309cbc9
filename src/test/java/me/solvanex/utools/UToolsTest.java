/*
 * Runs the plug-in on the host Server. Before each test it is loaded into a fresh temporary
 * plugins folder, Steve joins holding ut.* and Alex joins holding nothing. Each test types command
 * lines and checks state through the toString text of players and world. Every message sent lands
 * in printed as a line prefixed with the receiver's name in brackets; last() finds a receiver's
 * newest line, and msg() builds the expected text from the loaded config.
 */
package me.solvanex.utools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class UToolsTest {
    @TempDir
    File plugins;
    List<String> printed = new ArrayList<>();
    /**
     * The Server constructor also points Bukkit's static calls at this server, and JUnit builds a
     * new instance per test, so no players or world state carry over.
     */
    Server server = new Server(printed::add);
    JavaPlugin plugin;
    Player steve, alex;

    @BeforeEach
    void enable() throws Exception {
        // The test class path supplies plugin.yml and config.yml; the data folder is named from
        // plugin.yml, which gives UTools, as enableSavesDefaultConfig expects.
        plugin = server.load(getClass().getClassLoader(), plugins);
        steve = server.join("Steve", "ut.*");
        alex = server.join("Alex");
    }

    /**
     * Gives the config text for key with %player% set to Alex, passed through Utils.chat as the
     * plug-in does; other tests swap Alex for another name afterwards.
     */
    String msg(String key) {
        return Utils.chat(plugin.getConfig().getString(key).replace("%player%", "Alex"));
    }

    void assertLooks(Player player, String part) {
        assertTrue(player.toString().contains(part), player.toString());
    }

    String last(String name) {
        String prefix = "[" + name + "] ";
        // Walks printed from the newest line backwards; with no line for that name the index drops
        // below zero and get throws, failing the test.
        for (int i = printed.size() - 1; ; i--) {
            if (printed.get(i).startsWith(prefix)) {
                return printed.get(i).substring(prefix.length());
            }
        }
    }

    @Test
    void enableSavesDefaultConfig() {
        assertTrue(new File(plugins, "UTools/config.yml").exists());
    }

    @ParameterizedTest
    @CsvSource({"gmc,CREATIVE,GamemodeC", "gms,SURVIVAL,GamemodeS", "gma,ADVENTURE,GamemodeA", "gmsp,SPECTATOR,GamemodeSP"})
    void gameModeCommandsSetTheNamedPlayer(String command, GameMode mode, String key) {
        // Alex starts in a mode other than the target one, creative when spectator is wanted and
        // spectator otherwise, so a pass proves a change.
        alex.setGameMode(GameMode.SPECTATOR == mode ? GameMode.CREATIVE : GameMode.SPECTATOR);
        server.dispatch(steve, "/" + command + " Alex");
        assertLooks(alex, ": " + mode + ",");
        assertEquals(msg(key), last("Alex"));
        assertEquals(msg("Target" + key), last("Steve"));
    }

    @Test
    void flyTogglesTheNamedPlayer() {
        server.dispatch(steve, "/fly Alex");
        assertLooks(alex, "allow-flight true");
        assertEquals(msg("FlyEnabled"), last("Alex"));
        assertEquals(msg("TargetFlyEnabled"), last("Steve"));
        // Flying is turned on before the second toggle, so the check also proves that losing
        // allow-flight ends flight, as setAllowFlight in the Player class here does.
        alex.setFlying(true);
        server.dispatch(steve, "/fly Alex");
        assertLooks(alex, "allow-flight false, flying false");
        assertEquals(msg("FlyDisabled"), last("Alex"));
        assertEquals(msg("TargetFlyDisabled"), last("Steve"));
    }

    @Test
    void godTogglesTheNamedPlayer() {
        server.dispatch(steve, "/god Alex");
        assertLooks(alex, "invulnerable true");
        assertEquals(msg("GodEnabled"), last("Alex"));
        assertEquals(msg("TargetGodEnabled"), last("Steve"));
        server.dispatch(steve, "/god Alex");
        assertLooks(alex, "invulnerable false");
        assertEquals(msg("GodDisabled"), last("Alex"));
        assertEquals(msg("TargetGodDisabled"), last("Steve"));
    }

    @Test
    void healRestoresHealthAndFood() {
        alex.setHealth(3);
        alex.setFoodLevel(2);
        server.dispatch(steve, "/heal Alex");
        // The Player class here stores values unchecked, so food 40 is exactly what heal sets.
        assertLooks(alex, "health 20.0, food 40");
        assertEquals(msg("Heal"), last("Alex"));
        assertEquals(msg("TargetHeal"), last("Steve"));
    }

    @Test
    void feedRestoresFood() {
        alex.setHealth(3);
        alex.setFoodLevel(2);
        server.dispatch(steve, "/feed Alex");
        assertLooks(alex, "health 3.0, food 40");
        assertEquals(msg("Feed"), last("Alex"));
        assertEquals(msg("TargetFeed"), last("Steve"));
    }

    @Test
    void killKillsTheNamedPlayer() {
        server.dispatch(steve, "/kill Alex");
        assertLooks(alex, "health 0.0");
        assertEquals(msg("Kill"), last("Alex"));
        assertEquals(msg("TargetKill"), last("Steve"));
    }

    @ParameterizedTest
    @CsvSource({"/day,Day,6000", "/night,Night,18000", "/time 1234,TimeChanged,1234"})
    void timeCommandsSetTheWorldTime(String line, String key, long time) {
        server.dispatch(steve, line);
        // Expected values: /day gives 6000, /night gives 18000 and /time 1234 gives the number
        // itself, with storm and entities untouched.
        assertEquals("time " + time + ", storm false, entities []", server.world.toString());
        assertEquals(msg(key).replace("%time%", "1234"), last("Steve"));
    }

    @ParameterizedTest
    @CsvSource({"/rain,Rain,true", "/sun,Sun,false"})
    void weatherCommandsSetTheStorm(String line, String key, boolean storm) {
        server.world.setStorm(!storm);
        server.dispatch(steve, line);
        assertEquals("time 0, storm " + storm + ", entities []", server.world.toString());
        assertEquals(msg(key), last("Steve"));
    }

    @Test
    void mobSpawnsWhereThePlayerStands() {
        server.dispatch(steve, "/mob pig");
        // Steve stands at 0,64,0, the first join spot, and the lower-case pig is expected as PIG
        // in both the world and the message.
        assertEquals("time 0, storm false, entities [PIG at 0.0,64.0,0.0]", server.world.toString());
        assertEquals(msg("MobSpawned").replace("%mob%", "PIG"), last("Steve"));
    }

    @Test
    void speedSetsWalkSpeedWalkingAndFlySpeedFlying() {
        server.dispatch(steve, "/speed 3");
        // Expected speeds are a fifth of the argument: 3 gives walk speed 0.6 with fly speed left
        // at 0.1, and 5 while flying gives fly speed 1.0 with walk speed left at 0.6.
        assertLooks(steve, "walk speed 0.6, fly speed 0.1");
        assertEquals(msg("SpeedChange").replace("%speed%", "3"), last("Steve"));
        steve.setAllowFlight(true);
        steve.setFlying(true);
        server.dispatch(steve, "/speed 5");
        assertLooks(steve, "walk speed 0.6, fly speed 1.0");
    }

    @Test
    void tpTakesThePlayerToTheNamedOne() {
        server.dispatch(steve, "/tp Alex");
        // teleport hands Steve Alex's own Location object, and Location defines no equals, so this
        // compares one reference.
        assertEquals(alex.getLocation(), steve.getLocation());
        assertEquals(msg("TargetTeleport"), last("Steve"));
        assertEquals(msg("PlayerTeleported").replace("Alex", "Steve"), last("Alex"));
    }

    @Test
    void tpWithTwoNamesTakesTheFirstToTheSecond() throws Exception {
        Player herobrine = server.join("Herobrine");
        server.dispatch(steve, "/tp Alex Herobrine");
        assertEquals(herobrine.getLocation(), alex.getLocation());
        assertEquals(msg("TargetTeleport").replace("Alex", "Herobrine"), last("Alex"));
        assertEquals(msg("PlayerTeleported"), last("Herobrine"));
    }

    @Test
    void joinAndQuitAreAnnounced() throws Exception {
        server.join("Herobrine");
        // Join and quit texts go to every player online, so Alex's newest line shows them, with
        // Herobrine in place of Alex.
        assertEquals(msg("JoinMessage").replace("Alex", "Herobrine"), last("Alex"));
        server.quit("Herobrine");
        assertEquals(msg("QuitMessage").replace("Alex", "Herobrine"), last("Alex"));
        assertNull(server.getPlayer("Herobrine"));
    }

    @Test
    void utreloadReadsTheEditedConfig() throws Exception {
        Path config = plugins.toPath().resolve("UTools/config.yml");
        // Each regular expression replaces the rest of a key's line in the saved file, giving new
        // Reloaded and JoinMessage texts.
        Files.writeString(config, Files.readString(config)
                .replaceAll("Reloaded: .*", "Reloaded: \"&bReloaded again\"")
                .replaceAll("JoinMessage: .*", "JoinMessage: \"Hello %player%\""));
        server.dispatch(steve, "/utreload");
        assertEquals("\u00a7bReloaded again", last("Steve"));
        server.join("Herobrine");
        assertEquals("Hello Herobrine", last("Steve"));
    }

    @Test
    void withoutPermissionNothingChanges() {
        // Alex and the world are captured as text first, so a change made by any refused command
        // shows at the end.
        String before = alex + " " + server.world;
        for (String command : "fly gmc gms gma gmsp heal feed day night sun rain time god kill mob speed tp utreload".split(" ")) {
            printed.clear();
            // The argument 3 is valid for speed and time, so a refusal can only come from the
            // permission check.
            server.dispatch(alex, "/" + command + " 3");
            assertEquals(msg("NoPermMsg"), last("Alex"), command);
        }
        assertEquals(before, alex + " " + server.world);
    }

    @Test
    void aPlayerNotOnlineGivesArgError() {
        for (String command : "fly gmc gms gma gmsp heal feed god kill tp".split(" ")) {
            printed.clear();
            server.dispatch(steve, "/" + command + " Nobody");
            assertEquals(msg("ArgError"), last("Steve"), command);
        }
    }

    @Test
    void badArgumentsAreRefused() {
        // Bad input must change nothing: the world keeps its defaults and Steve's walk speed stays
        // 0.2, while /mob with no name gets InvalidArguments rather than ArgError.
        server.dispatch(steve, "/time");
        assertEquals(msg("ArgError"), last("Steve"));
        server.dispatch(steve, "/mob dragon");
        assertEquals(msg("ArgError"), last("Steve"));
        server.dispatch(steve, "/mob");
        assertEquals(msg("InvalidArguments"), last("Steve"));
        server.dispatch(steve, "/speed 9");
        assertEquals(msg("SpeedUsage"), last("Steve"));
        assertEquals("time 0, storm false, entities []", server.world.toString());
        assertLooks(steve, "walk speed 0.2");
    }

    @Test
    void theConsoleIsToldToBeAPlayer() {
        for (String command : "god mob speed".split(" ")) {
            printed.clear();
            // server.console is a sender that is not a Player, and its messages are printed with
            // the prefix [console].
            server.dispatch(server.console, "/" + command);
            assertEquals(msg("console_error_message"), last("console"), command);
        }
    }
}
