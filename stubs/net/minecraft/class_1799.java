// Stand-in for Minecraft's ItemStack, not the game: a name, wear and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0, 0);
    private final String name;
    private final int maxDamage, damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(String name, int maxDamage, int damage) { this.name = name; this.maxDamage = maxDamage; this.damage = damage; }
    public class_1799 copy() {
        if (method_7960()) return EMPTY;
        class_1799 c = new class_1799(name, maxDamage, damage);
        c.components.putAll(components);
        return c;
    }
    /**
     * Emptiness rests only on a null name here; the game's stack is also empty for air or a count
     * of zero or less.
     */
    public boolean method_7960() { return name == null; }
    public class_2561 method_7964() { return class_2561.method_43470(name); }
    public boolean method_7963() { return maxDamage > 0; }
    public int method_7936() { return maxDamage; }
    public int method_7919() { return damage; }
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
    public <T> T method_58695(class_9331<T> type, T def) { T v = method_58694(type); return v != null ? v : def; }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
}
