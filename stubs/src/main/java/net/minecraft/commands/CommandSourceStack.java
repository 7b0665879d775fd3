// Stand-in for Minecraft's CommandSourceStack: who runs a command, with which permissions, on which server.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;

public record CommandSourceStack(MinecraftServer server, PermissionSet permissions) {
    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Always prints to the console and ignores broadcastToAdmins; Minecraft replies to the source
     * itself.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        server.sendSystemMessage(message.get());
    }
}
