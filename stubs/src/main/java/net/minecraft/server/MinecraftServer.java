// Stand-in for Minecraft's server: its directory, its world, its players, and its console.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final Path directory;
    private final WorldData worldData;
    private final boolean dedicated;
    private final PrintStream console;
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(Path directory, String levelName, boolean dedicated, PrintStream console) {
        this.directory = directory;
        this.worldData = () -> levelName;
        this.dedicated = dedicated;
        this.console = console;
    }

    public WorldData getWorldData() {
        return worldData;
    }

    public Path getServerDirectory() {
        return directory;
    }

    public boolean isDedicatedServer() {
        return dedicated;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void sendSystemMessage(Component message) {
        console.println(message.getString());
    }
}
