// Stand-in server (stubs/): a named command sender, such as the console, that shows and keeps each message it receives.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Sender implements CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();

    public Sender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        show(" receives: " + message);
    }

    protected void show(String text) {
        System.out.println(name + text);
    }
}
