// Stand-in for Minecraft's WorldData: what the server knows of its world.
package net.minecraft.world.level.storage;

public interface WorldData {
    String getLevelName();
}
