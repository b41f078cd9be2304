// Stand-in for Minecraft's PlayerManager, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class class_3324 {
    public final Map<UUID, class_3222> players = new HashMap<>();

    public class_3222 method_14602(UUID id) { return players.get(id); }
}
