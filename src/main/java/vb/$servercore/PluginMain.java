/*
 * A Bukkit plugin that handles a fixed set of chat commands and offers argument suggestions for
 * several of them. onEnable stores the running instance in a static field and registers the class
 * as its own event listener, so the four TabCompleteEvent handlers start firing. onCommand picks a
 * branch by command name, then changes the sender's world time, weather, PvP flag, game mode or
 * movement speed, or prints help pages. checkEquals is the shared, case-sensitive string test
 * behind every argument match and every completion match. createResourceFile reaches the data
 * folder through getInstance, so it depends on onEnable having run.
 */
package vb.$servercore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin entry point and as the listener, which is why onEnable can pass this
 * twice to registerEvents.
 */
public class PluginMain extends JavaPlugin implements Listener {

/**
 * Holds null until onEnable runs; getInstance and createResourceFile read it from static code.
 */
private static PluginMain instance;

    /**
     * Sets the instance before registering events, so any handler or static helper that runs later
     * can already reach it.
     */
    public void onEnable() {
        instance = this;
        // Without this registration none of the completeX methods below are called, and the
        // command suggestions never appear.
        this.getServer().getPluginManager().registerEvents(this, this);
    }

public void onDisable()  {
}

/**
 * Matches the command name case-insensitively against each handled name in turn, and each matching
 * branch ends with return true. Returning true everywhere, including for unknown names at the end,
 * means Bukkit never prints a command's usage text. Every branch casts the sender to Entity,
 * Player or HumanEntity. When the console sends the command, the cast throws ClassCastException,
 * the catch prints it to the server log, and the sender gets no reply.
 */
public boolean onCommand(final CommandSender commandSender, final Command command, final String label, final String[] commandArgs) {
            if (command.getName().equalsIgnoreCase("night")) {
                // World time is counted in ticks. This sets the sender's world to 18000 and
                // reports night; only that world changes.
                try {
                    ((Entity)commandSender).getWorld().setTime(18000L);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dIt's now night!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("day")) {
                // Same pattern as night, with 10000 ticks.
                try {
                    ((Entity)commandSender).getWorld().setTime(10000L);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dIt's now day!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("noon")) {
                // Same pattern as night, with 6000 ticks.
                try {
                    ((Entity)commandSender).getWorld().setTime(6000L);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dIt's now noon!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("thunder")) {
                // Runs the built-in weather command as the player, so that command's own
                // permission check and its feedback message apply instead of a message from this
                // plugin.
                try {
                    ((Player)commandSender).performCommand("weather thunder");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("rain")) {
                try {
                    ((Player)commandSender).performCommand("weather rain");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("sun")) {
                try {
                    ((Player)commandSender).performCommand("weather clear");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("spectator")) {
                // Sets only the sender's own game mode; there is no argument for choosing another
                // player.
                try {
                    ((HumanEntity)commandSender).setGameMode(GameMode.SPECTATOR);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSPECTATOR!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("adventure")) {
                try {
                    ((HumanEntity)commandSender).setGameMode(GameMode.ADVENTURE);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eADVENTURE!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("creative")) {
                try {
                  ((HumanEntity)commandSender).setGameMode(GameMode.CREATIVE);
                  commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eCREATIVE!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            if (command.getName().equalsIgnoreCase("survival")) {
                try {
                  ((HumanEntity)commandSender).setGameMode(GameMode.SURVIVAL);
                  commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSURVIVAL!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // Turns PvP on or off for the sender's world and broadcasts the change to every online
            // player. With no argument nothing happens and no hint is sent.
            if (command.getName().equalsIgnoreCase("pvp")) {
                try {
                    // pvpState is only used for the null check; the comparisons below read
                    // commandArgs[0] again.
                    String pvpState = commandArgs.length > 0 ? commandArgs[0] : null;
                    if (pvpState != null) {
                        // checkEquals compares strings exactly, so "ON" or "On" match neither
                        // branch and fall through to the hint.
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "on")) {
                        ((Entity)commandSender).getWorld().setPVP(true);
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&dPVP is now &cON"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "off")) {
                        ((Entity)commandSender).getWorld().setPVP(false);
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&dPVP is now &cOFF"));
                    }
                        // One string cannot equal both "on" and "off", so the XOR is true exactly
                        // when one of them matched. The hint is therefore sent only when the
                        // argument is neither; for example, "of" produces it.
                        if (!(checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "on") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "off"))) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean: /pvp on?"));
                    } }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // A speed of 0.0 for both walking and flying leaves the player unable to move under
            // their own power until another speed command resets it.
            if (command.getName().equalsIgnoreCase("snail")) {
                try {
                    ((Player)commandSender).setFlySpeed(0.0f);
                    ((Player)commandSender).setWalkSpeed(0.0f);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dYou are now a &6snail &d=("));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // 1.0 is the top of the range Bukkit accepts for both speeds.
            if (command.getName().equalsIgnoreCase("flash")) {
                try {
                    ((Player)commandSender).setFlySpeed(1.0f);
                    ((Player)commandSender).setWalkSpeed(1.0f);
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dYou are now &cflash&d!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // Maps level names "1" to "10" onto Bukkit walk speeds. Levels 1 through 8 give 0.1 ×
            // level + 0.1, so "3" gives 0.4. "9" gives 0.9 and "10" gives 1.0. Numbers are matched
            // as strings, so "03" or "3.0" do not match and produce the hint.
            if (command.getName().equalsIgnoreCase("walkspeed")) {
                try {
                    String walkSpeed = commandArgs.length > 0 ? commandArgs[0] : null;
                    if (walkSpeed != null) {
                        // Bukkit's default walk speed is 0.2, so level 1 restores normal walking.
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1")) {
                        ((Player)commandSender).setWalkSpeed(0.2f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 1!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2")) {
                        ((Player)commandSender).setWalkSpeed(0.3f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 2!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3")) {
                        ((Player)commandSender).setWalkSpeed(0.4f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 3!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "4")) {
                        ((Player)commandSender).setWalkSpeed(0.5f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 4!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "5")) {
                        ((Player)commandSender).setWalkSpeed(0.6f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 5!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "6")) {
                        ((Player)commandSender).setWalkSpeed(0.7f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 6!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "7")) {
                        ((Player)commandSender).setWalkSpeed(0.8f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 7!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "8")) {
                        ((Player)commandSender).setWalkSpeed(0.9f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 8!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "9")) {
                        ((Player)commandSender).setWalkSpeed(0.9f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 9!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "10")) {
                        ((Player)commandSender).setWalkSpeed(1.0f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged walkspeed to 10!"));
                    }
                        // The ten literals are distinct, so at most one comparison is true and the
                        // XOR chain acts as an OR. The hint appears only when the argument matches
                        // no level, such as "11".
                        if (!(checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "4") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "5") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "6") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "7") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "8") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "9") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "10"))) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean: /walkspeed 1?"));
                    } }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // Prints one of two help pages chosen by the first argument. With no argument nothing
            // is printed.
            if (command.getName().equalsIgnoreCase("servercore")) {
                try {
                    String helpPage = commandArgs.length > 0 ? commandArgs[0] : null;
                    if (helpPage != null) {
                        // Page 1 covers the commands that take arguments, plus flash and snail;
                        // page 2 covers the argument-free commands.
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1")) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d----&eServerCore&d---"));
                        // A blank-looking line made of spaces, used as a visual gap in chat.
                        commandSender.sendMessage("    ");
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/flyspeed 1,2,3,4,5,6,7,8,9,10 &f- &eSet your speed of flying!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/gm s,c,spec,a,0,1,2,3 &f- &eSet your gamemode!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/walkspeed 1,2,3,4,5,6,7,8,9,10 &f- &eSet your speed of walking!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/flash &f- &eBecome flash!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/snail &f- &eBecome flash!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/pvp [on/off] &f- &eToggle pvp in your world!"));
                        commandSender.sendMessage("    ");
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Do /servercore 2 for the next page!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d----&eServerCore&d---"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2")) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d----&eServerCore&d---"));
                        commandSender.sendMessage("    ");
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/creative &f- &eSet your gamemode to creative!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/survival &f- &eSet your gamemode to survival!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/adventure &f- &eSet your gamemode to adventure!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/sun &f- &eSet the weather to sunny!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/rain &f- &eSet the weather to rain!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/thunder &f- &eSet the weather to thunder!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/day &f- &eSet the time in your world to day!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/night &f- &eSet the time in your world to night!"));
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/noon &f- &eSet the time in your world to noon!"));
                        commandSender.sendMessage("    ");
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d----&eServerCore&d---"));
                    }
                        // Same XOR-as-OR test as in pvp: the hint is sent for any argument other
                        // than "1" or "2".
                        if (!(checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2"))) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean: /servercore 1?"));
                    } }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // Uses the same level-to-speed table as walkspeed, but applies it through setFlySpeed.
            // Bukkit's default fly speed is 0.1, so even level 1 (0.2) flies faster than the
            // default.
            if (command.getName().equalsIgnoreCase("flyspeed")) {
                try {
                    String flySpeed = commandArgs.length > 0 ? commandArgs[0] : null;
                    if (flySpeed != null) {
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1")) {
                        ((Player)commandSender).setFlySpeed(0.2f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 1!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2")) {
                        ((Player)commandSender).setFlySpeed(0.3f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 2!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3")) {
                        ((Player)commandSender).setFlySpeed(0.4f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 3!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "4")) {
                        ((Player)commandSender).setFlySpeed(0.5f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 4!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "5")) {
                        ((Player)commandSender).setFlySpeed(0.6f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 5!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "6")) {
                        ((Player)commandSender).setFlySpeed(0.7f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 6!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "7")) {
                        ((Player)commandSender).setFlySpeed(0.8f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 7!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "8")) {
                        ((Player)commandSender).setFlySpeed(0.9f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 8!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "9")) {
                        ((Player)commandSender).setFlySpeed(0.9f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 9!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "10")) {
                        ((Player)commandSender).setFlySpeed(1.0f);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to flyspeed 10!"));
                    }
                        // Same one-of-ten test as in walkspeed; for example, "0" gets the hint.
                        if (!(checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "4") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "5") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "6") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "7") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "8") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "9") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "10"))) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean: /flyspeed 1?"));
                    } }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
            // Accepts letter aliases (s, c, a, spec) and digit aliases (0 to 3) for the four game
            // modes. Each alias has its own independent if, and since an argument matches at most
            // one alias, exactly one mode change or the hint happens.
            if (command.getName().equalsIgnoreCase("gm")) {
                try {
                    String gmName = commandArgs.length > 0 ? commandArgs[0] : null;
                    if (gmName != null) {
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "c")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.CREATIVE);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eCREATIVE!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "s")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.SURVIVAL);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSURVIVAL!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "spec")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.SPECTATOR);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSPECTATOR!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "a")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.ADVENTURE);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eADVENTURE!"));
                    }
                        // This check comes before the digit branches but already lists "0" to "3",
                        // so a digit argument does not trigger the hint even though it is applied
                        // further down.
                        if (!(checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "s") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "c") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "a") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "spec") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "0") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2") ^ checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3"))) {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean: /gm s?"));
                    }
                        // The digits follow the order of the vanilla numbering: 0 survival, 1
                        // creative, 2 adventure, 3 spectator.
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "0")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.SURVIVAL);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSURVIVAL!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "1")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.CREATIVE);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eCREATIVE!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "2")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.ADVENTURE);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eADVENTURE!"));
                    }
                        if (checkEquals((commandArgs.length>0 ? (commandArgs[0]) : null), "3")) {
                        ((HumanEntity)commandSender).setGameMode(GameMode.SPECTATOR);
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dChanged to gamemode &eSPECTATOR!"));
                    } }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        return true;
    }
    // Reached only for command names handled by none of the branches above; it still reports
    // success.
    return true;
}

