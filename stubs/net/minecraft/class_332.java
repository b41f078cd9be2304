// Stand-in for Minecraft's DrawContext, not the game: paints into an image and keeps the strings drawn, in order.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }
    /**
     * shadow is ignored here; the game also draws a darker copy one pixel offset.
     */
    public void method_51433(class_327 renderer, String s, int x, int y, int argb, boolean shadow) {
        texts.add(s);
        g.setColor(new Color(argb, true));
        g.drawString(s, x, y + 8);
    }
    // Items have no textures here: a grey 16x16 square.
    public void method_51427(class_1799 stack, int x, int y) { method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B); }
}
