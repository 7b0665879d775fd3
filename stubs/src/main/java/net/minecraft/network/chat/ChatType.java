// Stand-in for Minecraft's ChatType; Bound is handed to chat handlers, and the mod reads nothing from it.
package net.minecraft.network.chat;

public class ChatType {
    public record Bound() {
    }
}
