/*
 * Converts ampersand-prefixed colour codes in config text into Bukkit chat colours.
 */
package me.solvanex.utools;

import org.bukkit.ChatColor;

public class Utils {
    public static String chat(String s){
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
