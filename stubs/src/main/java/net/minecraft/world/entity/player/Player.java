/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.world.entity.player;

public abstract class Player {
}
