// Stand-in for Minecraft's ServerPlayerEntity, not the game.
package net.minecraft;

public final class class_3222 {
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512;

    public class_1661 method_31548() { return inventory; }
}
