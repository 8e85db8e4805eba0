/* Stand-in for brigadier, the command library: a small working replacement. */
package com.mojang.brigadier.suggestion;

import java.util.List;

/** The offered texts, each replacing the input from start on. */
public record Suggestions(int start, List<String> texts) {
}
