/* Stand-in for brigadier, the command library: a small working replacement. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Commands are a literal, optionally followed by one argument that takes the rest of the line. */
public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second command with the same literal replaces the first here; brigadier merges both
        // into one node.
        literals.put(command.getLiteral(), command);
    }

    /** Runs input, given without the leading "/". */
    public int execute(String input, S source) throws CommandSyntaxException {
        int space = input.indexOf(' ');
        LiteralArgumentBuilder<S> literal = find(space < 0 ? input : input.substring(0, space), source);
        if (literal == null) throw new CommandSyntaxException("Unknown command: " + input);
        if (space < 0) {
            if (literal.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
            return literal.getCommand().run(new CommandContext<>(source, Map.of()));
        }
        RequiredArgumentBuilder<S, ?> argument = literal.getChild();
        if (argument == null || argument.getCommand() == null) {
            throw new CommandSyntaxException("Incorrect argument for command: " + input);
        }
        Object value = argument.getType().parse(input.substring(space + 1));
        return argument.getCommand().run(new CommandContext<>(source, Map.of(argument.getName(), value)));
    }

    /** Completions for a partial input, given without the leading "/". */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int space = input.indexOf(' ');
        // Input with no space yet gets no suggestions here, while brigadier suggests the matching
        // command names.
        LiteralArgumentBuilder<S> literal = space < 0 ? null : find(input.substring(0, space), source);
        if (literal == null || literal.getChild() == null || literal.getChild().getSuggestionsProvider() == null) {
            return new SuggestionsBuilder(input, input.length()).buildFuture();
        }
        return literal.getChild().getSuggestionsProvider()
                .getSuggestions(new CommandContext<>(source, Map.of()), new SuggestionsBuilder(input, space + 1));
    }

    private LiteralArgumentBuilder<S> find(String name, S source) {
        LiteralArgumentBuilder<S> literal = literals.get(name);
        return literal != null && literal.getRequirement().test(source) ? literal : null;
    }
}
