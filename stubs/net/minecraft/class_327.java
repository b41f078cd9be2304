// Stand-in for Minecraft's TextRenderer, not the game: 6 pixels a character.
package net.minecraft;

public final class class_327 {
    public int method_1727(String s) { return s.length() * 6; }
    public String method_27523(String s, int max) { return s.substring(0, Math.min(s.length(), Math.max(0, max) / 6)); }
}
