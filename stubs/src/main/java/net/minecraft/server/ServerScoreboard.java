/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
}
