/*
 * Drives the enchant screen end to end: each test builds a fresh client in creative, survival or
 * remote mode, opens the screen with a real G key event, then feeds it clicks, scrolls and typed
 * characters in GUI coordinates. It checks the strings and pixels of a newly rendered frame, plus
 * the client's held stack and the integrated server's copy of the same hotbar slot. start and open
 * fix the order every test relies on: choose the hotbar slot while no screen is open, tick, wait,
 * press and release G, wait out the slide-in, then render. Levels are read back through the
 * registries of whichever side the test expects to hold the enchantments.
 */
package com.example.enchantgui;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.example.enchantgui.gui.EnchantScreen;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the game's stand-in as the game joins the mod (fabric.mod.json -> EnchantGuiMod -> tick),
 * opens the screen with G through the X server and clicks at GUI coordinates of the screen's layout.
 */
class EnchantGuiTest {
    /**
     * GUI y of the first enchantment row and of the button row; rows sit 20 apart in these tests,
     * so ROW0 + 40 is the third row, Fire Aspect, and x 170, 230 and 270 on BTN are Enchant, All
     * and Clear.
     */
    private static final int ROW0 = 90, BTN = 198;

    // Holds or lets go of G through the X server until GLFW sees it, then ticks.
    private static void g(class_310 mc, boolean down) throws Exception {
        long w = mc.method_22683().method_4490();
        // The Robot's key goes to whichever window has focus, so this one is focused first.
        glfwFocusWindow(w);
        Robot r = new Robot();
        if (down) r.keyPress(KeyEvent.VK_G); else r.keyRelease(KeyEvent.VK_G);
        // The X server delivers the key asynchronously and glfwGetKey only changes when events are
        // polled, so this polls every 10 ms for up to 300 tries, about three seconds.
        for (int i = 0; i < 300 && (glfwGetKey(w, GLFW_KEY_G) == GLFW_PRESS) != down; i++) { Thread.sleep(10); glfwPollEvents(); }
        assertEquals(down, glfwGetKey(w, GLFW_KEY_G) == GLFW_PRESS, "GLFW did not see G");
        // One tick after each change lets the mod's end-of-tick listener see the press or the
        // release.
        mc.tick();
    }

    // A new game in that mode, holding that hotbar slot, ticked once with G up and past the last open's 300 ms.
    private static class_310 start(String mode, int slot) throws Exception {
        class_310 mc = Main.start(mode);
        // Must happen before G: the client turns digit keys into a hotbar slot only while no
        // screen is open.
        mc.key(GLFW_KEY_1 + slot);
        mc.tick();
        Thread.sleep(350);
        return mc;
    }

    // The same, with the screen opened by G, slid in and drawn once, as each frame places its fields.
    private static class_310 open(String mode, int slot) throws Exception {
        class_310 mc = start(mode, slot);
        g(mc, true);
        g(mc, false);
        assertInstanceOf(EnchantScreen.class, mc.field_1755);
        Thread.sleep(800); // the 450 ms slide-in, with room
        mc.render();
        return mc;
    }

    /**
     * Renders a new frame at the current cursor; render gives null with no screen open, so this
     * needs one open.
     */
    private static List<String> drawn(class_310 mc) { return mc.render().texts; }

    private static List<String> rows(class_310 mc) {
        // && binds tighter than ||, so only tick-prefixed strings are tested for the "selected"
        // ending, which drops the "✔ N selected" counter but keeps selected rows.
        return drawn(mc).stream().filter(s -> s.startsWith("✧ ") || s.startsWith("✔ ") && !s.endsWith("selected")).toList();
    }

    private static void type(class_310 mc, int x, int y, String s) {
        // The click focuses whichever field lies under the point, so the keys below go to it.
        mc.click(x, y);
        // Five backspaces clear up to five characters, enough for the longest value typed here,
        // "99999".
        for (int i = 0; i < 5; i++) mc.key(GLFW_KEY_BACKSPACE);
        for (char c : s.toCharArray()) mc.type(c);
    }

