// Stand-in for Minecraft's Screen, not the game: its text fields take the clicks and draw themselves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    final List<class_342> children = new ArrayList<>();

    /**
     * The title is dropped here; the game's screen keeps it.
     */
    protected class_437(class_2561 title) {}
    protected void method_25426() {}
    public void method_25419() { field_22787.method_1507(null); }
    protected <T extends class_342> T method_37063(T widget) { children.add(widget); return widget; }
    public boolean method_25402(class_11909 click, boolean doubled) {
        boolean hit = false;
        for (class_342 c : children) { c.focused = c.hit(click.comp_4798(), click.comp_4799()); hit |= c.focused; }
        return hit;
    }
    public boolean method_25401(double x, double y, double horizontal, double vertical) { return false; }
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { for (class_342 c : children) c.render(ctx); }
    class_342 focused() { return children.stream().filter(c -> c.focused).findFirst().orElse(null); }
}
