// Stand-in for Minecraft's TextFieldWidget, not the game: text, max length, placeholder, position and focus.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    private final class_327 renderer;
    private int x, y, width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> listener;
    boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this.renderer = renderer; this.x = x; this.y = y; this.width = width; this.height = height;
    }
    public void method_47404(class_2561 p) { placeholder = p; }
    public void method_1863(Consumer<String> l) { listener = l; }
    public void method_1852(String s) {
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
        if (listener != null) listener.accept(text);
    }
    public String method_1882() { return text; }
    public void method_1880(int max) { maxLength = max; if (text.length() > max) method_1852(text); }
    public boolean method_25370() { return focused; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public void method_25358(int width) { this.width = width; }

    /**
     * Appends at the end and accepts any character; the game's field inserts at the cursor and
     * drops characters it does not allow.
     */
    void type(char c) { if (text.length() < maxLength) method_1852(text + c); }
    void erase() { if (!text.isEmpty()) method_1852(text.substring(0, text.length() - 1)); }
    boolean hit(double mx, double my) { return mx >= x && mx < x + width && my >= y && my < y + height; }
    void render(class_332 ctx) {
        String s = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        ctx.method_51433(renderer, renderer.method_27523(s, width - 8) + (focused ? "_" : ""), x + 4, y + 4, text.isEmpty() ? 0xFF808080 : 0xFFE0E0E0, true);
    }
}
