// Stand-in for Fabric API's client tick events, not Fabric: the client fires END_CLIENT_TICK after each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    @FunctionalInterface
    public interface EndTick { void onEndTick(class_310 client); }

    public static final class Event {
        private final List<EndTick> listeners = new ArrayList<>();
        public void register(EndTick l) { listeners.add(l); }
        public EndTick invoker() { return c -> { for (EndTick l : listeners) l.onEndTick(c); }; }
    }
}
