package org.pelromex.args;

/**
 * A parameter-based element of the command-line usage which is not sought in the map,
 *  used for providing extra documentation. This lets a user include subheadings and other
 *  helpful info in the documentation.
 *
 */
public non-sealed interface DecorativeParam extends Param {}
