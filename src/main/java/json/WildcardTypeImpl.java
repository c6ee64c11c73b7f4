/*
 * Represents a wildcard type with exactly one upper bound and at most one lower bound. The
 * constructor validates and canonicalizes the bounds, and the getters return fresh arrays.
 */
package json;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType {
    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // For example, two lower bounds, or zero or two upper bounds, throw
        // IllegalArgumentException.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }

        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            TypeUtil.checkNotPrimitive(lowerBounds[0]);
            // A lower bound is only allowed with Object as the upper bound, which is the form of
            // "? super X".
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = TypeUtil.canonicalize(lowerBounds[0]);
            // The upper bound is set to Object.class itself, not a canonicalized copy.
            this.upperBound = Object.class;
        } else {
            Objects.requireNonNull(upperBounds[0]);
            TypeUtil.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = TypeUtil.canonicalize(upperBounds[0]);
        }
    }

    @Override public Type[] getUpperBounds() {
        // A new one-element array is built on each call.
        return new Type[] { upperBound };
    }

    @Override public Type[] getLowerBounds() {
        // With no lower bound, a shared empty array is returned.
        return lowerBound != null ? new Type[] { lowerBound } : TypeUtil.EMPTY_TYPE_ARRAY;
    }

    @Override public boolean equals(Object other) {
        return other instanceof WildcardType
                && com.squareup.moshi.Types.equals(this, (WildcardType) other);
    }

    @Override public int hashCode() {
        // An absent lower bound contributes 1, so "?" and "? super X" hash differently.
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override public String toString() {
        if (lowerBound != null) {
            return "? super " + TypeUtil.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            // An Object upper bound with no lower bound prints as a bare "?".
            return "?";
        } else {
            return "? extends " + TypeUtil.typeToString(upperBound);
        }
    }
}
