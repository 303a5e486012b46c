// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
