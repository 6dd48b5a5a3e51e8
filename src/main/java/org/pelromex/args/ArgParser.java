/*
 * Maps every name of every flag and option to its param when constructed, then walks the command
 * line once. Bare words are collected, and each dashed argument goes to the param registered under
 * its name with the dashes stripped. Flags and options keep their value in a shared base class,
 * read back through get by any of their names. Values persist in the params across calls to parse.
 * Help asks each param to print itself, in construction order.
 */
package org.pelromex.args;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Parses a command line against its params and prints their help.
 * Its static methods are the DSL for creating the params.
 */
public class ArgParser {

    private final Param[] params;
    /**
     * A name given twice maps to the later param, since addToMap uses put.
     */
    private final Map<String, Param> namesMap = new HashMap<>();

    /**
     * Creates a parser.
     * @param params the params, in the order their help is printed
     */
    public ArgParser(final Param... params) {
        // The array is kept as given, and its order is the order printHelp follows.
        this.params = params;
        for (final var param : params)
            param.addToMap(namesMap);
    }

    /**
     * Parses a command line, processing each named option.
     * @param args the command-line arguments
     * @return the freeform words, in order
     * @throws ArgParserException on an unknown option, a missing argument or a rejected value
     */
    public List<String> parse(final String... args) throws ArgParserException {
        final var words = new ArrayList<String>();
        // An option takes the next argument as its value even if that argument starts with a dash,
        // so "-n -v" gives n the text "-v".
        for (int i = 0; i < args.length; i++) {
            final var arg = args[i];
            // Removes one or two leading dashes, so "-lines" and "--lines" both look up "lines". A
            // dashless argument is looked up too, but it is only ever used as a word.
            final var name = arg.replaceFirst("^--?", "");
            final var param = namesMap.get(name);
            if (!arg.startsWith("-"))
                words.add(arg);
            else if (param instanceof NoArgParam<?> flag)
                flag.process(name);
            else if (!(param instanceof OneArgParam<?> option))
                throw new ArgParserException("unknown option: " + arg);
            else if (i + 1 == args.length)
                throw new ArgParserException("missing argument for: " + arg);
            else
                option.process(name, args[++i]);
        }
        return words;
    }

    /**
     * Gets the parsed value of an option.
     * @param key any of the option's names
     * @return the option's value, or null if it was not given
     */
    public Object get(final String key) {
        final var param = namesMap.get(key);
        if (param instanceof NoArgParam<?> flag)
            return flag.getValue();
        // An unknown name and a known param that was never given both yield null.
        return param instanceof OneArgParam<?> option ? option.getValue() : null;
    }

    /**
     * Prints the help of every param, in order.
     * @param ps the PrintStream to receive the help
     */
    public void printHelp(final PrintStream ps) {
        for (final var param : params)
            param.addHelp(ps);
    }

    /**
     * Creates a flag taking no argument.
     * @param desc the help description
     * @param fn gives the flag's value when it is given
     * @param names the flag's names, without dashes
     * @param <T> the type of the value
     * @return the flag
     */
    public static <T> NoArgParam<T> flag(final String desc, final Supplier<T> fn, final String... names) {
        // The supplier runs on every occurrence of the flag, and the last result is the one kept.
        return new Flag<>(desc, fn, names);
    }

    /**
     * Creates an option taking one argument.
     * @param desc the help description
     * @param fn converts the argument to the option's value, throwing to reject it
     * @param names the option's names, without dashes
     * @param <T> the type of the value
     * @return the option
     */
    public static <T> OneArgParam<T> option(final String desc, final Function<String, T> fn, final String... names) {
        // Any RuntimeException thrown by fn is rethrown by Option.process as an
        // ArgParserException.
        return new Option<>(desc, fn, names);
    }

    /**
     * Creates a decorative help line.
     * @param line the line, printed as it is
     * @return the decorative param
     */
    public static DecorativeParam text(final String line) {
        // Registers no names, so it can never be matched by parse or read by get; it only prints
        // its line.
        return new DecorativeParam() {
            @Override
            public void addToMap(final Map<String, Param> namesMap) {}

            @Override
            public void addHelp(final PrintStream ps) {
                ps.println(line);
            }
        };
    }

    /** What flags and options share: names, help and the value kept. */
    private abstract static class Named<T> {
        private final String desc;
        private final String[] names;
        /**
         * Stays null until process assigns it, and is never cleared afterwards.
         */
        T value;

        Named(final String desc, final String[] names) {
            this.desc = desc;
            this.names = names;
        }

        public void addToMap(final Map<String, Param> namesMap) {
            // Each alias maps to this same object, so every name reaches one shared value.
            for (final var name : names)
                namesMap.put(name, (Param) this);
        }

        public void addHelp(final PrintStream ps) {
            Param.formatTypicalHelp(ps, Param.formatNames(List.of(names)), desc);
        }

        public T getValue() {
            return value;
        }
    }

    private static final class Flag<T> extends Named<T> implements NoArgParam<T> {
        private final Supplier<T> fn;

        Flag(final String desc, final Supplier<T> fn, final String[] names) {
            super(desc, names);
            this.fn = fn;
        }

        @Override
        public void process(final String key) {
            // The supplier is called again each time the flag appears.
            value = fn.get();
        }
    }

    private static final class Option<T> extends Named<T> implements OneArgParam<T> {
        private final Function<String, T> fn;

        Option(final String desc, final Function<String, T> fn, final String[] names) {
            super(desc, names);
            this.fn = fn;
        }

        @Override
        public void process(final String key, final String arg) throws ArgParserException {
            // Only RuntimeExceptions are wrapped; the original is kept as the cause.
            try {
                value = fn.apply(arg);
            } catch (final RuntimeException e) {
                // Adds the dashes back to the name as it was typed. For example, "--lines abc"
                // gives "bad value for --lines: abc".
                throw new ArgParserException("bad value for " + Param.formatNames(List.of(key)) + ": " + arg, e);
            }
        }
    }
}
