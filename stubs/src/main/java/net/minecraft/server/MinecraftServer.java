/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.server;

public class MinecraftServer {
    private final ServerScoreboard scoreboard = new ServerScoreboard();

    public ServerScoreboard m_129896_() { return scoreboard; }
}
