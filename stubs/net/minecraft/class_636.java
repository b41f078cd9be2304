// Stand-in for Minecraft's ClientPlayerInteractionManager, not the game.
package net.minecraft;

public final class class_636 {
    private final class_310 client;

    public class_636(class_310 client) { this.client = client; }
    // Slot ids 36-44 are the hotbar in the player's screen handler; the stack goes to the integrated server's player.
    public void method_2909(class_1799 stack, int slotId) {
        class_1132 srv = client.method_1576();
        // Unlike the game, there is no creative-mode check here.
        if (srv == null || slotId < 36 || slotId > 44) return;
        class_3222 sp = srv.method_3760().method_14602(client.field_1724.method_5667());
        if (sp != null) sp.method_31548().hotbar[slotId - 36] = stack.copy();
    }
}
