/*
 * Runs one of two parameterless actions picked by the selector: 0 calls
 * DefaultSurfaceProcessor.f(), and any other value only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver.
 */
package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class d implements Runnable {
    // Selects which action run() performs.
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.f();
                return;
            // Every selector other than 0 takes this branch.
            default:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
