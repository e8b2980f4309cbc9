/*
 * Handles the day command for players holding ut.time or ut.*: it sets the sender's own world to
 * time 6000 (noon in Minecraft ticks), sends the configured Day message, and shows a title when
 * the TitleMessages setting is true.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class day implements CommandExecutor {
	private final UTools plugin;

	/**
	 * Registers itself as the executor of day; the command must be declared in plugin.yml,
	 * otherwise getCommand returns null and construction throws.
	 */
	public day(UTools plugin) {
		this.plugin = plugin;
		plugin.getCommand("day").setExecutor(this);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("ut.time") || player.hasPermission("ut.*")) {
				try {
					World world = player.getWorld();
					world.setTime(6000);
					player.sendMessage(Utils.chat(plugin.getConfig().getString("Day")));
					if(plugin.getConfig().getBoolean("TitleMessages")) {
						player.sendTitle("Test", "test", 10, 10, 10);
						return true;
					}
				} catch (Exception e) {
					player.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
					return true;
				}
			} else {
				player.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
}
