// Stand-in for a Minecraft server, not the real one: the one world, the players online,
// the plug-in loaded from its plugin.yml, and the dispatch of a typed command line.
package host;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final PluginManager pluginManager = new PluginManager();
    public final CommandSender console;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Consumer<String> out;
    private JavaPlugin plugin;
    private int joined;

    /** out: where every message sent is printed, one line each. */
    public Server(Consumer<String> out) {
        this.out = out;
        console = message -> out.accept("[console] " + message);
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, creates its main class with the data folder pluginsDir/NAME, and enables it. */
    public JavaPlugin load(ClassLoader loader, File pluginsDir) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        plugin.init(new File(pluginsDir, (String) description.get("name")), loader, commands.keySet());
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        plugin.onDisable();
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** NAME joins with those permissions, 10 blocks along x from the one who joined before. */
    public Player join(String name, String... permissions) throws Exception {
        Player player = new Player(name, Set.of(permissions), new Location(world, 10 * joined++, 64, 0), out);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        // A null join message is still sent here, as "null"; a real server sends none.
        players.values().forEach(p -> p.sendMessage(event.getJoinMessage()));
        return player;
    }

    public void quit(String name) throws Exception {
        Player player = getPlayer(name);
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(name.toLowerCase());
        // Likewise for a null quit message.
        players.values().forEach(p -> p.sendMessage(event.getQuitMessage()));
    }

    /** A line such as "/gmc Alex" typed by the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].substring(1).toLowerCase();
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
