/*
 * Maps a fixed integer index to a value built on demand, so one class can serve as many
 * zero-argument initializers. The companion keeps one prebuilt instance per index from 0 to 23,
 * and invoking one runs the when in invoke. Apart from Unit and the class object, each call builds
 * a new object, so a caller that needs one shared value must keep the first result.
 */
package app.nornevio.main

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileFragment
import com.dalvinor.nornevio.utils.tagComment.TagCommentProcessor
import kotlin.jvm.internal.Lambda
import app.repository.ArtistRepository
import app.repository.LabelRepository
import app.repository.UserRepository

// Inicializadores compartidos: cada índice produce un valor distinto
class LazyFactory(val index: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * This is a getter, not a stored field: every read builds a new, empty MutableLiveData.
     */
    val mutableLiveData
        get() = MutableLiveData<Any?>()

    override fun invoke(): Any? {
        return when (index) {
            0 -> CheckerProfileFragment()
            // Because of that getter, these indices never share a holder; index 5 and index 19
            // each get their own.
            1, 2, 3, 4, 5, 7, 8, 11, 12, 15, 19, 20, 21 -> mutableLiveData
            6 -> ConcatAdapter()
            9, 13, 14, 22 -> Unit
            10 -> TagCommentProcessor()
            // Indices 16 to 18 each wrap the same NornevioNetwork.nornevio client in a new
            // repository.
            16 -> LabelRepository(NornevioNetwork.nornevio)
            17 -> ArtistRepository(NornevioNetwork.nornevio)
            18 -> UserRepository(NornevioNetwork.nornevio)
            else -> Any::class.java
        }
    }

    companion object {
        val FACTORY_0 = LazyFactory(0)
        val FACTORY_1 = LazyFactory(1)
        val FACTORY_2 = LazyFactory(2)
        val FACTORY_3 = LazyFactory(3)
        val FACTORY_4 = LazyFactory(4)

        val FACTORY_5 = LazyFactory(5)
        val FACTORY_6 = LazyFactory(6)
        val FACTORY_7 = LazyFactory(7)
        val FACTORY_8 = LazyFactory(8)
        val FACTORY_9 = LazyFactory(9)

        val FACTORY_10 = LazyFactory(10)
        val FACTORY_11 = LazyFactory(11)
        val FACTORY_12 = LazyFactory(12)
        val FACTORY_13 = LazyFactory(13)
        val FACTORY_14 = LazyFactory(14)

        val FACTORY_15 = LazyFactory(15)
        val FACTORY_16 = LazyFactory(16)
        val FACTORY_17 = LazyFactory(17)
        val FACTORY_18 = LazyFactory(18)
        val FACTORY_19 = LazyFactory(19)

        val FACTORY_20 = LazyFactory(20)
        val FACTORY_21 = LazyFactory(21)
        val FACTORY_22 = LazyFactory(22)
        /**
         * Index 23 matches no branch, so invoking this factory returns Any::class.java.
         */
        val FACTORY_23 = LazyFactory(23)

        /** A factory whose lazy yields a new MutableLiveData, under the name NotificationViewModel reads. */
        @JvmField
        val MUTABLE_LIVE_DATA = LazyFactory(1)
    }
}
