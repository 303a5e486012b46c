// Stand-in for the Bukkit API (stubs/): the members the plug-in calls, and those the stand-in server uses.
package org.bukkit.event.server;

import java.util.List;

public class TabCompleteEvent {

    private final String buffer;
    private List<String> completions;

    public TabCompleteEvent(String buffer, List<String> completions) {
        this.buffer = buffer;
        this.completions = completions;
    }

    public String getBuffer() {
        return buffer;
    }

    public List<String> getCompletions() {
        return completions;
    }

    public void setCompletions(List<String> completions) {
        this.completions = completions;
    }
}
