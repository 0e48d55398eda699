// Stand-in of the Bukkit API for this plug-in: chat colours, written as their colour codes.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), BLUE('9'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
