// Stand-in for the Bukkit API (stubs/): only the members the plug-in calls.
package org.bukkit;

public final class ChatColor {

    /** Colour codes 0-9 and a-f, format codes k-o, and r for reset. */
    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /** Turns the given character followed by a colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && CODES.indexOf(code) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
