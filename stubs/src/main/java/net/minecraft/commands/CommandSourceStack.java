/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;
    private final BiConsumer<Component, Boolean> messages;

    /** player is null for the server console; messages gets each message and whether it is a failure. */
    public CommandSourceStack(ServerPlayer player, int permissionLevel, BiConsumer<Component, Boolean> messages) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.messages = messages;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void m_81352_(Component message) { messages.accept(message, true); }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { messages.accept(message.get(), false); }
}