public static void procedure(String procedure, List procedureArgs) throws Exception {
}

public static Object function(String function, List functionArgs) throws Exception {
return null;
}

/**
 * Turns any non-null value into a List. A List is returned as is, without a copy. Arrays,
 * Collections and Iterators have their elements copied into a new ArrayList, and any other value
 * is wrapped as a single element. A null argument throws NullPointerException at getClass.
 */
public static List createList(Object obj) {
// This comes before the Collection check, so a List is never copied and changes to the result
// affect the caller's list.
if (obj instanceof List) {
return (List) obj;
}

List list = new ArrayList();

// Reflective access handles primitive arrays as well; for example, int[]{1, 2} becomes a list of
// two boxed Integers.
if (obj.getClass().isArray()) {
int length = java.lang.reflect.Array.getLength(obj);
for (int i = 0; i < length; i++) {
list.add(java.lang.reflect.Array.get(obj, i));
}
return list;
}
// An Iterator is drained by forEachRemaining, so the caller's iterator is exhausted afterwards.
if (obj instanceof Collection) {
list.addAll((Collection) obj);
} else if (obj instanceof Iterator) {
((Iterator) obj).forEachRemaining(list::add);
} else {
// A Map is not a Collection, so it ends up here as one element.
list.add(obj);
}
return list;
}

