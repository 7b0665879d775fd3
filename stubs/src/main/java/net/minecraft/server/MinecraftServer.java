// Stand-in for Minecraft's server: its world's folder, its players, and its console.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDirectory;
    private final PrintStream console;
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(Path worldDirectory, PrintStream console) {
        this.worldDirectory = worldDirectory;
        this.console = console;
    }

    public Path getWorldPath(LevelResource resource) {
        return worldDirectory.resolve(resource.id());
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /**
     * Prints only the plain text to the given stream; Minecraft logs it through its logger.
     */
    public void sendSystemMessage(Component message) {
        console.println(message.getString());
    }
}
