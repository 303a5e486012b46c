// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit.entity;

public interface Player extends HumanEntity {

    boolean performCommand(String command);

    /** Refuses a speed outside -1 to 1 with IllegalArgumentException. */
    void setFlySpeed(float value);

    /** Refuses a speed outside -1 to 1 with IllegalArgumentException. */
    void setWalkSpeed(float value);
}
