package com.example.txhz;

public class Sanitize {
    /**
     * Drops each formatting code ('§' and the character after it), then keeps at most max
     * characters, counting a character outside the BMP as one, e.g. "§cgold star" with 7 gives
     * "gold st".
     */
    public static String limitAndStrip(String text, int max) {
        String plain = text.replaceAll("§.?", "");
        if (plain.codePointCount(0, plain.length()) <= max) return plain;
        return plain.substring(0, plain.offsetByCodePoints(0, max));
    }
}
