/*
 * Drives PluginMain end to end through StandInServer: start loads the class named by plugin.yml
 * into a fresh temporary plugins folder and enables it, and each test then types commands, asks
 * for tab completions or calls the static helpers directly. Results are read back from the
 * StandInWorld, the StandInPlayer and the console's message list. Because JUnit Jupiter builds a
 * new test instance per method, every test begins with world time 0, PVP on, and a player in
 * SURVIVAL with walk speed 0.2 and fly speed 0.1, which the unchanged-state assertions rely on.
 */
package vb.$servercore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Sender;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/** Each job runs through the stand-in server, which loads plugin.yml and dispatches typed commands as the start does. */
class PluginMainTest {

    /**
     * JUnit injects a new empty directory for each test, so data written by createResourceFile
     * never carries over between tests.
     */
    @TempDir
    File plugins;

    private final StandInWorld world = new StandInWorld();
    private final StandInPlayer player = new StandInPlayer("Steve", world);
    private final Sender console = new Sender("console");
    /**
     * The console is passed separately from the player list, so broadcasts reach it while tab
     * completion offers only "Steve".
     */
    private final StandInServer server = new StandInServer(console, List.of(player));
    private JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // load must run before any dispatch, because it reads the declared command labels and
        // calls Bukkit.setServer, which broadcastMessage needs.
        plugin = server.load(plugins);
    }

    /** The player types the command; returns the messages he receives for it. */
    private List<String> type(String line) {
        // Counting the messages first lets the helper return only those caused by this one
        // command.
        int before = player.getMessages().size();
        server.dispatch(player, line);
        // The copy matters because subList is a live view, and it would fail once later commands
        // add messages to the backing list.
        return List.copyOf(player.getMessages().subList(before, player.getMessages().size()));
    }

    @Test
    void startEnablesTheMainClassOfPluginYml() {
        assertSame(plugin, PluginMain.getInstance());
        // The folder name comes from the name entry of plugin.yml, resolved under the temporary
        // plugins folder.
        assertEquals(new File(plugins, "ServerCore"), plugin.getDataFolder());
    }

    @Test
    void timeCommandsSetTheSendersWorldTime() {
        assertEquals(List.of("§dIt's now night!"), type("night"));
        assertEquals(18000, world.getTime());
        // The expected times are 18000 for night, 10000 for day and 6000 for noon.
        assertEquals(List.of("§dIt's now day!"), type("day"));
        assertEquals(10000, world.getTime());
        assertEquals(List.of("§dIt's now noon!"), type("noon"));
        assertEquals(6000, world.getTime());
    }

    @Test
    void weatherCommandsArePerformedByThePlayer() {
        type("thunder");
        type("rain");
        type("sun");
        // sun is expected to become "weather clear". No message is expected, because
        // performCommand here only records the line.
        assertEquals(List.of("weather thunder", "weather rain", "weather clear"), player.getPerformed());
        assertTrue(player.getMessages().isEmpty());
    }

    @Test
    void gameModeCommandsSetTheirMode() {
        for (GameMode mode : List.of(GameMode.SPECTATOR, GameMode.ADVENTURE, GameMode.CREATIVE, GameMode.SURVIVAL)) {
            // The label is the lower-cased enum name, for example "spectator", and the message
            // uses the enum's toString, for example SPECTATOR.
            assertEquals(List.of("§dChanged to gamemode §e" + mode + "!"), type(mode.name().toLowerCase()));
            assertEquals(mode, player.getGameMode());
        }
    }

    @Test
    void gmSetsTheModeOfEachLetterAndDigit() {
        // The digits pair as 0 to SURVIVAL, 1 to CREATIVE, 2 to ADVENTURE and 3 to SPECTATOR.
        String[] arguments = {"c", "s", "spec", "a", "1", "0", "2", "3"};
        GameMode[] modes = {GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.SPECTATOR, GameMode.ADVENTURE,
            GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE, GameMode.SPECTATOR};
        for (int i = 0; i < arguments.length; i++) {
            assertEquals(List.of("§dChanged to gamemode §e" + modes[i] + "!"), type("gm " + arguments[i]));
            assertEquals(modes[i], player.getGameMode());
        }
    }

    @Test
    void pvpSetsTheWorldAndIsBroadcast() {
        assertEquals(List.of("§dPVP is now §cOFF"), type("pvp off"));
        assertFalse(world.getPVP());
        assertEquals(List.of("§dPVP is now §cON"), type("pvp on"));
        assertTrue(world.getPVP());
        // broadcastMessage sends to every player and then to the console, so the console holds
        // both announcements in order.
        assertEquals(List.of("§dPVP is now §cOFF", "§dPVP is now §cON"), console.getMessages());
    }

    @Test
    void snailAndFlashSetBothSpeeds() {
        assertEquals(List.of("§dYou are now a §6snail §d=("), type("snail"));
        assertEquals(0.0f, player.getWalkSpeed());
        assertEquals(0.0f, player.getFlySpeed());
        assertEquals(List.of("§dYou are now §cflash§d!"), type("flash"));
        assertEquals(1.0f, player.getWalkSpeed());
        assertEquals(1.0f, player.getFlySpeed());
    }

    @Test
    void walkspeedLevelsOneToTen() {
        // Index level-1 holds the expected speed. Levels 8 and 9 both expect 0.9f, and level 10
        // expects 1.0f.
        float[] speeds = {0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 0.9f, 1.0f};
        for (int level = 1; level <= 10; level++) {
            assertEquals(List.of("§dChanged walkspeed to " + level + "!"), type("walkspeed " + level));
            assertEquals(speeds[level - 1], player.getWalkSpeed());
        }
    }

    @Test
    void flyspeedLevelsOneToTen() {
        float[] speeds = {0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 0.9f, 1.0f};
        for (int level = 1; level <= speeds.length; level++) {
            assertEquals(List.of("§dChanged to flyspeed " + level + "!"), type("flyspeed " + level));
            assertEquals(speeds[level - 1], player.getFlySpeed());
        }
    }

    @Test
    void servercoreShowsTheTwoHelpPages() {
        List<String> first = type("servercore 1");
        assertEquals(11, first.size());
        // Index 3 of the 11 lines on page 1 is the /gm help line, and index 9 points to page 2.
        assertEquals("§d/gm s,c,spec,a,0,1,2,3 §f- §eSet your gamemode!", first.get(3));
        assertEquals("§9Do /servercore 2 for the next page!", first.get(9));
        List<String> second = type("servercore 2");
        assertEquals(13, second.size());
        assertEquals("§d/noon §f- §eSet the time in your world to noon!", second.get(10));
    }

    @Test
    void tabCompletesFourExactBuffersAndLeavesOthers() {
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), server.tabComplete("/flyspeed "));
        assertEquals(List.of("s", "c", "a", "spec"), server.tabComplete("/gm "));
        assertEquals(List.of("on", "off"), server.tabComplete("/pvp "));
        assertEquals(List.of("1", "2"), server.tabComplete("/servercore "));
        // Completion starts as the online names, and it is replaced only when the buffer exactly
        // equals one of the four prefixes with a trailing space. Both "/gm s" and "/pvp" therefore
        // keep ["Steve"].
        assertEquals(List.of("Steve"), server.tabComplete("/gm s"));
        assertEquals(List.of("Steve"), server.tabComplete("/pvp"));
    }

    @Test
    void undeclaredCommandNeverReachesThePlugin() {
        assertEquals(List.of("Unknown command: nosuchcommand"), type("nosuchcommand"));
        // A time still at 0 shows that onCommand never ran.
        assertEquals(0, world.getTime());
    }

    @Test
    void playerCommandAtTheConsolePrintsTheTraceAndChangesNothing() {
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setErr(new PrintStream(trace, true));
        try {
            // The console is a plain Sender, not a Player. Since dispatch does not catch
            // exceptions, the test passes only if the failed cast is caught inside onCommand and
            // its trace is written to System.err.
            server.dispatch(console, "night");
        } finally {
            // Restoring System.err in finally keeps later tests printing normally even if dispatch
            // throws.
            System.setErr(err);
        }
        assertTrue(trace.toString().contains("ClassCastException"));
        assertEquals(0, world.getTime());
        assertTrue(console.getMessages().isEmpty());
    }

    @Test
    void otherArgumentsGetTheirHint() {
        assertEquals(List.of("§cDid you mean: /gm s?"), type("gm x"));
        assertEquals(List.of("§cDid you mean: /pvp on?"), type("pvp ON"));
        assertTrue(world.getPVP());
        assertEquals(List.of("§cDid you mean: /walkspeed 1?"), type("walkspeed 11"));
        // "01" is refused although it parses as 1, so arguments match as exact strings. "ON" fails
        // in the same way, being case-sensitive.
        assertEquals(List.of("§cDid you mean: /flyspeed 1?"), type("flyspeed 01"));
        assertEquals(List.of("§cDid you mean: /servercore 1?"), type("servercore 3"));
        // None of the refused commands changed anything, so the starting values are still
        // expected.
        assertEquals(GameMode.SURVIVAL, player.getGameMode());
        assertEquals(0.2f, player.getWalkSpeed());
        assertEquals(0.1f, player.getFlySpeed());
    }

    @Test
    void noArgumentIsSilent() {
        for (String label : List.of("gm", "pvp", "walkspeed", "flyspeed", "servercore")) {
            // A bare label must produce neither a reply nor a broadcast.
            assertEquals(List.of(), type(label));
        }
        assertTrue(console.getMessages().isEmpty());
    }

    @Test
    void createResourceFileCopiesOnceAndNeverOverwrites() throws Exception {
        PluginMain.createResourceFile("plugin.yml");
        Path copy = plugins.toPath().resolve("ServerCore/plugin.yml");
        try (InputStream bundled = PluginMain.class.getResourceAsStream("/plugin.yml")) {
            // The copy must match the bundled resource byte for byte.
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(copy));
        }
        Files.writeString(copy, "edited");
        // The second call must leave the edited file as it is.
        PluginMain.createResourceFile("plugin.yml");
        assertEquals("edited", Files.readString(copy));
    }

    @Test
    void createListFromEachKindOfObject() {
        List<String> list = new ArrayList<>(List.of("a"));
        // An existing List comes back as the same object, while other inputs are converted: an
        // int[] is boxed, a Set is copied, an Iterator is drained, and a single object is wrapped.
        assertSame(list, PluginMain.createList(list));
        assertEquals(List.of(1, 2), PluginMain.createList(new int[] {1, 2}));
        assertEquals(List.of("x"), PluginMain.createList(Set.of("x")));
        Iterator<String> iterator = List.of("p", "q").iterator();
        assertEquals(List.of("p", "q"), PluginMain.createList(iterator));
        assertFalse(iterator.hasNext());
        assertEquals(List.of("one"), PluginMain.createList("one"));
    }

    @Test
    void checkEqualsRule() {
        // null never counts as equal, even to null. 1 and 1.0 count as equal while "1" and "1.0"
        // do not, and string comparison is case-sensitive.
        assertFalse(PluginMain.checkEquals(null, null));
        assertFalse(PluginMain.checkEquals("on", null));
        assertTrue(PluginMain.checkEquals(1, 1.0));
        assertFalse(PluginMain.checkEquals("1", "1.0"));
        assertFalse(PluginMain.checkEquals("ON", "on"));
        assertTrue(PluginMain.checkEquals("on", "on"));
    }
}
