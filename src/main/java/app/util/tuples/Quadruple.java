/*
 * Immutable four-value tuple. Equality and hashing are null-tolerant and cover a, b, c and d in
 * that order, so two tuples with the same values in a different order are not equal.
 */
package app.util.tuples;

import kotlin.jvm.internal.Intrinsics;

public final class Quadruple {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public Quadruple(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Quadruple)) return false;
        Quadruple object = (Quadruple) other;
        if (!Intrinsics.areEqual(this.a, object.a)) return false;
        if (!Intrinsics.areEqual(this.b, object.b)) return false;
        if (!Intrinsics.areEqual(this.c, object.c)) return false;
        if (!Intrinsics.areEqual(this.d, object.d)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object a = this.a;
        int hash = 0;
        int hashCode = a == null ? 0 : a.hashCode();
        Object b = this.b;
        int hashCode2 = b == null ? 0 : b.hashCode();
        Object c = this.c;
        int hashCode3 = c == null ? 0 : c.hashCode();
        Object d = this.d;
        if (d != null) hash = d.hashCode();
        // Folds the four hashes from left to right, multiplying by 31 before each add and counting
        // null as 0. For hashes 1, 2, 3 and 4: ((1*31+2)*31+3)*31+4 = 31810. Large values wrap
        // silently in int arithmetic.
        return hash + (hashCode3 + (hashCode2 + hashCode * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Quadruple(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ")";
    }

}
