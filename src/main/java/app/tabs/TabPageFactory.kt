/*
 * Produces one value per id from shared singleton instances held in the companion. Ids 0, 1, 3–8
 * and 16–22 give a fresh empty MutableLiveData. Id 2 gives a class name string, id 9 a new
 * LabelRepository, ids 10–14 Unit, id 15 an empty ConcatAdapter, and 23 onward a new fragment.
 * Because invoke builds a new object on each call, sharing an instance does not share its
 * LiveData, repository, adapter or fragment.
 */
package app.tabs

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.repository.LabelRepository
import app.repository.ServiceHolder
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.ui.main.ArtistsFragment
import com.dalvinor.nornevio.ui.main.AvailableEventsFragment
import com.dalvinor.nornevio.ui.main.EventsFragment
import com.dalvinor.nornevio.ui.main.HistoryFragment
import com.dalvinor.nornevio.ui.main.HomeFragment
import com.dalvinor.nornevio.ui.main.more.MoreFragment
import com.dalvinor.nornevio.ui.main.news.NewsFragment
import kotlin.jvm.internal.Lambda

// Each shared instance produces the value that belongs to its id.
class TabPageFactory(val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * No initial value is set, so value reads null until something is set or posted.
     */
    fun newLiveData(): MutableLiveData<Any?> = MutableLiveData()

    override fun invoke(): Any? {
        // Any id not matched below, such as 29 (historyTab) or a negative id, falls to
        // HistoryFragment.
        return when (id) {
            0 -> newLiveData()
            1 -> newLiveData()
            // Always the same string, "ServiceHolder".
            2 -> ServiceHolder::class.java.simpleName
            3 -> newLiveData()
            4 -> newLiveData()
            5 -> newLiveData()
            6 -> newLiveData()
            7 -> newLiveData()
            8 -> newLiveData()
            9 -> {
                // NornevioNetwork.nornevio is read at call time and wrapped in a new LabelRepository
                // each time.
                val nornevio: NornevioService = NornevioNetwork.nornevio
                LabelRepository(nornevio)
            }
            // These ids produce Unit, including concatHolder at 14; the ConcatAdapter belongs to
            // adapterHolder at 15.
            10, 11, 12, 13, 14 -> Unit
            15 -> {
                // With an empty array the ConcatAdapter starts with no child adapters and an item
                // count of 0.
                val adapters = arrayOf<RecyclerView.Adapter<*>>()
                ConcatAdapter(*adapters)
            }
            16 -> newLiveData()
            17 -> newLiveData()
            18 -> newLiveData()
            19 -> newLiveData()
            20 -> newLiveData()
            21 -> newLiveData()
            22 -> newLiveData()
            // A new fragment is created on each call, so every invoke yields a separate instance.
            23 -> ArtistsFragment()
            24 -> EventsFragment()
            25 -> HomeFragment()
            26 -> MoreFragment()
            27 -> NewsFragment()
            28 -> AvailableEventsFragment()
            else -> HistoryFragment()
        }
    }

    companion object {
        /**
         * Field order matches ids 0 through 29, so each name's id can be read off its position in
         * this list.
         */
        @JvmField val loadingState: TabPageFactory = TabPageFactory(0)
        @JvmField val errorState: TabPageFactory = TabPageFactory(1)
        @JvmField val simpleNameTag: TabPageFactory = TabPageFactory(2)
        @JvmField val refreshState: TabPageFactory = TabPageFactory(3)
        @JvmField val dataState: TabPageFactory = TabPageFactory(4)
        @JvmField val eventState: TabPageFactory = TabPageFactory(5)
        @JvmField val newsState: TabPageFactory = TabPageFactory(6)
        @JvmField val rumorState: TabPageFactory = TabPageFactory(7)
        @JvmField val userState: TabPageFactory = TabPageFactory(8)
        @JvmField val repositoryHolder: TabPageFactory = TabPageFactory(9)
        @JvmField val searchState: TabPageFactory = TabPageFactory(10)
        @JvmField val filterState: TabPageFactory = TabPageFactory(11)
        @JvmField val sortState: TabPageFactory = TabPageFactory(12)
        @JvmField val selectionState: TabPageFactory = TabPageFactory(13)
        @JvmField val concatHolder: TabPageFactory = TabPageFactory(14)
        @JvmField val adapterHolder: TabPageFactory = TabPageFactory(15)
        @JvmField val selectedState: TabPageFactory = TabPageFactory(16)
        @JvmField val countState: TabPageFactory = TabPageFactory(17)
        @JvmField val cacheState: TabPageFactory = TabPageFactory(18)
        @JvmField val historyState: TabPageFactory = TabPageFactory(19)
        @JvmField val statusState: TabPageFactory = TabPageFactory(20)
        @JvmField val pageState: TabPageFactory = TabPageFactory(21)
        @JvmField val favoriteState: TabPageFactory = TabPageFactory(22)
        @JvmField val artistsTab: TabPageFactory = TabPageFactory(23)
        @JvmField val eventsTab: TabPageFactory = TabPageFactory(24)
        @JvmField val homeTab: TabPageFactory = TabPageFactory(25)
        @JvmField val moreTab: TabPageFactory = TabPageFactory(26)
        @JvmField val newsTab: TabPageFactory = TabPageFactory(27)
        @JvmField val availableEventsTab: TabPageFactory = TabPageFactory(28)
        @JvmField val historyTab: TabPageFactory = TabPageFactory(29)
    }
}
