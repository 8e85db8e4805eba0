/* Stand-in for brigadier, the command library: a small working replacement. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.function.Predicate;

/** T is the builder's own type, so that each call returns it. This stand-in keeps one child. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private Predicate<S> requirement = source -> true;
    private RequiredArgumentBuilder<S, ?> child;
    private Command<S> command;

    protected abstract T getThis();

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T then(RequiredArgumentBuilder<S, ?> child) {
        this.child = child;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Predicate<S> getRequirement() { return requirement; }
    public RequiredArgumentBuilder<S, ?> getChild() { return child; }
    public Command<S> getCommand() { return command; }
}
