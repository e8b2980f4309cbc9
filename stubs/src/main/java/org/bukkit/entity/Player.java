// Stand-in for the Bukkit API, not the real one: a player online on the stand-in server.
package org.bukkit.entity;

import java.util.Set;
import java.util.function.Consumer;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Consumer<String> out;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean invulnerable, allowFlight, flying;
    private float walkSpeed = 0.2f, flySpeed = 0.1f;
    private Location location;

    public Player(String name, Set<String> permissions, Location location, Consumer<String> out) {
        this.name = name;
        this.permissions = permissions;
        this.location = location;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Only the granted set counts here; Bukkit also grants permissions by operator status and
     * permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        out.accept("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title: " + title + " / " + subtitle);
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Any value is stored here, while Bukkit throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        flying &= allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * There is no check here, while Bukkit throws when asked to fly without allow-flight.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = checkSpeed(walkSpeed);
    }

    public void setFlySpeed(float flySpeed) {
        this.flySpeed = checkSpeed(flySpeed);
    }

    private static float checkSpeed(float speed) {
        if (speed < -1 || speed > 1) {
            throw new IllegalArgumentException(speed + " is not between -1 and 1");
        }
        return speed;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Player target) {
        location = target.getLocation();
    }

    @Override
    public String toString() {
        return name + ": " + gameMode + ", health " + health + ", food " + foodLevel + ", invulnerable " + invulnerable
                + ", allow-flight " + allowFlight + ", flying " + flying + ", walk speed " + walkSpeed
                + ", fly speed " + flySpeed + ", at " + location;
    }
}
