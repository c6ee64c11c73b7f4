package app.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * A seller's stats: the events to pick from, then the paid sales or the free tickets of the
 * picked event within a date range.
 */
class StatsViewModel(application: Application) : AndroidViewModel(application) {

    val repository = UserRepository(NornevioNetwork.nornevio)

    /** The stored user, read when first needed. */
    val user: Lazy<UserEntity> = lazy { AppPreferences.getUser(application)!! }

    /** The user's events. */
    val statsLiveData = MutableLiveData<Resource<*>>()

    /** Paid sales of the picked event. */
    val eventSales = MutableLiveData<Resource<*>>()

    /** Free tickets of the picked event. */
    val freeEventSales = MutableLiveData<Resource<*>>()

    fun fetchStats() {
        statsLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { delayedFetch(this@StatsViewModel) }
    }

    fun fetchEventSalesInRange(startMillis: Long, endMillis: Long, event: String) {
        eventSales.value = Resource.Loading<Any>()
        viewModelScope.launch { salesDateRange(startMillis, endMillis, this@StatsViewModel, event) }
    }

    fun fetchEventFreeSalesInRange(startMillis: Long, endMillis: Long, event: String) {
        freeEventSales.value = Resource.Loading<Any>()
        viewModelScope.launch { freeStatisticsDateRange(startMillis, endMillis, this@StatsViewModel, event) }
    }
}
