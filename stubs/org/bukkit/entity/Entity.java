// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

    World getWorld();
}
