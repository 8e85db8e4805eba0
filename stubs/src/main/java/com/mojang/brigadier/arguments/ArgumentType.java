/* Stand-in for brigadier, the command library: a small working replacement. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Parses the rest of the input, from where the argument starts. */
    T parse(String rest) throws CommandSyntaxException;
}
