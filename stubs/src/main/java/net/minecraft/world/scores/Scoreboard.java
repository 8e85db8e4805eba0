/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public PlayerTeam m_83489_(String name) { return teams.get(name); }

    public PlayerTeam m_83492_(String name) {
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public void m_83475_(PlayerTeam team) { teams.remove(team.getName()); }

    /** Puts the player on the team, off any other team first. */
    public boolean m_6546_(String player, PlayerTeam team) {
        for (PlayerTeam other : teams.values()) other.m_6809_().remove(player);
        return team.m_6809_().add(player);
    }

    /** Takes the player off the team; throws if the player is not on that team. */
    public void m_6519_(String player, PlayerTeam team) {
        if (m_83500_(player) != team) throw new IllegalStateException(player + " is not on team " + team.getName());
        team.m_6809_().remove(player);
    }

    /** The team the player is on, or null. */
    public PlayerTeam m_83500_(String player) {
        return teams.values().stream().filter(team -> team.m_6809_().contains(player)).findFirst().orElse(null);
    }
}
