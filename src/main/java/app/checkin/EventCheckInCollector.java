/*
 * Flow collector that copies resources from a flow into a CheckInViewModel's live data. emit
 * passes every value to handleResource. For kind 0, handleResource posts the resource to
 * statusData as it is. For any other kind, it turns a successful list of network events into
 * sorted CheckInEntity rows for eventsData, or posts the error type again. postValue can be called
 * from a background coroutine and delivers the update to observers on the main thread.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.CheckInEntity;
import com.dalvinor.nornevio.data.remote.CheckInNetworkEvent;
import com.dalvinor.nornevio.data.remote.CheckinResponse;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import app.repository.ArtistNameComparator;

public final class EventCheckInCollector implements FlowCollector<Object> {
    public final int kind;
    public final CheckInViewModel viewModel;

    public EventCheckInCollector(CheckInViewModel checkInViewModel, int i) {
        this.kind = i;
        this.viewModel = checkInViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0:
                // The cast assumes every emitted value is a Resource; any other value throws
                // ClassCastException.
                handleResource((Resource) obj, continuation);
                return Unit.INSTANCE;
            default:
                handleResource((Resource) obj, continuation);
                return Unit.INSTANCE;
        }
    }

    public final Object handleResource(Resource resource, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0:
                this.viewModel.statusData.postValue(resource);
                return Unit.INSTANCE;
            default:
                // Only Success is mapped. Every other resource subtype is posted again as an error
                // and must carry an error type, or checkNotNull throws.
                if (resource instanceof Resource.Success) {
                    ArrayList arrayList = new ArrayList<>();
                    Object data = resource.getData();
                    Intrinsics.checkNotNull(data);
                    // Maps each network event to an entity with its check-ins sorted
                    for (CheckInNetworkEvent checkInNetworkEvent : (List<CheckInNetworkEvent>) data) {
                        String name = checkInNetworkEvent.getName();
                        // Keeps only the date part of the start timestamp, converting from a UTC
                        // pattern with milliseconds to yyyy-MM-dd.
                        String dateStart = ViewUtils.formatDate(checkInNetworkEvent.getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd", true);
                        List<CheckinResponse> checkInList = checkInNetworkEvent.getCheckInList();
                        // A null check-in list stays null in the entity instead of becoming an
                        // empty list; comparator kind 9 orders the check-ins within each event.
                        List list = checkInList != null ? CollectionsKt.sortedWith((Iterable) checkInList, new ArtistNameComparator(9)) : null;
                        arrayList.add(new CheckInEntity(name, dateStart, list));
                    }
                    MutableLiveData eventsData = this.viewModel.eventsData;
                    // Comparator kind 10 then orders the whole event list before it is posted.
                    List sorted = CollectionsKt.sortedWith(arrayList, new ArtistNameComparator(10));
                    eventsData.postValue(new Resource.Success<>(sorted));
                } else {
                    MutableLiveData eventsData = this.viewModel.eventsData;
                    ErrorType errorType = resource.getErrorType();
                    Intrinsics.checkNotNull(errorType);
                    // The error resource carries no data, so observers receive the error type
                    // alone.
                    eventsData.postValue(new Resource.Error<>(errorType, null));
                }
                return Unit.INSTANCE;
        }
    }
}
