// Stand-in for Minecraft's PlayerList: the players on the server, and broadcasts to them.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Ignores overlay and only prints to the console; Minecraft also sends the message to each
     * player.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        server.sendSystemMessage(message);
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.put(player.getName().getString(), player);
    }

    public void remove(ServerPlayer player) {
        players.remove(player.getName().getString());
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.get(name);
    }
}
