/*
 * Holds state for an events screen: a lazily created user value from UserProvider, an
 * EventsRepository, and a LiveData for events. The repository is built eagerly in the constructor
 * from the network service, a Room-backed source and a db source. The user value is built only
 * when the Lazy is first read.
 */
package app.reviews;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.local.EventsRoomDataSource;
import com.dalvinor.nornevio.data.local.RoomKt;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;
import com.dalvinor.nornevio.data.remote.EventsDbDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;


import app.repository.EventsRepository;

public final class EventsViewModel extends AndroidViewModel {
    public String lastQuery;
    public final Lazy<com.dalvinor.nornevio.data.entities.UserEntity> repository;
    public final EventsRepository dataSource;
    public final MutableLiveData liveEvents = new MutableLiveData();

    public EventsViewModel(Application application) {
        super(application);
        this.repository = LazyKt.lazy((kotlin.jvm.functions.Function0) new UserProvider(application, 0));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        this.dataSource = new EventsRepository(nornevio, new EventsRoomDataSource(RoomKt.getDatabase(application)), new EventsDbDataSource());
    }
}
