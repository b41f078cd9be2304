// Stand-in for Minecraft's client (MinecraftClient), not the game: ticks, draws the open screen into its window and hands it input.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class class_310 {
    public class_746 field_1724;
    public class_437 field_1755;
    public class_638 field_1687;
    public final class_636 field_1761 = new class_636(this);
    public class_1132 server;
    private final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041();

    public class_1041 method_22683() { return window; }
    public class_1132 method_1576() { return server; }
    /**
     * Unlike the game, the old screen's removed is not called, and null just clears the screen
     * where the game may open the title or death screen instead.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        // A fixed 427x240 here, where the game uses the window's scaled size.
        screen.field_22787 = this; screen.field_22789 = 427; screen.field_22790 = 240; screen.field_22793 = textRenderer;
        screen.method_25426();
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    // The open screen drawn at the mouse position, or null with none open.
    public class_332 render() {
        if (field_1755 == null) return null;
        double[] x = new double[1], y = new double[1];
        glfwGetCursorPos(window.method_4490(), x, y);
        class_332 ctx = new class_332(427, 240);
        field_1755.method_25394(ctx, (int) x[0] / 2, (int) y[0] / 2, 0);
        return ctx;
    }

    // Input, in GUI coordinates (window pixels / 2); GLFW's callbacks call these.
    public void click(double x, double y) { if (field_1755 != null) field_1755.method_25402(new class_11909(x, y), false); }
    public void scroll(double x, double y, double h, double v) { if (field_1755 != null) field_1755.method_25401(x, y, h, v); }
    public void type(char c) {
        class_342 f = field_1755 == null ? null : field_1755.focused();
        if (f != null) f.type(c);
    }
    public void key(int key) {
        if (field_1755 == null) {
            if (key >= GLFW_KEY_1 && key <= GLFW_KEY_9) field_1724.method_31548().selected = key - GLFW_KEY_1;
        } else if (key == GLFW_KEY_ESCAPE) field_1755.method_25419();
        else if (key == GLFW_KEY_BACKSPACE) {
            class_342 f = field_1755.focused();
            if (f != null) f.erase();
        }
    }

    // About 20 ticks and frames a second until the window is closed.
    public void run() throws InterruptedException {
        long w = window.method_4490();
        double[] x = new double[1], y = new double[1];
        glfwSetMouseButtonCallback(w, (h, b, a, m) -> {
            glfwGetCursorPos(h, x, y);
            if (b == GLFW_MOUSE_BUTTON_LEFT && a == GLFW_PRESS) click(x[0] / 2, y[0] / 2);
        });
        glfwSetScrollCallback(w, (h, dx, dy) -> { glfwGetCursorPos(h, x, y); scroll(x[0] / 2, y[0] / 2, dx, dy); });
        glfwSetCharCallback(w, (h, c) -> type((char) c));
        glfwSetKeyCallback(w, (h, k, s, a, m) -> { if (a != GLFW_RELEASE) key(k); });
        while (!glfwWindowShouldClose(w)) {
            glfwPollEvents();
            tick();
            window.draw(render());
            Thread.sleep(50);
        }
    }
}
