// Stand-in for Minecraft's PlayerAbilities, not the game.
package net.minecraft;

public final class class_1656 {
    public boolean field_7477;
}
