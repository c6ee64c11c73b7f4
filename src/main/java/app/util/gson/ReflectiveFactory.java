/*
 * Creates objects by reflection: kind 0 calls the no-argument Constructor held in target, and any
 * other kind invokes the static Method held in target with rawType and Object.class as arguments.
 */
package app.util.gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends com.bumptech.glide.c_2 {
    // 0 calls a constructor, otherwise a static factory method
    public final int kind;
    public final Object target;
    public final Class rawType;

    public ReflectiveFactory(Object target, Class rawType, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.rawType = rawType;
    }

    public final Object M() {
        try {
            switch (this.kind) {
                case 0:
                    return ((Constructor) this.target).newInstance();
                default:
                    // The null receiver works only for a static method that accepts two Class
                    // arguments.
                    return ((Method) this.target).invoke(null, this.rawType, Object.class);
            }
        } catch (Throwable ex) {
            // Any failure, including InvocationTargetException, reaches the caller as is, neither
            // wrapped nor declared.
            throw sneakyThrow(ex);
        }
    }

    public final String toString() {
        int i = this.kind;
        Class cls = this.rawType;
        switch (i) {
            case 0:
                return cls.getName();
            default:
                return cls.getName();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
