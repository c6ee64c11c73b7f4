package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.CheckInEntity;
import com.dalvinor.nornevio.data.remote.CheckInNetworkEvent;
import com.dalvinor.nornevio.data.remote.CheckinResponse;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import jb.q_2;

import kb.r_2;

import app.flow.i_2;

import comparators.ArtistNameComparator;

public final class EventCheckInCollector implements i_2 {
    /**
     * 0 forwards every resource to statusData. Any other value builds the event list for
     * eventsData.
     */
    public final int kind;
    public final CheckInViewModel viewModel;

    public EventCheckInCollector(CheckInViewModel checkInViewModel, int i) {
        this.kind = i;
        this.viewModel = checkInViewModel;
    }

    @Override
    public final Object emit(Object obj, nb.d continuation) {
        switch (this.kind) {
            case 0:
                handleResource((Resource) obj, continuation);
                return q_2.a;
            default:
                handleResource((Resource) obj, continuation);
                return q_2.a;
        }
    }

    public final Object handleResource(Resource resource, nb.d continuation) {
        switch (this.kind) {
            case 0:
                // postValue lets this run off the main thread. Only the last value posted before
                // the main thread handles it is delivered.
                this.viewModel.statusData.postValue(resource);
                return q_2.a;
            default:
                if (resource instanceof Resource.Success) {
                    ArrayList arrayList = new ArrayList<>();
                    Object data = resource.getData();
                    j9.a_2.h(data);
                    // Maps each network event to an entity with its check-ins sorted
                    for (CheckInNetworkEvent checkInNetworkEvent : (List<CheckInNetworkEvent>) data) {
                        String name = checkInNetworkEvent.getName();
                        // Reformats the UTC start timestamp into a day-only yyyy-MM-dd string.
                        String dateStart = ViewUtils.formatDate(checkInNetworkEvent.getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd", true, 16);
                        List<CheckinResponse> checkInList = checkInNetworkEvent.getCheckInList();
                        // An event without a check-in list keeps a null list rather than an empty
                        // one.
                        List list = checkInList != null ? r_2.K0((Iterable) checkInList, new ArtistNameComparator(9)) : null;
                        arrayList.add(new CheckInEntity(name, dateStart, list));
                    }
                    MutableLiveData eventsData = this.viewModel.eventsData;
                    // The events are ordered with ArtistNameComparator kind 10, and their
                    // check-ins with kind 9.
                    List sorted = r_2.K0(arrayList, new ArtistNameComparator(10));
                    eventsData.postValue(new Resource.Success<>(sorted));
                } else {
                    MutableLiveData eventsData = this.viewModel.eventsData;
                    ErrorType errorType = resource.getErrorType();
                    j9.a_2.h(errorType);
                    eventsData.postValue(new Resource.Error<>(errorType, null));
                }
                return q_2.a;
        }
    }
}
