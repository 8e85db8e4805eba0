/*
 * Stores each player's prefix and suffix settings in a txhz compound inside the player's
 * persistent data and mirrors them onto a per-player scoreboard team whose prefix and suffix
 * decorate the name. Setters and clearers edit the compound and then call applyFor, which rebuilds
 * the team purely from what the compound holds, so it can be rerun at any time, such as on login
 * or respawn. When neither text is present, the team is dismantled instead.
 */
package com.example.txhz;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;

public class PrefixManager {
    private static final String ROOT = "txhz";
    private static final String KEY_PREFIX_TEXT = "prefixText";
    private static final String KEY_PREFIX_COLOR = "prefixColor";
    private static final String KEY_PREFIX_BOLD = "prefixBold";

    private static final String KEY_SUFFIX_TEXT = "suffixText";
    private static final String KEY_SUFFIX_COLOR = "suffixColor";
    private static final String KEY_SUFFIX_BOLD = "suffixBold";

    /**
     * Team name is the m_20149_ string with dashes removed, prefixed by "tx" and cut to 16
     * characters; a 32-character hex string thus yields "tx" plus its first 14 characters.
     */
    private static String teamNameFor(ServerPlayer sp) {
        String name = "tx" + sp.m_20149_().replace("-", "");
        if (name.length() > 16) name = name.substring(0, 16);
        return name;
    }

    /**
     * Moves the txhz compound from the old player object to the new one, so applyFor on the new
     * object finds the same settings.
     */
    public static void copyData(ServerPlayer from, ServerPlayer to) {
        CompoundTag src = from.getPersistentData().m_128469_(ROOT);
        to.getPersistentData().m_128365_(ROOT, src.m_6426_());
    }

    public static void setPrefix(ServerPlayer sp, String text, int colorRgb) {
        setPrefix(sp, text, colorRgb, false);
    }

    public static void setSuffix(ServerPlayer sp, String text, int colorRgb) {
        setSuffix(sp, text, colorRgb, false);
    }

    /**
     * Writes all three prefix keys together so text, color and bold stay consistent; putting the
     * compound back under ROOT keeps the edits stored whether or not it existed before, and
     * applyFor then refreshes the visible team at once.
     */
    public static void setPrefix(ServerPlayer sp, String text, int colorRgb, boolean bold) {
        CompoundTag root = sp.getPersistentData().m_128469_(ROOT);
        root.m_128359_(KEY_PREFIX_TEXT, text);
        root.m_128405_(KEY_PREFIX_COLOR, colorRgb);
        root.m_128379_(KEY_PREFIX_BOLD, bold);
        sp.getPersistentData().m_128365_(ROOT, root);
        applyFor(sp);
    }

    /**
     * Removes only the prefix keys; if a suffix remains, applyFor keeps the team with an empty
     * prefix, otherwise it dissolves it.
     */
    public static void clearPrefix(ServerPlayer sp) {
        CompoundTag root = sp.getPersistentData().m_128469_(ROOT);
        root.m_128473_(KEY_PREFIX_TEXT);
        root.m_128473_(KEY_PREFIX_COLOR);
        root.m_128473_(KEY_PREFIX_BOLD);
        sp.getPersistentData().m_128365_(ROOT, root);
        applyFor(sp);
    }

    public static void setSuffix(ServerPlayer sp, String text, int colorRgb, boolean bold) {
        CompoundTag root = sp.getPersistentData().m_128469_(ROOT);
        root.m_128359_(KEY_SUFFIX_TEXT, text);
        root.m_128405_(KEY_SUFFIX_COLOR, colorRgb);
        root.m_128379_(KEY_SUFFIX_BOLD, bold);
        sp.getPersistentData().m_128365_(ROOT, root);
        applyFor(sp);
    }

