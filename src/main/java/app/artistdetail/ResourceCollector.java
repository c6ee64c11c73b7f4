/*
 * Collects a flow of Resource values. For every kind, emit casts the value to Resource and returns
 * Unit at once, so collecting never suspends inside emit.
 */
package app.artistdetail;

import com.dalvinor.nornevio.data.Resource;

public final class ResourceCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;

    /**
     * Shared instances for kinds 0 to 4. Kind 4, like any kind above 3, goes to the default
     * branch.
     */
    public static final ResourceCollector ZERO = new ResourceCollector(0);
    public static final ResourceCollector ONE = new ResourceCollector(1);
    public static final ResourceCollector TWO = new ResourceCollector(2);
    public static final ResourceCollector THREE = new ResourceCollector(3);
    public static final ResourceCollector FOUR = new ResourceCollector(4);

    public ResourceCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // A value that is not a Resource throws ClassCastException here; null passes the
                // cast.
                Resource state = (Resource) obj;
                return unit;
            }
            case 1: {
                Resource state = (Resource) obj;
                return unit;
            }
            case 2: {
                Resource state = (Resource) obj;
                return unit;
            }
            case 3: {
                Resource state = (Resource) obj;
                return unit;
            }
            default: {
                Resource state = (Resource) obj;
                return unit;
            }
        }
    }
}
