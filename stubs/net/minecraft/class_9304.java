// Stand-in for Minecraft's ItemEnchantmentsComponent, not the game: entry -> level in the order added.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }
    public boolean method_57543() { return levels.isEmpty(); }
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    public int method_57536(class_6880<class_1887> e) { return levels.getOrDefault(e, 0); }
    public int method_57541() { return levels.size(); }

    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;
        public class_9305(class_9304 from) { levels = new LinkedHashMap<>(from.levels); }
        /**
         * Stores any level as given; the game's builder removes the enchantment when the level is
         * zero or less.
         */
        public void method_57550(class_6880<class_1887> e, int level) { levels.put(e, level); }
        public class_9304 method_57549() { return new class_9304(new LinkedHashMap<>(levels)); }
    }
}
