/*
 * Builds a parser from a usage line, two flags and an integer option, then prints either the help
 * or the words with each parsed value. A parse failure prints its message followed by the help.
 */
import static org.pelromex.args.ArgParser.*;

import org.pelromex.args.ArgParser;
import org.pelromex.args.ArgParserException;

/** Parses its arguments and prints what it found, or the help. */
public class Example {

    /**
     * Runs the example.
     * @param args the command line
     */
    public static void main(final String[] args) {
        final var parser = new ArgParser(
                text("Usage: Example [options] words..."),
                flag("print this help", () -> true, "h", "help"),
                flag("say more", () -> true, "v", "verbose"),
                option("the number of lines", Integer::parseInt, "n", "lines"));
        try {
            final var words = parser.parse(args);
            // The help flag's value stays null unless -h or --help appeared, because a flag only
            // gets a value when it is processed.
            if (parser.get("help") != null)
                parser.printHelp(System.out);
            else
                System.out.println("words " + words + ", verbose " + parser.get("verbose") + ", lines " + parser.get("lines"));
        } catch (final ArgParserException e) {
            System.out.println(e.getMessage());
            parser.printHelp(System.out);
        }
    }
}
