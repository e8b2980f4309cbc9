package me.solvanex.utools;

import me.solvanex.utools.commands.day;
import me.solvanex.utools.commands.feed;
import me.solvanex.utools.commands.fly;
import me.solvanex.utools.commands.gma;
import me.solvanex.utools.commands.gmc;
import me.solvanex.utools.commands.gms;
import me.solvanex.utools.commands.gmsp;
import me.solvanex.utools.commands.god;
import me.solvanex.utools.commands.heal;
import me.solvanex.utools.commands.kill;
import me.solvanex.utools.commands.mob;
import me.solvanex.utools.commands.night;
import me.solvanex.utools.commands.rain;
import me.solvanex.utools.commands.speed;
import me.solvanex.utools.commands.sun;
import me.solvanex.utools.commands.time;
import me.solvanex.utools.commands.tp;
import me.solvanex.utools.listeners.Join;
import me.solvanex.utools.listeners.Quit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class UTools extends JavaPlugin {
    @Override
    public void onEnable() {
        // Runs before any executor is built, so config.yml exists and every message key read by
        // the commands gets its bundled default.
        saveDefaultConfig();
        // Each constructor registers itself through getCommand; a name missing from plugin.yml
        // makes getCommand return null and enabling fails with an exception.
        new fly(this);
        new gmc(this);
        new gms(this);
        new gma(this);
        new gmsp(this);
        new heal(this);
        new day(this);
        new night(this);
        new sun(this);
        new rain(this);
        new god(this);
        new feed(this);
        new utreload(this);
        new Join(this);
        new Quit(this);
	new mob(this);
	new speed(this);
	new time(this);
	new kill(this);
	new tp(this);
    }

    /**
     * Non-static inner class, so reloadConfig() acts on the enclosing plugin, the same instance
     * plugin holds.
     */
    public class utreload implements CommandExecutor {
        private final UTools plugin;

        public utreload(UTools plugin) {
            this.plugin = plugin;
            plugin.getCommand("utreload").setExecutor(this);
        }
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (!player.hasPermission("ut.reload") && !player.hasPermission("ut.*")) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
                } else {
                    reloadConfig();
                    // Read after the reload, so the reply text comes from the freshly loaded file.
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("Reloaded")));
                }
                return true;
            }
            // Console senders get false, so Bukkit prints the command's usage text.
            return false;
        }
    }

    @Override
    public void onDisable() {
       
    }
}
