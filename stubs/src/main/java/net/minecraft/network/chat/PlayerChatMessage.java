// Stand-in for Minecraft's PlayerChatMessage: what a player sent in chat.
package net.minecraft.network.chat;

public record PlayerChatMessage(Component decoratedContent) {
}
