/*
 * Holds one process-wide FirebaseAnalytics instance, set when this class first loads, by reusing
 * the instance kept in AnalyticsSingleton or creating it from the default FirebaseApp's context
 * under that class's lock.
 */
package analytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsSingleton;

public abstract class AnalyticsHolder {

    public static final FirebaseAnalytics analytics;

    static {
        FirebaseAnalytics firebaseAnalytics = AnalyticsSingleton.instance;
        if (AnalyticsSingleton.instance == null) {
            synchronized (AnalyticsSingleton.lock) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one instance.
                if (AnalyticsSingleton.instance == null) {
                    FirebaseApp app = FirebaseApp.getInstance();
                    AnalyticsSingleton.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsSingleton.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(firebaseAnalytics2);
        analytics = firebaseAnalytics2;
    }
}
