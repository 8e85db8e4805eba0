/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    public static TextColor m_131266_(int rgb) { return new TextColor(rgb); }

    @Override
    public String toString() { return String.format("#%06X", rgb); }
}
