/*
 * Defers one of SurfaceEdge's static helpers on a single captured edge, chosen by the selector.
 * Selectors 1, 3 and any value above 2 reach the same helper d, while 0 and 2 call e and c.
 */
package androidx.camera.core.processing;

public final class j_2 implements Runnable {
    // Selects which SurfaceEdge action run() performs.
    public final int a;
    public final SurfaceEdge b;

    public j_2(SurfaceEdge surfaceEdge, int i) {
        this.a = i;
        this.b = surfaceEdge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceEdge.e(this.b);
                return;
            case 1:
                SurfaceEdge.d(this.b);
                return;
            case 2:
                SurfaceEdge.c(this.b);
                return;
            // Selector 3 and any other value above 2 call d, the same as case 1.
            default:
                SurfaceEdge.d(this.b);
                return;
        }
    }
}
