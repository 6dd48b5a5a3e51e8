package org.pelromex.args;

/**
 * Signals that a command-line argument is bad.
 */
public class ArgParserException extends Exception {

    /**
     * Constructs an ArgParserException with a descriptive message and a cause.
     * @param desc the descriptive message
     * @param cause the cause of the exception
     */
    public ArgParserException(final String desc, final Throwable cause) {
        // The cause stays reachable through getCause, so the underlying failure is not lost.
        super(desc, cause);
    }

    /**
     * Constructs an ArgParserException with a descriptive message.
     * @param desc the descriptive message
     */
    public ArgParserException(final String desc) {
        super(desc);
    }

}
