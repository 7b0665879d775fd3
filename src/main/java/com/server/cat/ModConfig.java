/*
 * Holds the join message, leave message and chat meow switch as static state shared by the command
 * handlers and the event handlers, backed by a JSON file under the current world's folder. init
 * must run before setters persist anything: until it has set configFile, save() does nothing and
 * changes live only in memory. init loads once per reset; reset clears everything back to defaults
 * so the next init reads the file of the world now running. Each setter or clear writes the full
 * state at once.
 */
package com.server.cat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private static String globalJoinMessage = null;
    private static String globalLeaveMessage = null;
    private static boolean meowEnabled = true;  // 喵功能开关，默认启用
    private static File configFile = null;
    private static boolean initialized = false;

    // 初始化配置（加载存读）
    public static void init(MinecraftServer server) {
        // The flag is raised before the path work, so later calls return at once, even with a
        // different server, until reset() lowers it.
        if (initialized) return;
        
        initialized = true;
        
        Path worldDir = server.getWorldPath(LevelResource.ROOT).normalize();
        
        File dataDir = worldDir.resolve("servercat").toFile();
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        
        // The resulting path is <world root>/servercat/join-message.json.
        configFile = new File(dataDir, "join-message.json");
        load();
    }

    private static void load() {
        // A missing file leaves the defaults: null messages and meow on.
        if (configFile == null || !configFile.exists()) return;
        
        try (FileReader reader = new FileReader(configFile)) {
            java.lang.reflect.Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> loaded = GSON.fromJson(reader, mapType);
            if (loaded != null) {
                // These casts assume string values. Any other JSON type throws ClassCastException,
                // which is logged like a read error.
                globalJoinMessage = (String) loaded.get("join");
                globalLeaveMessage = (String) loaded.get("leave");
                // 兼容旧的 message 字段
                if (globalJoinMessage == null) {
                    // The older "message" key is used only when "join" is absent or null; it never
                    // fills the leave message.
                    globalJoinMessage = (String) loaded.get("message");
                }
                // 加载喵功能开关
                Object meowVal = loaded.get("meowEnabled");
                if (meowVal != null) {
                    // A non-boolean value here throws inside the try; any field assigned before
                    // the failing cast keeps its loaded value, so a partly valid file loads
                    // partly.
                    meowEnabled = (Boolean) meowVal;
                }
            }
        } catch (IOException | JsonParseException | ClassCastException e) {
            ServerCatMod.LOGGER.error("Failed to load config", e);
        }
    }

    private static void save() {
        if (configFile == null) return;
        
        try (FileWriter writer = new FileWriter(configFile)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("join", globalJoinMessage);
            data.put("leave", globalLeaveMessage);
            data.put("meowEnabled", meowEnabled);
            GSON.toJson(data, writer);
        } catch (IOException e) {
            ServerCatMod.LOGGER.error("Failed to save config", e);
        }
    }

    public static void setJoinMessage(String content) {
        globalJoinMessage = content;
        save();
    }

    public static void setLeaveMessage(String content) {
        globalLeaveMessage = content;
        save();
    }

    public static String getJoinMessage() {
        return globalJoinMessage;
    }

    public static String getLeaveMessage() {
        return globalLeaveMessage;
    }

    public static boolean hasJoinMessage() {
        // An empty string counts as no message, the same test the join handler applies.
        return globalJoinMessage != null && !globalJoinMessage.isEmpty();
    }

    public static boolean hasLeaveMessage() {
        return globalLeaveMessage != null && !globalLeaveMessage.isEmpty();
    }

    public static void clearJoinMessage() {
        globalJoinMessage = null;
        save();
    }

    public static void clearLeaveMessage() {
        globalLeaveMessage = null;
        save();
    }
    
    // 喵功能开关（给聊天消息添加"喵"）
    public static boolean isMeowEnabled() {
        return meowEnabled;
    }

    public static void setMeowEnabled(boolean enabled) {
        meowEnabled = enabled;
        save();
    }

    // 重置配置
    public static void reset() {
        initialized = false;
        configFile = null;
        globalJoinMessage = null;
        globalLeaveMessage = null;
        meowEnabled = true;
    }
}
