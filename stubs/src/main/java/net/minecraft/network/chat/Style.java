/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.network.chat;

public record Style(TextColor color, Boolean bold) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131148_(TextColor color) { return new Style(color, bold); }

    public Style m_131136_(Boolean bold) { return new Style(color, bold); }

    @Override
    public String toString() {
        return ((color == null ? "" : color) + (Boolean.TRUE.equals(bold) ? " bold" : "")).trim();
    }
}