// Copies a bundled resource into the plugin's data folder if it is not there yet.
public static void createResourceFile(String path) {
    // The path is relative to the plugin's data folder. getInstance must already be set, so this
    // only works after onEnable.
    Path file = getInstance().getDataFolder().toPath().resolve(path);

    // Files already in the folder are never overwritten, so edits made by the server owner survive
    // restarts.
    if (Files.notExists(file)) {
        // The leading slash makes the lookup start at the root of the jar. path must name a
        // resource that is bundled there.
        try (InputStream in = PluginMain.class.getResourceAsStream("/" + path)) {
            // Creates any missing parent folders, including the data folder itself on first run.
            // It does nothing if they already exist.
            Files.createDirectories(file.getParent());
            // Without a replace option, Files.copy fails if the target exists; the notExists check
            // above is what normally prevents that.
            Files.copy(in, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Returns null before onEnable has run.
 */
public static PluginMain getInstance() {
    return instance;
}

/**
 * The buffer must equal "/flyspeed " exactly, that is, only the command and a trailing space. Once
 * a character follows the space, the buffer no longer matches and the default completions stay in
 * place.
 */
@EventHandler(priority = EventPriority.NORMAL)
public void completeFlyspeed(TabCompleteEvent event) {
    if (checkEquals(event.getBuffer(), "/flyspeed ")) {
        // The completions are replaced with a new mutable list, which drops any suggestions that
        // other listeners had set.
        event.setCompletions(new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")));
    }
}

/**
 * Suggests only the letter aliases. The digit aliases that the command also accepts are not
 * offered.
 */
@EventHandler(priority = EventPriority.NORMAL)
public void completeGm(TabCompleteEvent event) {
    if (checkEquals(event.getBuffer(), "/gm ")) {
        event.setCompletions(new ArrayList<>(Arrays.asList("s", "c", "a", "spec")));
    }
}

/**
 * Same exact-buffer rule as flyspeed; "/PVP " or "/pvp o" get no suggestions from here.
 */
@EventHandler(priority = EventPriority.NORMAL)
public void completePvp(TabCompleteEvent event) {
    if (checkEquals(event.getBuffer(), "/pvp ")) {
        event.setCompletions(new ArrayList<>(Arrays.asList("on", "off")));
    }
}

/**
 * Offers the two help page numbers the servercore command recognizes.
 */
@EventHandler(priority = EventPriority.NORMAL)
public void completeServercore(TabCompleteEvent event) {
    if (checkEquals(event.getBuffer(), "/servercore ")) {
        event.setCompletions(new ArrayList<>(Arrays.asList("1", "2")));
    }
}

// Null-safe equality; numbers are compared by their double value.
public static boolean checkEquals(Object o1, Object o2) {
// A null on either side yields false even when both are null, which is why a missing argument
// never matches any literal.
if (o1 == null || o2 == null) {
return false;
}

// Numbers of different types are compared by value. For example, Integer 1 and Double 1.0 are
// equal here, while Object.equals would return false.
if (o1 instanceof Number && o2 instanceof Number) {
return ((Number) o1).doubleValue() == ((Number) o2).doubleValue();
}
// For strings this is exact and case-sensitive, so "Spec" does not match "spec".
return o1.equals(o2);
}
}
