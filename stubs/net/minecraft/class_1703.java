// Stand-in for Minecraft's ScreenHandler, not the game: syncs the server player's hotbar to the client's.
package net.minecraft;

public final class class_1703 {
    private final class_1661 server, client;

    public class_1703(class_1661 server, class_1661 client) { this.server = server; this.client = client; }
    public void method_7623() {
        for (int i = 0; i < 9; i++) client.hotbar[i] = server.hotbar[i].copy();
    }
}
