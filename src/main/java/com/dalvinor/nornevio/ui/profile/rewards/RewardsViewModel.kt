/*
 * Loads one user's rewards. loadRewards posts Loading, then a viewModelScope coroutine runs the
 * network call on the IO dispatcher and posts whatever Resource it returns. The coroutine ends
 * with the view model.
 */
package com.dalvinor.nornevio.ui.profile.rewards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.RewardEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Rewards of one user ([userId]), read with the signed-in [user]'s token. */
class RewardsViewModel(application: Application) : AndroidViewModel(application) {

    /** The signed-in user; a screen without one cannot show rewards. */
    val user: UserEntity by lazy { AppPreferences.getUser(application)!! }

    /**
     * Set by the screen before loadRewards; it is read only when the request is built.
     */
    var userId: String = ""

    val rewardsLiveData = MutableLiveData<Resource<List<RewardEntity>>>()

    fun loadRewards() {
        rewardsLiveData.postValue(Resource.Loading())
        viewModelScope.launch {
            // The first access to user happens here, and it throws if no user is stored, because
            // getUser's result is forced non-null.
            rewardsLiveData.postValue(withContext(Dispatchers.IO) {
                NornevioNetwork.nornevio.getRewards(ViewUtils.authHeader(user.accessToken), userId)
            })
        }
    }
}
