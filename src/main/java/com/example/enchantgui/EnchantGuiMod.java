package com.example.enchantgui;

import com.example.enchantgui.gui.EnchantScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

/**
 * Registers a per-tick poll of the G key that opens EnchantScreen only when no other screen is
 * shown.
 */
public class EnchantGuiMod implements ClientModInitializer {
    /**
     * Key state from the previous tick, so holding G opens the screen once per press rather than
     * every tick.
     */
    private static boolean wasDown = false;
    private static long lastOpen = 0;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1755 != null) return;
            long win = client.method_22683().method_4490();
            // A zero window handle cannot be passed to glfwGetKey, so the tick is skipped.
            if (win == 0) return;
            boolean down = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_G) == GLFW.GLFW_PRESS;
            // open once per key press, with a short cooldown
            if (down && !wasDown) {
                long now = System.currentTimeMillis();
                // Presses within 300 ms of the last open are ignored, e.g. a press at 1000 ms
                // after an open at 800 ms does nothing.
                if (now - lastOpen > 300) {
                    client.method_1507(new EnchantScreen());
                    lastOpen = now;
                }
            }
            // Updated even when the cooldown blocks the open, so the next press still needs a
            // release first.
            wasDown = down;
        });
    }
}
