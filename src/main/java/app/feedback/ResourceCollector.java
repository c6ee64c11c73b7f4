/*
 * Flow collector that forwards each emitted Resource to the help and feedback view model's
 * LiveData. Every mode branch posts the value unchanged, so the mode stored at construction does
 * not alter the result.
 */
package app.feedback;

import com.dalvinor.nornevio.data.Resource;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ResourceCollector implements FlowCollector {
    public final int mode;
    /**
     * The view model whose resource field receives every emitted value.
     */
    public final HelpFeedbackViewModel viewModel;

    public ResourceCollector(final HelpFeedbackViewModel helpFeedbackViewModel, final int mode) {
        this.mode = mode;
        this.viewModel = helpFeedbackViewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final Unit unit = Unit.INSTANCE;
        final HelpFeedbackViewModel viewModel = this.viewModel;
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // An emitted value that is not a Resource throws ClassCastException and ends
                // collection.
                final Resource resource = (Resource) value;
                switch (mode) {
                    case 0: {
                        viewModel.resource.postValue(resource);
                        break;
                    }
                    default: {
                        viewModel.resource.postValue(resource);
                        break;
                    }
                }
                return unit;
            }
            default: {
                final Resource resource = (Resource) value;
                switch (mode) {
                    case 0: {
                        viewModel.resource.postValue(resource);
                        break;
                    }
                    default: {
                        viewModel.resource.postValue(resource);
                        break;
                    }
                }
                return unit;
            }
        }
    }
}
