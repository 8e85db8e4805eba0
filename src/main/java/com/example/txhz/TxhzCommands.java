/*
 * Defines four player commands: /tx and /hz set a prefix or suffix from one greedy argument
 * holding text, color and an optional bold word, while /sctx and /schz clear them. splitArgs
 * tokenizes that argument both for execution and for SMART_SUGGEST, which reads the partly typed
 * argument to offer colors in the second position and bold aliases in the third. execSet validates
 * the token count, bold word and color through ColorUtil before handing the sanitized text to
 * PrefixManager, which stores it and updates the scoreboard team.
 */
package com.example.txhz;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TxhzCommands {
    /**
     * Accepts one English and two Chinese spellings, case-insensitive after trimming; null is
     * simply false.
     */
    private static boolean isBoldAlias(String s) {
        if (s == null) return false;
        String k = s.trim().toLowerCase();
        return k.equals("bold") || k.equals("加粗") || k.equals("粗体");
    }
    /**
     * Splits on spaces, treating a double-quoted run as one token without its quotes. Example:
     * "\"Big Boss\" red bold" gives [Big Boss, red, bold]; repeated spaces produce no empty
     * tokens, while "\"\"" yields one empty token and an unclosed quote runs to the end of input.
     */
    private static List<String> splitArgs(String s){
        List<String> out = new ArrayList<>();
        if (s==null) return out;
        int i=0, n=s.length();
        while (i<n){
            while (i<n && s.charAt(i)==' ') i++;
            if (i>=n) break;
            if (s.charAt(i)=='"'){
                i++;
                StringBuilder sb = new StringBuilder();
                while (i<n && s.charAt(i)!='"') sb.append(s.charAt(i++));
                if (i<n && s.charAt(i)=='"') i++;
                out.add(sb.toString());
            } else {
                int j=i;
                while (j<n && s.charAt(j)!=' ') j++;
                out.add(s.substring(i,j));
                i=j;
            }
        }
        return out;
    }
    /**
     * Works on the raw text after the argument start, because the greedy argument is still
     * incomplete while the user types.
     */
    private static final SuggestionProvider<CommandSourceStack> SMART_SUGGEST = (ctx, builder) -> {
        String input = builder.getInput();
        int start = builder.getStart();
        String args = input.substring(start);

        // Compute token list and determine if the last token position has ended with space.
        List<String> tokens = splitArgs(args);
        // The trailing space separates a finished token from one still being typed: "Hero" and
        // "Hero " both give one token.
        boolean endsWithSpace = args.endsWith(" ");

        // Determine replacement offset: if last char is not a space, find start of current token
        int replaceOffsetInArgs;
        // Scans back from the end, toggling a flag at each quote so that spaces inside a quoted
        // run do not end the token. Example: with args "Hero re" the scan stops at index 4, so
        // replacement starts at 5 and suggestions replace "re".
        if (!endsWithSpace){
            // find last space not inside quotes
            int pos = args.length()-1;
            boolean inQuote=false;
            for (; pos>=0; pos--){
                char c = args.charAt(pos);
                if (c=='"') inQuote=!inQuote;
                if (!inQuote && c==' ') break;
            }
            replaceOffsetInArgs = pos+1; // offset inside args where current token begins
        } else {
            // current token is empty; new suggestions should be appended at end
            replaceOffsetInArgs = args.length();
        }

        // Map states:
        // tokens.size()==1 && endsWithSpace => after the text arg finished -> suggest colors (token index 1)
        // tokens.size()==2 && !endsWithSpace => currently typing color -> suggest colors
        // (tokens.size()==3 && !endsWithSpace) || (tokens.size()==2 && endsWithSpace) => after color -> suggest bold aliases

        // If user typed "<text> " (one token then space) -> show color suggestions
        if (tokens.size()==1 && endsWithSpace){
            return suggestColors(builder.createOffset(start + replaceOffsetInArgs));
        }

        // If user typed "<text> <color_in_progress>" (two tokens, last not ending with space) -> show color suggestions for current color token
        if (tokens.size()==2 && !endsWithSpace){
            return suggestColors(builder.createOffset(start + replaceOffsetInArgs));
        }

        // If user typed "<text> <color> " (two tokens + trailing space) OR user typed three tokens being edited -> show bold aliases
        if ((tokens.size()==2 && endsWithSpace) || (tokens.size()==3 && !endsWithSpace)) {
            return SharedSuggestionProvider.m_82970_(List.of("bold","加粗","粗体"), builder.createOffset(start + replaceOffsetInArgs));
        }

        // fallback: suggest nothing
        return builder.buildFuture();
    };

    /**
     * Offers every table name plus a few fixed hex samples, built in a new list so the color table
     * itself is left unchanged.
     */
    private static CompletableFuture<Suggestions> suggestColors(SuggestionsBuilder b) {
        List<String> sug = new ArrayList<>();
        sug.addAll(ColorUtil.suggestableColorNames());
        sug.add("#FFFFFF");
        sug.add("#FF66CC");
        sug.add("#FFAA00");
        sug.add("#55FFFF");
        sug.add("#FF5555");
        sug.add("#FFFF55");
        return SharedSuggestionProvider.m_82970_(sug, b);
    }

    /**
     * Every command requires m_6761_(2) on the source; /tx and /hz share SMART_SUGGEST and differ
     * only in the isPrefix flag passed to execSet.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("tx")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82129_("args", StringArgumentType.greedyString()).suggests(SMART_SUGGEST)
                                .executes(ctx -> execSet(ctx, true)))
        );
        dispatcher.register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("hz")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82129_("args", StringArgumentType.greedyString()).suggests(SMART_SUGGEST)
                                .executes(ctx -> execSet(ctx, false)))
        );
        dispatcher.register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("sctx")
                        .requires(src -> src.m_6761_(2))
                        .executes(TxhzCommands::execClearPrefix)
        );
        dispatcher.register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("schz")
                        .requires(src -> src.m_6761_(2))
                        .executes(TxhzCommands::execClearSuffix)
        );
    }

    /**
     * Returns 1 on success and 0 after sending an error message; a source for which m_81375_
     * throws is answered with a message rather than a command failure.
     */
    private static int execSet(CommandContext<CommandSourceStack> ctx, boolean isPrefix){
        ServerPlayer sp;
        try { sp = ctx.getSource().m_81375_(); } catch (Exception e) {
            ctx.getSource().m_81352_(Component.m_237113_("该指令只能由玩家执行。"));
            return 0;
        }
        String args = StringArgumentType.getString(ctx, "args").trim();
        List<String> tokens = splitArgs(args);
        // Allows exactly text, color and an optional bold word; "VIP" alone or four tokens is a
        // format error.
        if (tokens.size()<2 || tokens.size()>3){
            ctx.getSource().m_81352_(Component.m_237113_("格式错误：/" + (isPrefix?"tx":"hz") + " <文本> <颜色> [bold|加粗|粗体]"));
            return 0;
        }

        String text = tokens.get(0).trim();
        String colorStr = tokens.get(1).trim();
        boolean bold = false;
        if (tokens.size()==3){
            if (isBoldAlias(tokens.get(2))) bold = true;
            else {
                ctx.getSource().m_81352_(Component.m_237113_("第3段仅允许 bold/加粗/粗体。"));
                return 0;
            }
        }

        // The color is checked before anything is stored, so an invalid color leaves the existing
        // prefix or suffix untouched.
        Integer rgb = ColorUtil.parseColor(colorStr);
        if (rgb == null) {
            ctx.getSource().m_81352_(Component.m_237113_("颜色无效。示例：#FF66CC、red、蓝色、金色、深紫"));
            return 0;
        }
        // The stored and echoed text is the result of Sanitize.limitAndStrip with 7, not the raw
        // token.
        String finalText = Sanitize.limitAndStrip(text, 7);
        if (isPrefix) {
            PrefixManager.setPrefix(sp, finalText, rgb, bold);
            Component msg = Component.m_237113_("已设置头衔为: " + finalText + (bold ? "（加粗）" : ""));
            ctx.getSource().m_288197_(() -> msg, true);
        } else {
            PrefixManager.setSuffix(sp, finalText, rgb, bold);
            Component msg = Component.m_237113_("已设置后缀为: " + finalText + (bold ? "（加粗）" : ""));
            ctx.getSource().m_288197_(() -> msg, true);
        }
        return 1;
    }

    private static int execClearPrefix(CommandContext<CommandSourceStack> ctx){
        ServerPlayer sp;
        try { sp = ctx.getSource().m_81375_(); } catch (Exception e) {
            ctx.getSource().m_81352_(Component.m_237113_("该指令只能由玩家执行。"));
            return 0;
        }
        // Succeeds even when no prefix was set; PrefixManager then finds no team to change unless
        // a suffix remains.
        PrefixManager.clearPrefix(sp);
        ctx.getSource().m_288197_(() -> Component.m_237113_("已清除头衔。"), true);
        return 1;
    }
    private static int execClearSuffix(CommandContext<CommandSourceStack> ctx){
        ServerPlayer sp;
        try { sp = ctx.getSource().m_81375_(); } catch (Exception e) {
            ctx.getSource().m_81352_(Component.m_237113_("该指令只能由玩家执行。"));
            return 0;
        }
        PrefixManager.clearSuffix(sp);
        ctx.getSource().m_288197_(() -> Component.m_237113_("已清除后缀。"), true);
        return 1;
    }
}
