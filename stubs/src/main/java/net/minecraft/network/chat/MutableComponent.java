// Stand-in for Minecraft's MutableComponent: chat text that more text can be appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public MutableComponent append(Component component) {
        text.append(component.getString());
        return this;
    }

    public MutableComponent append(String string) {
        return append(Component.literal(string));
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
