/**
 * An entirely new commandline argument parsing library for Java.
 * <p>It uses JDK 17 features when possible. Here is what it does nicely:</p>
 * <ul>
 * <li>parses named options after a freeform command like a command-line utility should</li>
 * <li>provides a DSL for creating the options, to keep it readable</li>
 * <li>automatically creates the --help output</li>
 * </ul>
 *
 */
module org.pelromex.args {
    // Only this package is exported, so it is the module's whole public surface.
    exports org.pelromex.args;
}
