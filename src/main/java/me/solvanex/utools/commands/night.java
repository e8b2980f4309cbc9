/*
 * Sets the sender's current world to time 18000, which is midnight in Minecraft ticks, for players
 * with ut.time or ut.*, then sends the configured Night message.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class night implements CommandExecutor {
    private final UTools plugin;
    public night(UTools plugin) {
        this.plugin = plugin;
        // Registration needs night declared in plugin.yml, since getCommand returns null for
        // unknown names.
        plugin.getCommand("night").setExecutor(this);
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("ut.time") && !player.hasPermission("ut.*")) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
            } else {
                try {
                    // Only the world the sender stands in changes; other worlds keep their time.
                    World world = player.getWorld();
                    world.setTime(18000);
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("Night")));
                } catch (Exception e) {
                    player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
                }
            }
            // True for any player, so no usage text; console senders get false.
            return true;
        } else {
            return false;
        }
    }
}
