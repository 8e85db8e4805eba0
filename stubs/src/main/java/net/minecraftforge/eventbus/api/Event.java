/* Stand-in for Forge (the mod loader): a plain replacement that lets the mod run. */
package net.minecraftforge.eventbus.api;

public class Event {
}
