// Stand-in for Minecraft's DynamicRegistryManager, not the game: one registry per key, made on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
        // An unknown key gets a new empty registry here; the game throws instead.
        return (class_2378<T>) registries.computeIfAbsent(key, k -> new class_2378<T>());
    }
}
