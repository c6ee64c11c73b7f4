/*
 * Three sign cases, declared in the order positive, negative, zero.
 */
package app.util.tuples;

public enum Sign {

    POSITIVE(),
    NEGATIVE(),
    ZERO()

}
