/*
 * Creates objects by invoking method on receiver with rawType as its only argument, rethrowing any
 * failure unchecked.
 */
package app.util.gson;

import java.lang.reflect.Method;

public final class ReflectiveInvocation extends com.bumptech.glide.c_2 {
    public final Method method;
    public final Object receiver;
    public final Class rawType;

    public ReflectiveInvocation(Method method, Object obj, Class cls) {
        super(0);
        this.method = method;
        this.receiver = obj;
        this.rawType = cls;
    }

    public final Object M() {
        try {
            return this.method.invoke(this.receiver, this.rawType);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final String toString() {
        return this.rawType.getName();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable,
        // checked or not, leaves M unwrapped.
        throw (T) thrown;
    }
}
