/*
 * Sets health to 20.0 and food level to 40 on the sender, or on one named online player, when the
 * sender has ut.heal or ut.*. The healed player receives Heal; when another player is targeted the
 * sender also gets TargetHeal with %player% as the target's display name.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class heal implements CommandExecutor {
    private final UTools plugin;

    public heal(UTools plugin) {
        this.plugin = plugin;
        plugin.getCommand("heal").setExecutor(this);
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("ut.heal") && !player.hasPermission("ut.*")) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            } else {
                try {
                    if (args.length == 0) {
                        player.setHealth(20.0);
                        player.setFoodLevel(40);
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("Heal")));
                    }
                    if (args.length == 1) {
                        // No online match yields null, so setHealth throws and the catch sends
                        // ArgError without changing anyone.
                        Player target = Bukkit.getPlayer(args[0]);
                        target.setHealth(20.0);
                        target.setFoodLevel(40);
                        target.sendMessage(Utils.chat(plugin.getConfig().getString("Heal")));
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("TargetHeal").replace("%player%", target.getDisplayName())));
                    }
                } catch (Exception e) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                }
            }
            // Player senders get true whatever happened inside, so Bukkit never shows usage to
            // them; more than one argument silently does nothing.
            return true;
        } else {
            return false;
        }
    }
}
