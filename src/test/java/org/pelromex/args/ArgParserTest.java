/*
 * Exercises the parser through the static DSL. It checks words mixed with flags and options, the
 * help layout, and the three rejections parse makes.
 */
package org.pelromex.args;

import static org.junit.jupiter.api.Assertions.*;
import static org.pelromex.args.ArgParser.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class ArgParserTest {

    @Test
    void parsesOptionsAndWords() throws ArgParserException {
        final var parser = new ArgParser(flag("", () -> true, "v", "verbose"), flag("", () -> "q", "q", "quiet"),
                option("", Integer::parseInt, "n", "lines"), option("", s -> s, "o"));
        // "--lines" consumes "3", so "3" is not a word, and the remaining words keep their order.
        assertEquals(List.of("copy", "a", "b"), parser.parse("copy", "-v", "a", "--lines", "3", "--quiet", "b"));
        assertEquals(true, parser.get("verbose"));
        // The short alias reads the value set through "--quiet".
        assertEquals("q", parser.get("q"));
        assertEquals(3, parser.get("n"));
        // "-o" was never given, so its value is still null.
        assertNull(parser.get("o"));
    }

    @Test
    void printsHelpInOrder() {
        final var out = new ByteArrayOutputStream();
        new ArgParser(text("Options:"), flag("say more", () -> true, "v", "verbose"),
                option("a".repeat(72) + "bcd", s -> s, "n")).printHelp(new PrintStream(out, true));
        // One-letter names take one dash and longer names two, joined by " | ". The description is
        // indented three spaces and, here, breaks after 72 characters.
        assertEquals("Options:\n-v | --verbose\n   say more\n-n\n   " + "a".repeat(72) + "\n   bcd\n", out.toString());
    }

    @Test
    void rejectsBadArguments() {
        final var parser = new ArgParser(option("", Integer::parseInt, "n", "lines"));
        assertEquals("unknown option: --nope",
                assertThrows(ArgParserException.class, () -> parser.parse("--nope")).getMessage());
        assertEquals("missing argument for: -n",
                assertThrows(ArgParserException.class, () -> parser.parse("-n")).getMessage());
        final var bad = assertThrows(ArgParserException.class, () -> parser.parse("--lines", "abc"));
        assertEquals("bad value for --lines: abc", bad.getMessage());
        // The parse exception keeps the conversion's NumberFormatException as its cause.
        assertInstanceOf(NumberFormatException.class, bad.getCause());
    }
}
