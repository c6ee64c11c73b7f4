/*
 * Defers one of six single-object actions on surface processing objects until a Runnable is
 * executed. The selector decides both how b is cast and what is done with it. Options include
 * releasing a use of a settable surface, closing a surface output, or declining a surface request.
 * Others hand b to a static helper of the processor or node.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class i_2 implements Runnable {
    // Selects which action run() performs on b.
    public final int a;
    public final Object b;

    public i_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.b).decrementUseCount();
                return;
            case 1:
                ((SurfaceOutput) this.b).close();
                return;
            case 2:
                ((SurfaceRequest) this.b).willNotProvideSurface();
                return;
            case 3:
                // Here b is a completer rather than a processor, so callers must pair selector 3
                // with one.
                DefaultSurfaceProcessor.a((CallbackToFutureAdapter.Completer) this.b);
                return;
            case 4:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.b);
                return;
            // Every selector above 4 lands here and needs b to be a SurfaceProcessorNode.
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.b);
                return;
        }
    }
}
