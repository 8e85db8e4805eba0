/* Stand-in for Forge (the mod loader): a plain replacement that lets the mod run. */
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Subscribes each @SubscribeEvent method of target. */
    void register(Object target);

    /** Calls each subscribed method whose parameter type takes the event. */
    void post(Event event);
}
