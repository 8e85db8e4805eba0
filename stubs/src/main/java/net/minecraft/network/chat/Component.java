/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    static MutableComponent m_237119_() { return new MutableComponent(""); }

    /** The plain text with all appended parts. */
    String getString();
}
