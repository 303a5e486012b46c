// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;

public interface HumanEntity extends Entity {

    void setGameMode(GameMode mode);
}
