package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The one analytics handle of the process, made on first use under {@link #lock} (see
 * analytics.AnalyticsHolder).
 */
public final class AnalyticsSingleton {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsSingleton() {
    }
}
