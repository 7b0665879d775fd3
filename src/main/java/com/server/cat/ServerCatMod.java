/*
 * Fabric entry point that hooks server start, chat, player join and disconnect, and command
 * registration. On start it stores the server and resets ModConfig; chat messages are then
 * cancelled and rebroadcast as system messages with 喵 added when the switch is on, while join and
 * disconnect broadcast the stored messages after making sure ModConfig has loaded the world's
 * file.
 */
package com.server.cat;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerCatMod implements ModInitializer {
    public static final String MOD_ID = "servercat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static MinecraftServer serverInstance;

    @Override
    public void onInitialize() {
        LOGGER.info("Server Cat mod loaded! Meow~");
        
        // The chat handler below relies on this field, so it stays null until the server has fully
        // started. Each start also drops the config of the world that was open before.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            serverInstance = server;
            ModConfig.reset();
        });
        
        // 拦截聊天消息，在末尾加"喵"后以系统消息广播
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // getString flattens the decorated text, so any styling in it is dropped from the
            // rebroadcast copy.
            String originalContent = message.decoratedContent().getString();
            
            // 如果消息为空或者是命令，跳过
            if (originalContent == null || originalContent.isEmpty() || originalContent.startsWith("/")) {
                // Returning true lets the normal chat path handle the message unchanged.
                return true;
            }
            
            // 在末尾加"喵"（仅在启用时）
            String content;
            // isMeowEnabled does not call init; after a start reset it reads the default true
            // until a join, disconnect or command has run init and loaded the file.
            if (ModConfig.isMeowEnabled()) {
                content = PunctuationHelper.addMiao(originalContent);
            } else {
                content = originalContent;
            }
            
            // 获取玩家信息
            if (sender == null) return true;
            
            Component displayName = sender.getDisplayName() != null 
                ? sender.getDisplayName() 
                : sender.getName();
            
            // 创建新的聊天消息
            MutableComponent chatMessage = Component.literal("<")
                .append(displayName)
                .append("> ");
            
            // 添加消息
            chatMessage.append(Component.literal(content));
            
            // The rebuilt line copies the <name> message form but is sent as a system message with
            // overlay false, so it appears in chat rather than the action bar.
            serverInstance.getPlayerList().broadcastSystemMessage(chatMessage, false);
            
            // 取消原消息发送
            return false;
        });
        
        // 玩家加入事件
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // 确保配置已初始化
            ModConfig.init(server);
            String joinMsg = ModConfig.getJoinMessage();
            if (joinMsg != null && !joinMsg.isEmpty()) {
                // The name and message are joined with no separator: player Steve with join
                // message "来了" shows "Steve来了", name in §a and message in §e.
                MutableComponent joinMessage = Component.literal("§a" + player.getDisplayName().getString())
                    .append("§e" + joinMsg);
                server.getPlayerList().broadcastSystemMessage(joinMessage, false);
            }
        });
        
        // 玩家退出事件
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            // 确保配置已初始化
            ModConfig.init(server);
            String leaveMsg = ModConfig.getLeaveMessage();
            if (leaveMsg != null && !leaveMsg.isEmpty()) {
                MutableComponent leaveMessage = Component.literal("§a" + player.getDisplayName().getString())
                    .append("§e" + leaveMsg);
                server.getPlayerList().broadcastSystemMessage(leaveMessage, false);
            }
        });
        
        // MiaomiaoCommand.register has the callback's three-parameter shape, so it is passed
        // directly.
        CommandRegistrationCallback.EVENT.register(MiaomiaoCommand::register);
    }
}
