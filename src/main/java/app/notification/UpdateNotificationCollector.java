/*
 * Collects a flow of Resource values and acts only on Success: it clears the AppPreferences
 * update-notification flag and then runs the onSuccess callback.
 */
package app.notification;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.local.AppPreferences;

public final class UpdateNotificationCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final NotificationViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onSuccess;

    public UpdateNotificationCollector(NotificationViewModel viewModel, kotlin.jvm.functions.Function0 onSuccess) {
        super();
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Resource resource = (Resource) value;
        // Loading and error states pass through untouched, leaving the flag set so
        // refreshNotifications still sees it.
        if (resource instanceof Resource.Success) {
            AppPreferences.Companion.setUpdateNotificationRead(this.viewModel.getApplication(), false);
            this.onSuccess.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
