/*
 * Drives the mod end to end through Main.run. Each test feeds console lines, collects what the
 * server prints, and checks that output and the config file in the temporary world folder.
 */
package com.server.cat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the mod, typed at the stand-in server's console. */
class ServerJobsTest {
    private static final String USAGE = "§c用法: /miaomiao add <加入消息> <退出消息>";

    @TempDir
    Path dir;

    /**
     * Each call starts a fresh server over the current dir, and the input ends the loop without a
     * stop line; pointing dir elsewhere between calls stands for another world.
     */
    private List<String> console(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.run(dir, new StringReader(String.join("\n", lines)), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8).lines().toList();
    }

    private Path configFile() {
        return dir.resolve("world/servercat/join-message.json");
    }

    @Test
    void chatGetsMeowUntilToggledOff() throws Exception {
        // With meow on, "你好！" becomes "你好喵！". Toggling prints the new state and saves it, so the
        // same line then passes through unchanged.
        assertEquals(List.of("<Alice> 你好喵！", "§e聊天加喵已切换为: §c关闭", "<Alice> 你好！"),
            console("join Alice", "chat Alice 你好！", "/miaomiao toggle", "chat Alice 你好！"));
        assertTrue(Files.readString(configFile()).contains("\"meowEnabled\": false"));
    }

    @Test
    void joinAndLeaveMessagesUntilCleared() throws Exception {
        assertEquals(List.of("§a已设置加入消息: §f来了", "§a已设置退出消息: §f走了", "§aBob§e来了", "§aBob§e走了", "§e已清除所有自定义消息"),
            console("/miaomiao add 来了 走了", "join Bob", "leave Bob", "/miaomiao clear", "join Bob", "leave Bob"));
    }

    @Test
    void anotherWorldStartsWithItsOwnMessages(@TempDir Path otherWorld) throws Exception {
        console("/miaomiao add 来了 走了");
        // The new folder has no config file, so a join must print nothing, not the messages saved
        // in the first world.
        dir = otherWorld;
        assertEquals(List.of(), console("join Bob"));
    }

    @Test
    void addWithoutTwoMessagesRepliesWithUsage() throws Exception {
        // No message, a single message, and a doubled space that leaves the first message empty
        // all fail the two-message form, and nothing is saved.
        assertEquals(List.of(USAGE, USAGE, USAGE), console("/miaomiao add", "/miaomiao add hi", "/miaomiao add  bye"));
        assertFalse(Files.exists(configFile()));
    }

    @Test
    void playersMayNotRunTheCommand() throws Exception {
        // A slash line from a player runs at permission level 0, so it is refused as unknown, and
        // the toggle never happens, as the later 喵 shows.
        assertEquals(List.of("Unknown or incomplete command", "<Bob> hi喵"),
            console("join Bob", "chat Bob /miaomiao toggle", "chat Bob hi"));
        assertFalse(Files.exists(configFile()));
    }
}
