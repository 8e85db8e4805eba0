/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Component prefix = Component.m_237119_();
    private Component suffix = Component.m_237119_();

    public PlayerTeam(String name) { this.name = name; }

    public String getName() { return name; }
    public Collection<String> m_6809_() { return players; }
    /**
     * Stores null as given; Minecraft replaces a null prefix with empty text.
     */
    public void m_83360_(Component prefix) { this.prefix = prefix; }
    public void m_83365_(Component suffix) { this.suffix = suffix; }
    public Component getPrefix() { return prefix; }
    public Component getSuffix() { return suffix; }
}
