// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit;

public interface World {

    void setTime(long time);

    void setPVP(boolean pvp);
}
