/*
 * Drives the mod through its commands and the Forge event bus, then checks the scoreboard team
 * holding Alex, the "txhz" compound in persistent data and the feedback messages. Commands are
 * registered once into the static DISPATCHER. JUnit makes a new instance for each test, so each
 * test's alex is on a fresh server with an empty scoreboard, empty data and no messages.
 */
package com.example.txhz;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TxhzModTest {
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static final GameProfile ALEX = new GameProfile(UUID.randomUUID(), "Alex");
    final List<String> messages = new ArrayList<>();
    ServerPlayer alex = player(new CompoundTag());

    @BeforeAll
    static void load() {
        new TxhzMod();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    static ServerPlayer player(CompoundTag data) { return new ServerPlayer(new MinecraftServer(), ALEX, data); }

    CommandSourceStack source(ServerPlayer player, int level) {
        // Records each message in order, a failure with a leading "!", so one list checks both the
        // outcome and the wording.
        return new CommandSourceStack(player, level, (m, failure) -> messages.add((failure ? "!" : "") + m.getString()));
    }

    /**
     * Returns the command's result, which the tests expect to be 1 when a setting is applied and 0
     * when input is refused.
     */
    int run(String command) throws CommandSyntaxException { return DISPATCHER.execute(command, source(alex, 2)); }

    /**
     * Finds the team by the player name "Alex" on that player's own server, or null. The team's
     * own name can differ, as the team "red" later shows.
     */
    static PlayerTeam team(ServerPlayer player) { return player.m_20194_().m_129896_().m_83500_("Alex"); }

    /**
     * Gives a new empty compound when "txhz" is missing, so "{}" means nothing is saved.
     */
    static CompoundTag data(ServerPlayer player) { return player.getPersistentData().m_128469_("txhz"); }

    Suggestions complete(String input) { return assertDoesNotThrow(() -> DISPATCHER.getCompletionSuggestions(input, source(alex, 2)).join()); }

    @Test
    void titleIsStoredAndShownWithOnlyTheTextStyled() throws Exception {
        assertEquals(1, run("tx VIP gold bold"));
        // Only VIP carries the gold colour and bold; the brackets and the trailing space stay
        // plain.
        assertEquals("[<#FFAA00 bold:VIP>] ", team(alex).getPrefix().toString());
        assertEquals("VIP", data(alex).m_128461_("prefixText"));
        assertEquals(List.of("已设置头衔为: VIP（加粗）"), messages);
    }

    @Test
    void tagIsShownAfterTheName() throws Exception {
        run("hz star #FF66CC");
        assertEquals(" <#FF66CC:star>", team(alex).getSuffix().toString());
    }

    @Test
    void clearingRemovesOnlyItsPartThenTheTeam() throws Exception {
        run("tx VIP gold");
        run("hz star red");
        // Saved now because team() gives null once both parts are cleared, and this name is then
        // the only way to look the team up on the scoreboard.
        String name = team(alex).getName();
        run("sctx");
        assertEquals("", team(alex).getPrefix().getString());
        assertEquals(" star", team(alex).getSuffix().getString());
        run("schz");
        assertNull(team(alex));
        assertNull(alex.m_20194_().m_129896_().m_83489_(name));
        assertEquals("{}", data(alex).toString());
        run("tx VIP gold");
        var board = alex.m_20194_().m_129896_();
        // Alex goes onto a team the mod did not make. sctx must leave that team with Alex on it,
        // while no team under the earlier name remains.
        board.m_6546_("Alex", board.m_83492_("red"));
        run("sctx");
        assertNull(board.m_83489_(name));
        assertEquals("red", team(alex).getName());
    }

    @Test
    void completionsFollowTheArgumentPosition() {
        assertTrue(complete("tx VIP ").texts().containsAll(List.of("gold", "金色", "#FF66CC")));
        // Start 7 is the index of "go" in "tx VIP go", so the one match replaces just that word.
        assertEquals(new Suggestions(7, List.of("gold")), complete("tx VIP go"));
        assertEquals(List.of("bold", "加粗", "粗体"), complete("hz VIP gold ").texts());
        assertEquals(List.of(), complete("tx VIP gold bold x").texts());
    }

    @Test
    void loginRebuildsTheTeamFromPersistentData() throws Exception {
        run("tx VIP gold");
        // A copy of the saved data, put on a player of a new server that has no teams yet, acts as
        // a rejoin after a restart.
        ServerPlayer back = player(alex.getPersistentData().m_6426_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(back));
        assertEquals("[VIP] ", team(back).getPrefix().getString());
    }

    @Test
    void onlyDeathCopiesTheSettingsToTheNewPlayer() throws Exception {
        run("hz star red");
        ServerPlayer respawned = player(new CompoundTag());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, alex, true));
        assertEquals(" star", team(respawned).getSuffix().getString());
        ServerPlayer returned = player(new CompoundTag());
        // A clone that is not from death copies nothing, so the data stays empty and no team is
        // made.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, alex, false));
        assertEquals("{}", returned.getPersistentData().toString());
        assertNull(team(returned));
    }

    @Test
    void badInputIsRefusedAndKeepsTheTitle() throws Exception {
        run("tx VIP gold");
        // The cases are a missing colour, a fourth word, a third word other than bold, a
        // three-digit hex and an unknown name. The first two give the format error, the third the
        // bold error and the last two the colour error.
        for (String bad : List.of("tx VIP", "tx a b bold c", "tx a red big", "tx a #fff", "tx a nosuch")) {
            assertEquals(0, run(bad), bad);
        }
        assertEquals(List.of("已设置头衔为: VIP", "!格式错误：/tx <文本> <颜色> [bold|加粗|粗体]",
                "!格式错误：/tx <文本> <颜色> [bold|加粗|粗体]", "!第3段仅允许 bold/加粗/粗体。",
                "!颜色无效。示例：#FF66CC、red、蓝色、金色、深紫", "!颜色无效。示例：#FF66CC、red、蓝色、金色、深紫"), messages);
        assertEquals("[VIP] ", team(alex).getPrefix().getString());
    }

    @Test
    void consoleAndNonOperatorsCannotSetTitles() throws Exception {
        assertEquals(0, DISPATCHER.execute("tx VIP gold", source(null, 4)));
        assertEquals(List.of("!该指令只能由玩家执行。"), messages);
        for (String command : List.of("tx VIP gold", "hz VIP gold", "sctx", "schz")) {
            // At level 1 each command's requirement hides it, and the dispatcher here then throws
            // as for an unknown command.
            assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute(command, source(alex, 1)));
        }
    }

    @Test
    void parseColorForms() {
        assertEquals(0xFF66CC, ColorUtil.parseColor("#ff66cc"));
        assertEquals(0xFFAA00, ColorUtil.parseColor("GOLD"));
        assertEquals(0xAA00AA, ColorUtil.parseColor("深紫"));
        assertNull(ColorUtil.parseColor("#gggggg"));
        assertNull(ColorUtil.parseColor(null));
    }

    @Test
    void textIsQuotedStrippedAndCut() throws Exception {
        run("tx \"gold star\" red");
        assertEquals("gold st", data(alex).m_128461_("prefixText"));
        run("tx §cVIP red");
        assertEquals("VIP", data(alex).m_128461_("prefixText"));
        // Eight emoji outside the BMP become seven, so the limit counts code points, not UTF-16
        // units.
        run("tx 😀😀😀😀😀😀😀😀 red");
        assertEquals("😀".repeat(7), data(alex).m_128461_("prefixText"));
    }
}
