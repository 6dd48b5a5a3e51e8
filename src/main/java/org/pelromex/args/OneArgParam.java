package org.pelromex.args;

/**
 * A parameter-based element of the command-line usage taking one argument.
 *
 * @param <T> the return type of the lambda which processes this argument.
 */
public non-sealed interface OneArgParam<T> extends Param {

    /**
     * Process the arguments in the lambda.
     * @param key the key to look for in the {@link ArgParser} map when getting the parsed results.
     * @param value the argument for this parameter in the command-line
     * @throws ArgParserException if the flag is set with needing an argument, but doesn't have one
     */
    void process(String key, String value) throws ArgParserException;

    /**
     * get the value of the argument by calling the lambda function.
     * @return the lambda's result
     */
    T getValue();
}
