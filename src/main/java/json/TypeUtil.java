package json;

import java.lang.reflect.Type;

import com.squareup.moshi.internal.Util;

/**
 * Type helpers of the json types: canonical forms come from Moshi's Util; the printing and the
 * primitive check are written here because Moshi keeps its own package-private.
 */
public final class TypeUtil {
    public static final Type[] EMPTY_TYPE_ARRAY = Util.EMPTY_TYPE_ARRAY;

    private TypeUtil() {
    }

    public static Type canonicalize(Type type) {
        return Util.canonicalize(type);
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
