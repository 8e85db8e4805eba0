/* Stand-in for a Forge server: loads the mod and runs its commands, one action a line from standard input. */
package example;

import com.example.txhz.TxhzMod;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExampleServer {
    private static final GameProfile STEVE = new GameProfile(UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), "Steve");

    public static void main(String[] args) throws Exception {
        String modId;
        try (InputStream toml = ExampleServer.class.getResourceAsStream("/META-INF/mods.toml")) {
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.readAllBytes(), StandardCharsets.UTF_8));
            modId = m.find() ? m.group(1) : null;
        }
        if (modId == null || !modId.equals(TxhzMod.class.getAnnotation(Mod.class).value())) {
            throw new IllegalStateException("No @Mod class for mod id " + modId);
        }
        // The mod is constructed directly here; Forge instead finds @Mod classes and constructs
        // them through its loader.
        new TxhzMod();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        ServerPlayer steve = new ServerPlayer(new MinecraftServer(), STEVE, new CompoundTag());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(steve));
        System.out.println("Loaded mod " + modId + "; Steve is online");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            boolean console = line.startsWith("console /");
            // Steve always has permission level 4 here, whereas a Minecraft player's level follows
            // operator status.
            CommandSourceStack source = new CommandSourceStack(console ? null : steve, 4,
                    (message, failure) -> System.out.println((failure ? "  failure: " : "  ") + message.getString()));
            try {
                if (line.startsWith("/") || console) {
                    dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
                } else if (line.startsWith("tab /")) {
                    System.out.println("  completions: " + dispatcher.getCompletionSuggestions(line.substring(5), source).join());
                } else if (line.equals("die")) {
                    ServerPlayer respawned = new ServerPlayer(steve.m_20194_(), STEVE, new CompoundTag());
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, steve, true));
                    steve = respawned;
                } else if (line.equals("restart")) {
                    // Teams are lost over a restart here, since the new server's scoreboard starts
                    // empty, unlike Minecraft, which saves scoreboard teams with the world.
                    steve = new ServerPlayer(new MinecraftServer(), STEVE, steve.getPersistentData().m_6426_());
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(steve));
                } else {
                    System.out.println("  unknown action; use /<command>, console /<command>, tab /<input>, die or restart");
                }
            } catch (CommandSyntaxException e) {
                System.out.println("  failure: " + e.getMessage());
            }
            PlayerTeam team = steve.m_20194_().m_129896_().m_83500_(steve.m_6302_());
            System.out.println("  tab list: " + (team == null ? "Steve" : team.getPrefix() + "Steve" + team.getSuffix()));
            System.out.println("  txhz: " + steve.getPersistentData().m_128469_("txhz"));
        }
    }
}
