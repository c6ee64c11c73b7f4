/*
 * Acts both as a CallbackToFutureAdapter resolver and as a transformation info listener over one
 * captured object. The selector affects only attachCompleter, which hands the completer to a
 * SettableSurface or a SurfaceOutputImpl helper. The listener path ignores the selector and always
 * treats b as a Map. An instance is thus usable as a listener only when built around a Map.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class n_2 implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    // Selects which completer attachCompleter() sets up.
    public final int a;
    public final Object b;

    public n_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return SurfaceEdge.SettableSurface.d((SurfaceEdge.SettableSurface) this.b, completer);
            default:
                return SurfaceOutputImpl.b((SurfaceOutputImpl) this.b, completer);
        }
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Any b that is not a Map, such as a surface given for case 0, throws ClassCastException
        // here.
        SurfaceProcessorNode.a((Map) this.b, transformationInfo);
    }
}
