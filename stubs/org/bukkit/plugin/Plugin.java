// Stand-in for the Bukkit API (stubs/): the type that PluginManager.registerEvents takes.
package org.bukkit.plugin;

public interface Plugin {
}
