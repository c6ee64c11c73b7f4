/*
 * Represents a generic array type such as T[]. The component is stored in canonical form, and
 * equality is delegated to Moshi's Types.equals.
 */
package json;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        // Canonicalizing here makes equals and hashCode work on one consistent form of the
        // component.
        this.componentType = TypeUtil.canonicalize(componentType);
    }

    @Override public boolean equals(Object obj) {
        return obj instanceof GenericArrayType
                && com.squareup.moshi.Types.equals(this, (GenericArrayType) obj);
    }

    @Override public int hashCode() {
        // Two arrays with equal components get the same hash.
        return componentType.hashCode();
    }

    @Override public String toString() {
        return TypeUtil.typeToString(componentType) + "[]";
    }

    @Override public Type getGenericComponentType() {
        return componentType;
    }
}
