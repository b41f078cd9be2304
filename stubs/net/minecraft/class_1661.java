// Stand-in for Minecraft's PlayerInventory, not the game: the nine hotbar slots and the selected one.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    public final class_1799[] hotbar = new class_1799[9];
    public int selected;

    public class_1661() { Arrays.fill(hotbar, class_1799.EMPTY); }
    public int method_67532() { return selected; }
    public class_1799 method_5438(int i) { return hotbar[i]; }
}
