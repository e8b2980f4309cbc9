/*
 * Toggles permission to fly for players holding ut.fly or ut.*: with no argument it acts on the
 * sender, and with one argument on the named online player, telling both. Every text comes from
 * the plugin config, and any exception thrown inside the toggle is answered with the ArgError text
 * and false.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
    private final UTools plugin;

    public fly(UTools plugin) {
        this.plugin = plugin;
        // Binds this executor to the fly command; getCommand gives null for a command that
        // plugin.yml does not declare, and then this line throws.
        plugin.getCommand("fly").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("ut.fly") || player.hasPermission("ut.*")) {
                try {
                    if (args.length == 0) {
                        // Reads the current flag and sets its opposite, so a second run restores
                        // the first state.
                        if (player.getAllowFlight()) {
                            player.setAllowFlight(false);
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("FlyDisabled")));
                        } else {
                            player.setAllowFlight(true);
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("FlyEnabled")));
                        }
                    }
                    // With two or more arguments neither branch runs, and the method still returns
                    // true.
                    if (args.length == 1) {
                        // Bukkit.getPlayer gives null when no one online matches, so the next line
                        // throws and the catch sends ArgError.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target.getAllowFlight()) {
                            target.setAllowFlight(false);
                            target.sendMessage(Utils.chat(plugin.getConfig().getString("FlyDisabled")));
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("TargetFlyDisabled").replace("%player%", target.getDisplayName())));
                        } else {
                            target.setAllowFlight(true);
                            target.sendMessage(Utils.chat(plugin.getConfig().getString("FlyEnabled")));
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("TargetFlyEnabled").replace("%player%", target.getDisplayName())));
                        }
                    }
                } catch (Exception e) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                    return false;
                }
            } else {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
                return false;
            }
        } else {
            // The console and other non-player senders get false and no message.
            return false;
        }
        return true;
    }
}
