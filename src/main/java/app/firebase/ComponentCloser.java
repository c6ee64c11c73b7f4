package app.firebase;

public final class ComponentCloser {
    public final FirebaseComponentRegistry component;

    public ComponentCloser(FirebaseComponentRegistry firebaseComponentRegistry) {
        this.component = firebaseComponentRegistry;
    }


    public final void close() {
        // The flag is set under the registry's lock before the registry reacts to it.
        synchronized (component) {
            component.closed = true;
        }
        // update() runs after the lock is released, once closed already reads true.
        component.update();
    }
}
