package com.server.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path dir;

    @BeforeEach
    void newServerStart() {
        ModConfig.reset();
    }

    private MinecraftServer server(boolean dedicated) {
        return new MinecraftServer(dir, "world", dedicated, System.out);
    }

    @Test
    void fileLivesInTheWorldOfADedicatedOrSinglePlayerServer() {
        ModConfig.init(server(true));
        ModConfig.setMeowEnabled(false);
        assertTrue(Files.exists(dir.resolve("world/servercat/join-message.json")));

        ModConfig.reset();
        ModConfig.init(server(false));
        ModConfig.setMeowEnabled(false);
        assertTrue(Files.exists(dir.resolve("saves/world/servercat/join-message.json")));
    }

    @Test
    void savedStateComesBackAfterARestart() {
        ModConfig.init(server(true));
        ModConfig.setJoinMessage("来了");
        ModConfig.setLeaveMessage("走了");
        ModConfig.setMeowEnabled(false);

        ModConfig.reset();
        ModConfig.init(server(true));
        assertEquals("来了", ModConfig.getJoinMessage());
        assertEquals("走了", ModConfig.getLeaveMessage());
        assertFalse(ModConfig.isMeowEnabled());
    }

    @Test
    void oldMessageKeyGivesTheJoinMessage() throws Exception {
        Files.createDirectories(dir.resolve("world/servercat"));
        Files.writeString(dir.resolve("world/servercat/join-message.json"), "{\"message\": \"来了\"}");
        ModConfig.init(server(true));
        assertEquals("来了", ModConfig.getJoinMessage());
    }
}
