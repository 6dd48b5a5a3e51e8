package org.pelromex.args;

/**
 * A parameter-based element of the command-line usage taking no arguments.
 * For example, a boolean option that is enabled by saying "--verbose".
 *
 * @param <T> the return type of the lambda which processes this argument.
 */
public non-sealed interface NoArgParam<T> extends Param {

    /**
     * Process the option (in case side-effects are desired)
     * @param key the key to look for in the {@link ArgParser} map when getting the parsed results.
     * @throws ArgParserException  if the flag is set with needing an argument, but doesn't have one
     */
    void process(String key) throws ArgParserException;

    /**
     * gets the value of the argument by calling the lambda function.
     * @return the lambda's result
     */
    T getValue();
}
