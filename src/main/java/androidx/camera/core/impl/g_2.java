/*
 * Wraps one of six deferred static calls as a Runnable, where the selector fixed at construction
 * decides which call run() makes. The two captured objects in b and c are cast to that call's
 * parameter types only when run() executes. A mismatch between selector and stored objects
 * therefore surfaces as a ClassCastException on whatever thread runs it.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class g_2 implements Runnable {
    // Selects which captured call run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The first object lands in c and the second in b, so for case 0 obj is the LiveDataObservable
     * and obj2 its observer adapter.
     */
    public g_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                LiveDataObservable.a((LiveDataObservable) this.c, (LiveDataObservable.LiveDataObserverAdapter) this.b);
                return;
            case 1:
                LiveDataObservable.LiveDataObserverAdapter.a((LiveDataObservable.LiveDataObserverAdapter) this.b, (LiveDataObservable.Result) this.c);
                return;
            case 2:
                CameraRepository.b((CameraRepository) this.c, (CameraInternal) this.b);
                return;
            case 3:
                ConstantObservable.a((ConstantObservable) this.c, (Observable.Observer) this.b);
                return;
            case 4:
                // Unlike the other cases, b is passed first here, as the String, with the surface
                // from c second.
                DeferrableSurface.a((String) this.b, (DeferrableSurface) this.c);
                return;
            // Any selector above 4 ends here, so b must then hold a completer.
            default:
                LiveDataObservable.c((LiveDataObservable) this.c, (CallbackToFutureAdapter.Completer) this.b);
                return;
        }
    }

    /**
     * Pins the selector to 1 and stores the adapter in b and the result in c, matching the casts
     * in case 1.
     */
    public g_2(LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter, LiveDataObservable.Result result) {
        this.a = 1;
        this.b = liveDataObserverAdapter;
        this.c = result;
    }
}
