// Stand-in for Minecraft's launcher and Fabric Loader, not the game: builds a client in a small world, loads the
// "client" entrypoints of fabric.mod.json and runs the client until its window is closed.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

public final class Main {
    private static final String[] ENCHANTMENTS = {"sharpness", "smite", "fire_aspect", "knockback", "looting",
            "unbreaking", "mending", "efficiency", "fortune", "silk_touch"};

    // args[0]: creative (the default), survival (singleplayer) or remote (survival on a remote server)
    public static void main(String[] args) throws Exception { start(args.length > 0 ? args[0] : "creative").run(); }

    public static class_310 start(String mode) throws Exception {
        class_310 mc = new class_310();
        mc.field_1687 = new class_638(new class_5455());
        mc.field_1724 = new class_746(UUID.randomUUID());
        mc.field_1724.method_31549().field_7477 = mode.equals("creative");
        hotbar(mc.field_1724.method_31548(), mc.field_1687.method_30349());
        if (!mode.equals("remote")) {
            mc.server = new class_1132();
            class_3222 sp = new class_3222();
            hotbar(sp.method_31548(), mc.server.method_30611());
            sp.field_7512 = new class_1703(sp.method_31548(), mc.field_1724.method_31548());
            mc.server.method_3760().players.put(mc.field_1724.method_5667(), sp);
        }
        try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only plain string entries are read; Fabric Loader also accepts objects with a value
            // field.
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        return mc;
    }

    // Fills the world's enchantment registry, then the hotbar with stacks enchanted from it.
    private static void hotbar(class_1661 inv, class_5455 registries) {
        class_2378<class_1887> reg = registries.method_30530(class_7924.field_41265);
        for (String e : ENCHANTMENTS) reg.add(new class_2960("minecraft", e));
        inv.hotbar[0] = enchant(reg, new class_1799("Diamond Sword", 1561, 500), "sharpness", 5);
        inv.hotbar[1] = enchant(reg, new class_1799("Diamond Pickaxe", 1561, 0), "efficiency", 5, "unbreaking", 3, "fortune", 3, "mending", 1);
        inv.hotbar[2] = new class_1799("Stick", 0, 0);
    }

    private static class_1799 enchant(class_2378<class_1887> reg, class_1799 stack, Object... levels) {
        class_9304.class_9305 b = new class_9304.class_9305(class_9304.field_49385);
        for (int i = 0; i < levels.length; i += 2)
            b.method_57550(reg.method_10223(new class_2960("minecraft", (String) levels[i])).get(), (Integer) levels[i + 1]);
        stack.method_57379(class_9334.field_49633, b.method_57549());
        return stack;
    }
}
