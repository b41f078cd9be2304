// Stand-in for Minecraft's ClientPlayerEntity, not the game.
package net.minecraft;

import java.util.UUID;

public final class class_746 {
    private final UUID uuid;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    public String lastMessage;

    public class_746(UUID uuid) { this.uuid = uuid; }
    public class_1799 method_6047() { return inventory.method_5438(inventory.selected); }
    /**
     * The overlay flag is ignored; the game shows such text above the hotbar.
     */
    public void method_7353(class_2561 text, boolean overlay) { lastMessage = text.getString(); System.out.println(lastMessage); }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public UUID method_5667() { return uuid; }
}
