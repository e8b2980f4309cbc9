// Stand-in for the Bukkit API, not the real one: the one world of the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.EntityType;

public class World {
    private long time;
    private boolean storm;
    private final List<String> entities = new ArrayList<>();

    public void setTime(long time) {
        this.time = time;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    /**
     * Returns nothing here; Bukkit's spawnEntity returns the spawned Entity.
     */
    public void spawnEntity(Location location, EntityType type) {
        entities.add(type + " at " + location);
    }

    @Override
    public String toString() {
        return "time " + time + ", storm " + storm + ", entities " + entities;
    }
}
