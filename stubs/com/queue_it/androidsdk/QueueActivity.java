// Stand-in for the queue-it Android SDK (com.queue_it.androidsdk): the activity that shows the
// waiting-room page. Only its class is named by the app (as an Intent target).
package com.queue_it.androidsdk;

import android.app.Activity;

public class QueueActivity extends Activity {
}
