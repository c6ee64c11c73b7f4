/*
 * Holds the big-integer arithmetic chosen by the library configuration, read once when the class
 * is initialized.
 */
package app.util.tuples;

import com.ionspin.kotlin.bignum.integer.BigIntegerArithmetic;
import com.ionspin.kotlin.bignum.integer.ConfigurationKt;

public abstract class RoundingDefaults {

    public static final BigIntegerArithmetic defaultMode = ConfigurationKt.getChosenArithmetic();

}
