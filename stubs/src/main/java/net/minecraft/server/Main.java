// Stand-in for a dedicated server started through Fabric Loader: loads the mods, starts the server, runs its console.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

public class Main {
    private static boolean modsLoaded;

    public static void main(String[] args) throws Exception {
        run(Path.of(args.length > 0 ? args[0] : ""), new InputStreamReader(System.in), System.out);
    }

    /** Creates each entrypoints.main class of every fabric.mod.json on the classpath and initializes it, once. */
    private static synchronized void loadMods() throws Exception {
        // Mods load once per JVM, so a later run reuses the handlers registered by the first load.
        if (modsLoaded) return;
        modsLoaded = true;
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                // Only main entrypoints written as plain class-name strings are read; Fabric
                // Loader also handles other entrypoint kinds and object-form entries.
                for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                        .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
                }
            }
        }
    }

    /** Runs a dedicated server on the world "world" in directory, reading console lines until "stop". */
    public static void run(Path directory, Reader input, PrintStream console) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer(directory.resolve("world"), console);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        CommandSourceStack operator = new CommandSourceStack(server, new PermissionSet(4));
        PlayerList players = server.getPlayerList();
        BufferedReader lines = new BufferedReader(input);
        // Unlike a Minecraft console, join, leave and chat lines act out players. Any other line,
        // with or without a leading slash, runs as a level 4 command, and the loop ends at stop or
        // at the end of input.
        for (String line; (line = lines.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ", 3);
            ServerPlayer player = words.length > 1 ? players.getPlayerByName(words[1]) : null;
            if (words[0].equals("join") && words.length == 2) {
                player = new ServerPlayer(words[1]);
                players.placeNewPlayer(player);
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, new PacketSender() {}, server);
            } else if (words[0].equals("leave") && player != null) {
                ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
                players.remove(player);
            } else if (words[0].equals("chat") && player != null && words.length == 3) {
                String text = words[2];
                if (text.startsWith("/")) {
                    // Player commands run at level 0 with no player attached, whatever the
                    // player's op status.
                    runCommand(dispatcher, text.substring(1), new CommandSourceStack(server, new PermissionSet(0)));
                } else if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(
                        new PlayerChatMessage(Component.literal(text)), player, new ChatType.Bound())) {
                    players.broadcastSystemMessage(Component.literal("<").append(player.getDisplayName()).append("> " + text), false);
                }
            } else {
                runCommand(dispatcher, line.startsWith("/") ? line.substring(1) : line, operator);
            }
        }
    }

    private static void runCommand(CommandDispatcher<CommandSourceStack> dispatcher, String command, CommandSourceStack source) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.getServer().sendSystemMessage(Component.literal(e.getMessage()));
        }
    }
}
