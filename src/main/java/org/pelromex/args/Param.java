package org.pelromex.args;

import java.io.PrintStream;
import java.util.Map;

/**
 * A parameter-based element of the command-line usage.
 * Includes both Flags and decorative elements.
 *
 */
public sealed interface Param permits OneArgParam, NoArgParam, DecorativeParam {

    /**
     * For a real option, add it to the names map. For decorative option, does
     * nothing.
     * @param namesMap  the parser's names map
     */
    void addToMap(Map<String, Param> namesMap);

    /**
     * Add this option to the help-dump.
     * @param ps  the PrintStream to receive this option's help documentation
     */
    void addHelp(PrintStream ps);

    /**
     * An internal static method to format a list of key-names, which might include
     * both short and dashed names.
     * @param names the list of names for a flag
     * @return a string representation of the names
     */
    static String formatNames(final Iterable<String> names) {
        final var sb = new StringBuilder();
        boolean first = true;
        for (final var name : names) {
            // Separator goes between names only; an empty iterable yields an empty string.
            if (!first)
                sb.append(" | ");
            // Multi-character names get a double dash: "v" gives "-v", "verbose" gives
            // "--verbose".
            if (name.length() > 1)
                sb.append('-');
            sb.append('-');
            sb.append(name);
            first = false;
        }
        return sb.toString();
    }

    /**
     * An internal static method providing the typical help format of a parameter.
     * @param ps  the PrintStream to receive this option's help documentation
     * @param nameLine  the dashed-key name line to print
     * @param descline  the description line to print (will be re-wrapped)
     */
    static void formatTypicalHelp(final PrintStream ps, final String nameLine, final String descline) {
        ps.println(nameLine);
        // Every description line gets a three-space indent under the name line.
        if (descline.length() <= 72) {
            ps.print("   ");
            ps.println(descline);
        } else {
            // Longer descriptions are cut every 72 characters, even mid-word; 150 characters print
            // as 72, 72 and 6.
            int start = 0;
            int end = 72;
            while (start < descline.length()) {
                ps.print("   ");
                ps.println(descline.substring(start, end));
                start = end;
                // Clamping keeps the last substring inside the string.
                end = Math.min(end + 72, descline.length());
            }
        }
    }
}
