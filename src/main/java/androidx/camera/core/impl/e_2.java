/*
 * Bridges a DeferrableSurface to CallbackToFutureAdapter: when the adapter supplies a completer,
 * kind 0 passes surface and completer to DeferrableSurface.c and any other kind to
 * DeferrableSurface.b, whose return value becomes the adapter's debug tag.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Attaches a completer to a {@link DeferrableSurface}; {@code kind} selects the callback. */
public final class e_2 implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final DeferrableSurface surface;

    public e_2(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        DeferrableSurface deferrableSurface = this.surface;
        switch (kind) {
            case 0:
                return DeferrableSurface.c(deferrableSurface, completer);
            default:
                return DeferrableSurface.b(deferrableSurface, completer);
        }
    }
}
