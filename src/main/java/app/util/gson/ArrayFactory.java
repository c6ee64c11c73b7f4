/*
 * Lets Moshi read and write Java arrays: create returns an array adapter only for kind 0 and an
 * array type without qualifier annotations, else null so that Moshi asks its other factories.
 */
package app.util.gson;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Moshi adapter factory chosen by kind. Kind 0 makes the adapter of Java arrays ({@link
 * ArrayJsonAdapter}) for an array type without qualifier annotations; other kinds make none.
 */
public final class ArrayFactory implements JsonAdapter.Factory {
    public final int kind;

    public ArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (kind != 0) {
            return null;
        }
        Type elementType = componentType(type);
        // componentType gives null for any type that is not an array.
        if (elementType == null || !annotations.isEmpty()) {
            return null;
        }
        // The raw class is what ArrayJsonAdapter passes to Array.newInstance, so a List<String>[]
        // becomes a List array.
        Class<?> elementClass = Types.getRawType(elementType);
        JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
        // nullSafe turns a JSON null into a null array and back, instead of passing it to the
        // adapter.
        return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
    }

    private static Type componentType(Type type) {
        if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        if (type instanceof Class) {
            return ((Class<?>) type).getComponentType();
        }
        return null;
    }
}
