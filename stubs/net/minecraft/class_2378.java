// Stand-in for Minecraft's Registry, not the game: keeps its entries in the order added.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public final class class_2378<T> {
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();

    public void add(class_2960 id) { entries.put(id, new class_6880<>(new class_5321<>(id))); }
    public Stream<class_6880<T>> method_42017() { return entries.values().stream(); }
    public Optional<class_6880<T>> method_10223(class_2960 id) { return Optional.ofNullable(entries.get(id)); }
}
