/*
 * Holder that builds a FirebaseComponentRegistry from the given options, callbacks, config, app,
 * context, provider and executor, then keeps each input in Object fields beside it. The listeners
 * set is created empty by its field initialiser before the constructor body runs, so it is the
 * LinkedHashSet handed to the registry. serviceName is always "firebase".
 */
package app.firebase;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseComponent {

    public Object options;

    public Object callbacks;

    public Object config;

    public Object app;

    public Object executor;

    public Object provider;

    public Object component;

    public String serviceName;

    public Object context;

    public Object listeners = new LinkedHashSet<>();


    public FirebaseComponent(a3.h_2 options, k5.d callbacks, LoadingViewHolder config, ConfigHolder app, Context context, InitCallback provider, ScheduledExecutorService executor) {
        this.component = new FirebaseComponentRegistry(options, callbacks, config, app, context, (Set) listeners, provider, executor);
        this.options = options;
        this.config = config;
        this.callbacks = callbacks;
        this.app = app;
        this.context = context;
        this.serviceName = "firebase";
        this.provider = provider;
        this.executor = executor;
    }


}
