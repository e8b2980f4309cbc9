// Stand-in for the Bukkit API, not the real one: a handful of common mobs.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, PIG, COW, SHEEP, CHICKEN
}
