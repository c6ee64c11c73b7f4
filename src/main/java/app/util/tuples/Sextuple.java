/*
 * Six-value tuple with null-tolerant equality and hashing over a through f in order. Fields c and
 * d hold boxed Kotlin ULongArray values. A ULongArray compares and hashes by its backing long
 * array's identity, so two tuples whose arrays have equal contents but are different instances are
 * not equal.
 */
package app.util.tuples;

import kotlin.ULongArray;

import kotlin.jvm.internal.Intrinsics;

public final class Sextuple {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * Parameters are typed Integer and ULongArray, but the fields are stored as Object, so equals and
     * hashCode treat all six alike.
     */
    public Sextuple(Integer a, Integer b, ULongArray c, ULongArray d, Integer e, Integer f) {
        // The fields keep the given references, so a later change to either ULongArray's contents
        // shows through this tuple.
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Sextuple)) return false;
        Sextuple object = (Sextuple) other;
        if (!Intrinsics.areEqual(this.a, object.a)) return false;
        if (!Intrinsics.areEqual(this.b, object.b)) return false;
        if (!Intrinsics.areEqual(this.c, object.c)) return false;
        if (!Intrinsics.areEqual(this.d, object.d)) return false;
        if (!Intrinsics.areEqual(this.e, object.e)) return false;
        if (!Intrinsics.areEqual(this.f, object.f)) return false;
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
        int hashCode4 = d == null ? 0 : d.hashCode();
        Object e = this.e;
        int hashCode5 = e == null ? 0 : e.hashCode();
        Object f = this.f;
        if (f != null) hash = f.hashCode();
        // Same 31-multiplier fold as Quadruple, stretched to six values with null counted as 0.
        // For hashes 1 through 6: 31810*31+5 = 986115, then 986115*31+6 = 30569571. Overflow wraps
        // in int arithmetic.
        return hash + (hashCode5 + (hashCode4 + (hashCode3 + (hashCode2 + hashCode * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Sextuple(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ", e=" + this.e + ", f=" + this.f + ")";
    }

}
