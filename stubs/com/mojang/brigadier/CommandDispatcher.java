// Stand-in for Brigadier's CommandDispatcher: a small working parser over the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /** Walks the tree word by word; a type's refusal is thrown when no other node matches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Command<S> command = null;
        // Runs of spaces count as one separator here, unlike Brigadier, which expects exactly one
        // space between words.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException refusal = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (!node.requirement.test(source)) continue;
                try {
                    Object value = node.parse(word);
                    if (value != null) { next = node; arguments.put(node.name, value); break; }
                } catch (CommandSyntaxException e) { refusal = e; }
            }
            if (next == null) throw refusal != null ? refusal : new CommandSyntaxException("Unknown or incomplete command");
            nodes = next.children;
            command = next.command;
        }
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, arguments));
    }
}
