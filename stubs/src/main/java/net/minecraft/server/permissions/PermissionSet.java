// Stand-in for Minecraft's PermissionSet: the permission level of a command source.
package net.minecraft.server.permissions;

public record PermissionSet(int level) {
    public boolean hasPermission(int permission) {
        return level >= permission;
    }
}
