// Stand-in for Fabric API's ServerPlayConnectionEvents: a player has joined, or has disconnected.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayConnectionEvents {
    /**
     * Fabric API also has an INIT event, which is not here.
     */
    public static final Event<Join> JOIN = new Event<>(handlers -> (handler, sender, server) ->
        handlers.forEach(join -> join.onPlayReady(handler, sender, server)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(handlers -> (handler, server) ->
        handlers.forEach(disconnect -> disconnect.onPlayDisconnect(handler, server)));

    public interface Join {
        void onPlayReady(ServerGamePacketListenerImpl handler, PacketSender sender, MinecraftServer server);
    }

    public interface Disconnect {
        void onPlayDisconnect(ServerGamePacketListenerImpl handler, MinecraftServer server);
    }
}
