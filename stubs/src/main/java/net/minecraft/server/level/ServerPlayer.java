// Stand-in for Minecraft's ServerPlayer: a connected player.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    /**
     * Plain name here; Minecraft adds team styling and hover text.
     */
    public Component getDisplayName() {
        return getName();
    }
}
