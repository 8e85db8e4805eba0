/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final GameProfile profile;
    private final CompoundTag persistentData;

    /**
     * Persistent data comes from the caller here; Forge starts it empty and loads it from saved
     * data.
     */
    public ServerPlayer(MinecraftServer server, GameProfile profile, CompoundTag persistentData) {
        this.server = server;
        this.profile = profile;
        this.persistentData = persistentData;
    }

    public String m_20149_() { return profile.getId().toString(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public MinecraftServer m_20194_() { return server; }
    public String m_6302_() { return profile.getName(); }
    public GameProfile m_36316_() { return profile; }
}