    public static void clearSuffix(ServerPlayer sp) {
        CompoundTag root = sp.getPersistentData().m_128469_(ROOT);
        root.m_128473_(KEY_SUFFIX_TEXT);
        root.m_128473_(KEY_SUFFIX_COLOR);
        root.m_128473_(KEY_SUFFIX_BOLD);
        sp.getPersistentData().m_128365_(ROOT, root);
        applyFor(sp);
    }

    /**
     * Does nothing when m_20194_ gives no server. Text that is absent or empty counts as not set.
     * Exceptions inside are printed to stderr and not rethrown, so callers of the setters never
     * see them.
     */
    public static void applyFor(ServerPlayer sp) {
        MinecraftServer server = sp.m_20194_();
        if (server == null) return;
        ServerScoreboard scoreboard = server.m_129896_();
        String teamName = teamNameFor(sp);

        CompoundTag root = sp.getPersistentData().m_128469_(ROOT);
        String prefixText = root.m_128461_(KEY_PREFIX_TEXT);
        String suffixText = root.m_128461_(KEY_SUFFIX_TEXT);

        final boolean hasPrefix = (prefixText != null && !prefixText.isEmpty());
        final boolean hasSuffix = (suffixText != null && !suffixText.isEmpty());

        try {
            if (!hasPrefix && !hasSuffix) {
                // 移除自定义队伍，恢复默认显示
                PlayerTeam team = scoreboard.m_83489_(teamName);
                if (team != null) {
                    // Leaves the team only if it is the player's current one, then deletes it once
                    // it has no members, so a player who already sits on another team is not
                    // moved.
                    if (scoreboard.m_83500_(sp.m_6302_()) == team) scoreboard.m_6519_(sp.m_6302_(), team);
                    if (team.m_6809_().isEmpty()) {
                        scoreboard.m_83475_(team);
                    }
                }
                return;
            }

            // 创建或获取队伍
            PlayerTeam team = scoreboard.m_83489_(teamName);
            // Reuses the existing team of this name, creating it on first use.
            if (team == null) team = scoreboard.m_83492_(teamName);

            // 处理 prefix（如果存在）
            if (hasPrefix) {
                // A missing color key falls back to white 0xFFFFFF.
                int rgb = root.m_128441_(KEY_PREFIX_COLOR) ? root.m_128451_(KEY_PREFIX_COLOR) : 0xFFFFFF;
                boolean bold = root.m_128471_(KEY_PREFIX_BOLD);
                TextColor color = TextColor.m_131266_(rgb);

                // Text "VIP" in red bold renders as "[VIP] ", with only the inner text styled and
                // the brackets plain.
                Component displayPrefix = Component
                        .m_237113_("[")
                        .m_7220_(Component.m_237113_(prefixText).m_130948_(Style.f_131099_.m_131148_(color).m_131136_(bold)))
                        .m_7220_(Component.m_237113_("] "));
                team.m_83360_(displayPrefix);
            } else {
                // 如果没有 prefix，则确保 team 的 prefix 为空
                team.m_83360_(Component.m_237119_());
            }

            // 处理 suffix（如果存在）
            if (hasSuffix) {
                int rgb = root.m_128441_(KEY_SUFFIX_COLOR) ? root.m_128451_(KEY_SUFFIX_COLOR) : 0xFFFFFF;
                boolean bold = root.m_128471_(KEY_SUFFIX_BOLD);
                TextColor color = TextColor.m_131266_(rgb);

                // 在名字后面添加空格再显示 suffix
                Component displaySuffix = Component.m_237113_(" ")
                        .m_7220_(Component.m_237113_(suffixText).m_130948_(Style.f_131099_.m_131148_(color).m_131136_(bold)));
                team.m_83365_(displaySuffix);
            } else {
                // 确保如果没有 suffix，则 suffix 被清空
                team.m_83365_(Component.m_237119_());
            }

            // 将玩家加入该队伍
            scoreboard.m_6546_(sp.m_6302_(), team);
        } catch (Exception e) {
            System.err.println("[TXHZ] applyFor() failed for " + sp.m_36316_().getName() + ": " + e);
            e.printStackTrace();
        }
    }
}
