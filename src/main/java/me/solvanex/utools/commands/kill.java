/*
 * Sets health to 0 on the sender, or on one named online player, when the sender holds ut.kill or
 * ut.*, sending Kill to the victim and TargetKill to the sender when a target is named.
 */
package me.solvanex.utools.commands;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kill implements CommandExecutor {
	private final UTools plugin;

	public kill(UTools plugin) {
		this.plugin = plugin;
		plugin.getCommand("kill").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission("ut.kill") && !p.hasPermission("ut.*")) {
				p.sendMessage(Utils.chat(plugin.getConfig().getString("NoPermMsg")));
			} else {
				try {
					if (args.length == 0) {
						p.setHealth(0);
						p.sendMessage(Utils.chat(plugin.getConfig().getString("Kill")));
					}
					if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						// Both messages go out before setHealth(0), while the target is still
						// alive; a null target from an unknown name throws here first, so only
						// ArgError is sent.
						p.sendMessage(Utils.chat(plugin.getConfig().getString("TargetKill").replace("%player%", target.getDisplayName())));
						target.sendMessage(Utils.chat(plugin.getConfig().getString("Kill")));
						target.setHealth(0);
					}
				} catch (Exception e) {
					p.sendMessage(Utils.chat(plugin.getConfig().getString("ArgError")));
				}
			}
		}
		// Every path, including console senders and success, returns false.
		return false;
	}
}
