/*
 * Immutable pair holding the quotient and remainder of a big-integer division; neither part may be
 * null. Equality compares both parts. The hash is the quotient's hash times 31 plus the
 * remainder's hash, so hashes 2 and 5 give 2*31+5 = 67.
 */
package app.util.tuples;

import com.ionspin.kotlin.bignum.integer.BigInteger;
import kotlin.jvm.internal.Intrinsics;

public final class DivisionResult {

    public final BigInteger quotient;
    public final BigInteger remainder;

    public DivisionResult(BigInteger quotient, BigInteger remainder) {
        // Each null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(quotient, "quotient");
        Intrinsics.checkNotNullParameter(remainder, "remainder");
        this.quotient  = quotient;
        this.remainder = remainder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DivisionResult)) return false;
        DivisionResult object = (DivisionResult) other;
        if (!Intrinsics.areEqual(this.quotient, object.quotient)) return false;
        if (!Intrinsics.areEqual(this.remainder, object.remainder)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int quoHash = this.quotient.hashCode();
        return this.remainder.hashCode() + quoHash * 31;
    }

    @Override
    public final String toString() {
        return "QuotientAndRemainder(quotient=" + this.quotient + ", remainder=" + this.remainder + ")";
    }

}
