/* Stand-in for Minecraft (the host game): a plain replacement that lets the mod run. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /** Each part's text, a styled one as <#RRGGBB bold:text>. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style.equals(Style.f_131099_) ? text : "<" + style + ":" + text + ">");
        for (Component sibling : siblings) out.append(sibling);
        return out.toString();
    }
}
