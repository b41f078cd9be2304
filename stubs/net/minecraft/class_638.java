// Stand-in for Minecraft's ClientWorld, not the game.
package net.minecraft;

public final class class_638 {
    private final class_5455 registries;
    public class_638(class_5455 registries) { this.registries = registries; }
    public class_5455 method_30349() { return registries; }
}
