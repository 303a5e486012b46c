// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls, directly or through Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();

    int broadcastMessage(String message);
}
