// Stand-in server (stubs/): the host's part of a server for one plug-in. It loads the plug-in by plugin.yml,
// hands it the commands that plugin.yml declares, fires tab-completion events at its listeners and
// broadcasts to every online player and the console.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

    private record Handler(Listener listener, Method method) {
    }

    private final Sender console;
    private final List<StandInPlayer> players;
    private final List<Handler> handlers = new ArrayList<>();
    private Set<String> commands;
    private JavaPlugin plugin;

    public StandInServer(Sender console, List<StandInPlayer> players) {
        this.console = console;
        this.players = players;
    }

    /** Creates the main class that plugin.yml names, with pluginsFolder/name as its data folder, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = ((Map<String, Object>) description.get("commands")).keySet();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        plugin.onDisable();
    }

    /** A typed command, without its slash, reaches the plug-in only when plugin.yml declares its label. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String label = words[0];
        if (!commands.contains(label)) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
    }

    /** The completions of the buffer: the online players' names, as each tab-completion handler leaves them. */
    public List<String> tabComplete(String buffer) {
        List<String> names = new ArrayList<>();
        players.forEach(player -> names.add(player.getName()));
        TabCompleteEvent event = new TabCompleteEvent(buffer, names);
        for (Handler handler : handlers) {
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return event.getCompletions();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == TabCompleteEvent.class) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public int broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }
}
