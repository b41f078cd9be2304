// Stand-in for Minecraft's IntegratedServer, not the game: its players and its own registries.
package net.minecraft;

public final class class_1132 {
    private final class_3324 players = new class_3324();
    private final class_5455 registries = new class_5455();

    public class_3324 method_3760() { return players; }
    public class_5455 method_30611() { return registries; }
}
