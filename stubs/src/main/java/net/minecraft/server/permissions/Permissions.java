// Stand-in for Minecraft's Permissions: the level that each permission needs.
package net.minecraft.server.permissions;

public class Permissions {
    public static final int COMMANDS_MODERATOR = 1;
}
