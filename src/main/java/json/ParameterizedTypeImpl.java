/*
 * Represents a parameterized type such as List<String>. The constructor checks the owner type
 * against the raw class and stores canonical copies of all parts. Equality is delegated to Moshi's
 * Types.equals, and the type arguments are defensively copied both when stored and when returned.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Require an owner type if the raw type needs it.
        if (rawType instanceof Class<?>) {
            // Null for top-level classes, so only nested classes may have an owner.
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();

            if (ownerType != null) {
                // For example, an owner of Map with raw type Map.Entry passes. An owner of Map
                // with raw type List throws, because List has no enclosing class.
                if (enclosingClass == null || com.squareup.moshi.Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException(
                            "unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                // A nested raw class must be given its owner.
                throw new IllegalArgumentException(
                        "unexpected owner type for " + rawType + ": " + ownerType);
            }
        }

        this.ownerType = ownerType == null ? null : TypeUtil.canonicalize(ownerType);
        this.rawType = TypeUtil.canonicalize(rawType);
        // Copying keeps later changes to the caller's array from changing this type.
        this.typeArguments = typeArguments.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            // A null argument throws NullPointerException, and primitives are rejected before
            // canonicalizing.
            Objects.requireNonNull(this.typeArguments[t]);
            TypeUtil.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = TypeUtil.canonicalize(this.typeArguments[t]);
        }
    }

    @Override public Type[] getActualTypeArguments() {
        // A fresh copy is returned, so callers cannot modify the stored arguments.
        return typeArguments.clone();
    }

    @Override public Type getRawType() {
        return rawType;
    }

    @Override public Type getOwnerType() {
        return ownerType;
    }

    @Override public boolean equals(Object other) {
        return other instanceof ParameterizedType
                && com.squareup.moshi.Types.equals(this, (ParameterizedType) other);
    }

    @Override public int hashCode() {
        // A missing owner contributes 0 to the XOR.
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override public String toString() {
        // The capacity is a guess of 30 characters per type.
        StringBuilder result = new StringBuilder(30 * (typeArguments.length + 1));
        result.append(TypeUtil.typeToString(rawType));

        if (typeArguments.length == 0) {
            // With no arguments, only the raw type's name is returned, with no angle brackets.
            return result.toString();
        }

        result.append("<").append(TypeUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            result.append(", ").append(TypeUtil.typeToString(typeArguments[i]));
        }
        return result.append(">").toString();
    }
}
