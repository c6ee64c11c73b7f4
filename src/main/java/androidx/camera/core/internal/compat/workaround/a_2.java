/*
 * Serves as a Comparator whose behaviour the selector fixes at construction. Selector 0 hands both
 * output configs to SurfaceSorter together with the captured sorter. Any other selector treats b
 * as a g0_2 and orders h_2 entries by a first key built from g0_2.d. It breaks ties with the
 * comparator supplied by the holder's x_2, applied to each entry's b field.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;

import g5.r_2;

import java.util.Comparator;

import z4.g0_2;
import z4.h_2;
import z4.x_2;

public final class a_2 implements Comparator {
    // Selects which comparison compare() performs.
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (this.a) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) this.b, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
            default:
                // With a nonzero selector, b must be a g0_2 whose own b is an x_2, or the casts
                // throw.
                g0_2 comparatorHolder = (g0_2) this.b;
                h_2 documentEntry = (h_2) obj;
                h_2 documentEntry2 = (h_2) obj2;
                int d = r_2.d(g0_2.d(documentEntry), g0_2.d(documentEntry2));
                documentEntry.a.compareTo(documentEntry2.a);
                // Only a tie on the first key reaches the second comparator; a nonzero d such as
                // -1 is returned directly.
                if (d != 0) {
                    i = d;
                } else {
                    i = ((x_2) comparatorHolder.b).b().compare(documentEntry.b, documentEntry2.b);
                }
                return i;
        }
    }
}
