package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsSingleton;

public abstract class AnalyticsHolder {

    public static final FirebaseAnalytics analytics;

    static {
        FirebaseAnalytics firebaseAnalytics = AnalyticsSingleton.instance;
        // Double-checked locking. The second null test inside the lock stops two threads from both
        // creating the shared instance.
        if (AnalyticsSingleton.instance == null) {
            synchronized (AnalyticsSingleton.lock) {
                if (AnalyticsSingleton.instance == null) {
                    a3.h_2 app = a3.h_2.e();
                    app.b();
                    AnalyticsSingleton.instance = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        // The field is read again here so that a value set inside the lock is the one used.
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsSingleton.instance;
        j9.a_2.h(firebaseAnalytics2);
        analytics = firebaseAnalytics2;
    }
}