    private static int level(class_1799 stack, class_5455 registries, String id) {
        // Registry entries compare by identity, so a level reads back only with the registries
        // whose entries were written into the stack.
        class_6880<class_1887> e = registries.method_30530(class_7924.field_41265).method_10223(new class_2960("minecraft", id)).get();
        // A stack without the component falls back to the empty one, which gives level 0.
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385).method_57536(e);
    }

    private static class_1799 serverHotbar(class_310 mc, int slot) {
        // Only for creative and survival, where Main gives the client an integrated server holding
        // this player's UUID.
        return mc.method_1576().method_3760().method_14602(mc.field_1724.method_5667()).method_31548().method_5438(slot);
    }

    @Test void gOpensTheScreenOncePerPressOnlyInAWorldWithNoScreen() throws Exception {
        class_310 mc = start("creative", 0);
        g(mc, true);
        assertInstanceOf(EnchantScreen.class, mc.field_1755);
        mc.method_1507(null);
        g(mc, false);
        g(mc, true);
        assertNull(mc.field_1755, "a press within 300 ms of an open");
        Thread.sleep(350);
        mc.tick();
        assertNull(mc.field_1755, "G held across ticks");
        g(mc, false);
        class_437 other = new class_437(class_2561.method_43470("other")) {};
        mc.method_1507(other);
        g(mc, true);
        assertSame(other, mc.field_1755);
        g(mc, false);
        mc.method_1507(null);
        // With no player, as outside a world, G must open nothing.
        mc.field_1724 = null;
        g(mc, true);
        assertNull(mc.field_1755);
        g(mc, false);
    }

    @Test void listsTheWorldsEnchantmentsAndScrollsToTheLastFour() throws Exception {
        class_310 mc = open("creative", 0);
        // Four rows show at a time while the counter covers all ten enchantments Main registers.
        assertEquals(List.of("✧ Sharpness", "✧ Smite", "✧ Fire Aspect", "✧ Knockback"), rows(mc));
        assertTrue(drawn(mc).contains("Found: 10"));
        // A negative vertical scroll moves down; one notch shifts one row, and -100 stops at the
        // last four of the ten.
        mc.scroll(50, 100, 0, -1);
        assertEquals("✧ Smite", rows(mc).get(0));
        mc.scroll(50, 100, 0, -100);
        assertEquals(List.of("✧ Mending", "✧ Efficiency", "✧ Fortune", "✧ Silk Touch"), rows(mc));
    }

    @Test void searchFiltersAndReturnsToTheTop() throws Exception {
        class_310 mc = open("creative", 0);
        // Scrolled to the end first, so the single match is visible only if filtering resets the
        // scroll to the top.
        mc.scroll(50, 100, 0, -100);
        type(mc, 50, 30, "fire");
        assertEquals(List.of("✧ Fire Aspect"), rows(mc));
        assertTrue(drawn(mc).contains("Found: 1"));
    }

    @Test void rowsAllAndClearSelect() throws Exception {
        class_310 mc = open("creative", 0);
        mc.click(50, ROW0 - 8); // the gap above the first row
        mc.click(50, ROW0);
        assertEquals("✔ Sharpness", rows(mc).get(0));
        assertTrue(drawn(mc).contains("✔ 1 selected"));
        mc.click(50, ROW0);
        assertEquals("✧ Sharpness", rows(mc).get(0));
        // "s" matches Sharpness, Smite, Fire Aspect and Silk Touch, the first two only if case is
        // ignored; All then selects just these four visible matches.
        type(mc, 50, 30, "s");
        mc.click(230, BTN);
        assertEquals(List.of("✔ Sharpness", "✔ Smite", "✔ Fire Aspect", "✔ Silk Touch"), rows(mc));
        assertTrue(drawn(mc).contains("✔ 4 selected"));
        mc.click(270, BTN);
        assertTrue(drawn(mc).contains("✔ 0 selected"));
    }

    @Test void enchantsInCreativeThroughTheServersHotbarSlot() throws Exception {
        class_310 mc = open("creative", 1);
        class_5455 rm = mc.field_1687.method_30349();
        // Fire Aspect at level 7 on the pickaxe in slot 1, whose Efficiency 5 must survive.
        mc.click(50, ROW0 + 40);
        type(mc, 30, 65, "7");
        mc.click(170, BTN);
        // Both stacks are read with the client world's registries, so the server's copy must carry
        // the same entries as the client's.
        for (class_1799 s : List.of(mc.field_1724.method_6047(), serverHotbar(mc, 1))) {
            assertEquals(7, level(s, rm, "fire_aspect"));
            assertEquals(5, level(s, rm, "efficiency"));
        }
    }

    @Test void enchantsInSurvivalOnTheIntegratedServerAndSyncs() throws Exception {
        class_310 mc = open("survival", 0);
        // In survival the server's registries apply, and the client stack must match after the
        // sync.
        class_5455 rm = mc.method_1576().method_30611();
        mc.click(50, ROW0 + 40);
        // No level is typed, so the default 255 applies.
        mc.click(170, BTN);
        for (class_1799 s : List.of(serverHotbar(mc, 0), mc.field_1724.method_6047())) {
            assertEquals(255, level(s, rm, "fire_aspect"));
            assertEquals(5, level(s, rm, "sharpness"));
        }
    }

    @Test void enchantRefusesWhereItCant() throws Exception {
        class_310 mc = open("remote", 0);
        mc.click(50, ROW0);
        mc.click(170, BTN);
        assertEquals("⚠ Creative or singleplayer only", mc.field_1724.lastMessage);

        mc = open("creative", 3);
        mc.click(50, ROW0);
        mc.click(170, BTN);
        assertEquals("❌ Empty hand!", mc.field_1724.lastMessage);
        // Main fills only slots 0 to 2, so slot 3 is empty on both sides and must stay so.
        assertTrue(serverHotbar(mc, 3).method_7960());

        mc = open("creative", 0);
        class_1799 held = mc.field_1724.method_6047(), onServer = serverHotbar(mc, 0);
        class_9304 before = held.method_58694(class_9334.field_49633);
        // With no row selected, Enchant must leave the component object and the server's stack
        // object itself unchanged.
        mc.click(170, BTN);
        assertSame(before, held.method_58694(class_9334.field_49633));
        assertSame(onServer, serverHotbar(mc, 0));
    }

    @Test void levelDefaultsTo255AndIsClamped() throws Exception {
        class_310 mc = open("creative", 2);
        class_5455 rm = mc.field_1687.method_30349();
        mc.click(50, ROW0);
        // Blank and non-numeric input fall back to 255, 0 rises to 1 and 99999 is capped at 32767;
        // each round overwrites Sharpness on the stick, so only the latest level is read.
        for (String[] c : new String[][] {{"", "255"}, {"x", "255"}, {"0", "1"}, {"99999", "32767"}}) {
            type(mc, 30, 65, c[0]);
            mc.click(170, BTN);
            assertEquals(Integer.parseInt(c[1]), level(mc.field_1724.method_6047(), rm, "sharpness"), c[0]);
        }
    }

    @Test void heldItemPanelShowsNameWearAndEnchantments() throws Exception {
        class_310 mc = open("creative", 0);
        class_332 ctx = mc.render();
        assertTrue(ctx.texts.containsAll(List.of("Diamond Sword", "✨ Already has:", "Sharpness V")));
        // The sword has used 500 of 1561, about 68% left, and the test expects x 210 in the green
        // part of the bar and x 270 in the worn part.
        assertEquals(0xFF33CC33, ctx.image.getRGB(210, 109)); // durability left
        assertEquals(0xFF333333, ctx.image.getRGB(270, 109)); // wear
        List<String> pickaxe = drawn(open("creative", 1));
        // The pickaxe has four enchantments; three are listed and "+1..." stands for Mending, the
        // last one added.
        assertTrue(pickaxe.containsAll(List.of("Efficiency V", "Unbreaking III", "Fortune III", "+1...")));
        assertFalse(pickaxe.contains("Mending I"));
        ctx = open("creative", 2).render();
        assertTrue(ctx.texts.contains("No enchants yet"));
        // The stick has no maximum damage, so no durability colour is expected there.
        assertNotEquals(0xFF33CC33, ctx.image.getRGB(210, 109));
        assertTrue(drawn(open("creative", 3)).contains("✖ No item"));
    }

    @Test void themeButtonCyclesSixThemes() throws Exception {
        class_310 mc = open("creative", 0);
        // Six clicks in all bring the theme back to the first, Arcane.
        mc.click(50, 14);
        assertTrue(drawn(mc).contains("✨ Ocean"));
        for (int i = 0; i < 5; i++) mc.click(50, 14);
        assertTrue(drawn(mc).contains("✨ Arcane"));
    }

    @Test void closeSlidesOutOver400ms() throws Exception {
        class_310 mc = open("creative", 0);
        // The close button; 200 ms into the 400 ms slide-out the screen must still be open.
        mc.click(415, 12);
        Thread.sleep(200);
        mc.render();
        assertNotNull(mc.field_1755);
        mc.key(GLFW_KEY_ESCAPE); // does not restart the close
        // 200 + 300 = 500 ms is past the first close's 400 ms; had Escape restarted it, the screen
        // would stay until 600 ms.
        Thread.sleep(300);
        mc.render();
        assertNull(mc.field_1755);
    }
}
