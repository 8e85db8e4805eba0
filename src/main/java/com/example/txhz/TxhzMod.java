/*
 * Forge mod entry point that registers itself on the Forge event bus, adds the commands when the
 * server registers commands, and reapplies the stored prefix and suffix teams to players when they
 * log in or respawn after death.
 */
package com.example.txhz;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(TxhzMod.MODID)
public class TxhzMod {
    public static final String MODID = "txhz";

    public TxhzMod(){
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event){
        TxhzCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event){
        if (event.getEntity() instanceof ServerPlayer sp) PrefixManager.applyFor(sp);
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event){
        // Only death clones are handled; the data is transferred before applyFor, because applyFor
        // reads the new player's compound.
        if (!event.isWasDeath()) return;
        if (event.getOriginal() instanceof ServerPlayer orig && event.getEntity() instanceof ServerPlayer copy){
            PrefixManager.copyData(orig, copy);
            PrefixManager.applyFor(copy);
        }
    }
}
