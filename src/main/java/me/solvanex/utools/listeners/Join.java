/*
 * Sets each join announcement to the config's JoinMessage, with %player% replaced by the joining
 * player's display name. The config is read at every join, so a reload applies, and the
 * constructor registers the listener itself.
 */
package me.solvanex.utools.listeners;

import me.solvanex.utools.UTools;
import me.solvanex.utools.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    private final UTools plugin;

    public Join(UTools plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage(Utils.chat(plugin.getConfig().getString("JoinMessage").replace("%player%", e.getPlayer().getDisplayName())));
    }
}
