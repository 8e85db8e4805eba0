/*
 * Resolves user-typed color names or hex codes to 24-bit RGB integers and wraps them as chat text
 * colors. A static table built once at class load maps lowercase English names, aliases and
 * Chinese names to RGB values. parseColor tries hex syntax first, then that table, then a
 * ChatFormatting lookup, and the table's keys also feed command suggestions.
 */
package com.example.txhz;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;

public class ColorUtil {
    /**
     * put stores keys lowercased, so lookups must lowercase too; several names share one value,
     * e.g. gold, orange, 金 and 橙 all map to 0xFFAA00.
     */
    private static final Map<String, Integer> NAME_TO_RGB = new HashMap<>();
    static {
        put("black", 0x000000);
        put("dark_blue", 0x0000AA);
        put("dark_green", 0x00AA00);
        put("dark_aqua", 0x00AAAA);
        put("dark_red", 0xAA0000);
        put("dark_purple", 0xAA00AA);
        put("gold", 0xFFAA00);
        put("gray", 0xAAAAAA);
        put("dark_gray", 0x555555);
        put("blue", 0x5555FF);
        put("green", 0x55FF55);
        put("aqua", 0x55FFFF);
        put("red", 0xFF5555);
        put("light_purple", 0xFF55FF);
        put("yellow", 0xFFFF55);
        put("white", 0xFFFFFF);

        // 追加常用别名（英文）
        put("purple", 0xAA00AA);
        put("magenta", 0xFF55FF);
        put("orange", 0xFFAA00);
        put("cyan", 0x55FFFF);
        put("pink", 0xFF77FF);

        // 追加常用中文
        put("黑", 0x000000);
        put("黑色", 0x000000);

        put("深蓝", 0x0000AA);
        put("深绿", 0x00AA00);
        put("深青", 0x00AAAA);
        put("深红", 0xAA0000);
        put("深紫", 0xAA00AA);

        put("金", 0xFFAA00);
        put("金色", 0xFFAA00);
        put("橙", 0xFFAA00);
        put("橙色", 0xFFAA00);

        put("灰", 0xAAAAAA);
        put("灰色", 0xAAAAAA);

        put("深灰", 0x555555);

        put("蓝", 0x5555FF);
        put("蓝色", 0x5555FF);

        put("绿", 0x55FF55);
        put("绿色", 0x55FF55);

        put("青", 0x55FFFF);
        put("青色", 0x55FFFF);
        put("水色", 0x55FFFF);

        put("红", 0xFF5555);
        put("红色", 0xFF5555);
        put("品红", 0xFF55FF);
        put("粉", 0xFF77FF);
        put("粉色", 0xFF77FF);

        put("黄", 0xFFFF55);
        put("黄色", 0xFFFF55);

        put("白", 0xFFFFFF);
        put("白色", 0xFFFFFF);
    }

    private static void put(String name, int rgb) { NAME_TO_RGB.put(name.toLowerCase(Locale.ROOT), rgb); }
    /**
     * Returns the map's live key-set view, not a snapshot; suggestColors adds it into its own list
     * before appending extras.
     */
    public static Collection<String> suggestableColorNames() { return NAME_TO_RGB.keySet(); }

    /**
     * Returns null rather than throwing on bad input. Examples: " #FF66CC " trims and lowercases
     * to "#ff66cc", and "ff66cc" parses as hex to 0xFF66CC; "#FFF" has three digits and yields
     * null; "Red" becomes "red" and hits the table at 0xFF5555.
     */
    public static Integer parseColor(String arg) {
        if (arg == null) return null;
        String a = arg.trim().toLowerCase(Locale.ROOT);
        if (a.startsWith("#")) {
            a = a.substring(1);
            if (a.length() == 6) {
                try { return Integer.parseInt(a, 16); } catch (NumberFormatException e) { return null; }
            }
            return null;
        }
        Integer rgb = NAME_TO_RGB.get(a);
        if (rgb != null) return rgb;
        try {
            // Last resort for names not in the table; any Throwable raised here is swallowed, so
            // the method still ends in null.
            ChatFormatting fmt = ChatFormatting.m_126657_(arg);
            if (fmt != null && fmt.m_126665_() != null) return fmt.m_126665_();
        } catch (Throwable ignored) {}
        return null;
    }

    public static TextColor toTextColor(Integer rgb) {
        if (rgb == null) return null;
        return TextColor.m_131266_(rgb);
    }
}
