/*
 * Flow collector whose mode decides what each emitted value does. Mode 0 posts the Resource to the
 * view model's notificationResult. Any other mode ignores the value and forces
 * refreshNotifications. Both outer branches run the same inner switch on mode, so only mode
 * decides the outcome.
 */
package app.notification;

import com.dalvinor.nornevio.data.Resource;

public final class ResourceStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final NotificationViewModel viewModel;

    public ResourceStateCollector(NotificationViewModel viewModel, int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NotificationViewModel viewModel = this.viewModel;
        int mode = this.mode;

        switch (mode) {
            case 0 -> {
                Resource resource = (Resource) value;
                switch (mode) {
                    case 0 -> viewModel.notificationResult.postValue(resource);
                    default -> viewModel.refreshNotifications(true);
                }
            }
            default -> {
                Resource resource = (Resource) value;
                switch (mode) {
                    case 0 -> viewModel.notificationResult.postValue(resource);
                    default -> viewModel.refreshNotifications(true);
                }
            }
        }
        // Both actions return without suspending, so Unit is returned at once.
        return unit;
    }
}
