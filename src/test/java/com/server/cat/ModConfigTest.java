/*
 * Checks that ModConfig saves its settings under the server's world folder and reads them back in
 * init. It also checks that a file holding only a "message" key still loads as the join message.
 */
package com.server.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
        // ModConfig is used only through static calls, so its state is cleared before each test;
        // without this, one test's settings would carry into the next.
        ModConfig.reset();
    }

    private MinecraftServer server() {
        return new MinecraftServer(dir.resolve("world"), System.out);
    }

    @Test
    void savedStateComesBackAfterARestart() {
        ModConfig.init(server());
        ModConfig.setJoinMessage("来了");
        ModConfig.setLeaveMessage("走了");
        ModConfig.setMeowEnabled(false);

        // reset followed by init on a new server over the same folder acts as a restart, so the
        // three values checked below can only come from the saved file.
        ModConfig.reset();
        ModConfig.init(server());
        assertEquals("来了", ModConfig.getJoinMessage());
        assertEquals("走了", ModConfig.getLeaveMessage());
        assertFalse(ModConfig.isMeowEnabled());
    }

    @Test
    void oldMessageKeyGivesTheJoinMessage() throws Exception {
        Files.createDirectories(dir.resolve("world/servercat"));
        // The file goes at world/servercat/join-message.json, the same path the mod saves to, but
        // it is written with the single key "message".
        Files.writeString(dir.resolve("world/servercat/join-message.json"), "{\"message\": \"来了\"}");
        ModConfig.init(server());
        assertEquals("来了", ModConfig.getJoinMessage());
    }
}
