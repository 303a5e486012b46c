// Stand-in server (stubs/): the start. One world, one player and the console; the plug-in is loaded by
// plugin.yml and enabled, then each line of standard input is typed: "/..." by the player, anything else
// at the console, and a line ending in a Tab asks for the player's completions of the text before it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        StandInPlayer player = new StandInPlayer("Steve", new StandInWorld());
        Sender console = new Sender("console");
        StandInServer server = new StandInServer(console, List.of(player));
        server.load(new File("target/plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.endsWith("\t")) {
                String buffer = line.substring(0, line.length() - 1);
                System.out.println("completions: " + String.join(" ", server.tabComplete(buffer)));
            } else if (line.startsWith("/")) {
                server.dispatch(player, line.substring(1));
            } else if (!line.isEmpty()) {
                server.dispatch(console, line);
            }
        }
        server.disable();
    }
}
