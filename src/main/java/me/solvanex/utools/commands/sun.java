/*
 * Clears the storm in the sender's world with setStorm(false) for players with ut.weather or ut.*,
 * then sends the configured Sun message.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sun implements CommandExecutor {
    private final UTools plugin;
    public sun(UTools plugin) {
        this.plugin = plugin;
        // Registers itself for the sun command, which must be declared in plugin.yml or getCommand
        // returns null.
        plugin.getCommand("sun").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("ut.weather") && !player.hasPermission("ut.*")) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            } else {
                try {
                    // Only the world the sender is in is affected.
                    World world = player.getWorld();
                    world.setStorm(false);
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("Sun")));
                } catch (Exception e) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                }
            }
            // Players always get true, so Bukkit shows no usage; console gets false without a
            // message.
            return true;
        } else {
            return false;
        }
    }
}
