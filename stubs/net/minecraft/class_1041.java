// Stand-in for Minecraft's Window, not the game: an 854x480 GLFW window with an OpenGL context, GUI scale 2.
package net.minecraft;

import static org.lwjgl.opengl.GL12.*;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public final class class_1041 {
    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft stand-in", 0, 0);
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
    }
    public long method_4490() { return handle; }

    // The GUI image goes to the window at twice its size, top row first.
    void draw(class_332 ctx) {
        glClearColor(0.4f, 0.6f, 1f, 1f);
        glClear(GL_COLOR_BUFFER_BIT);
        if (ctx != null) {
            int w = ctx.image.getWidth(), h = ctx.image.getHeight();
            glRasterPos2f(-1, 1);
            glPixelZoom(2, -2);
            glDrawPixels(w, h, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, ctx.image.getRGB(0, 0, w, h, null, 0, w));
        }
        GLFW.glfwSwapBuffers(handle);
    }
}
