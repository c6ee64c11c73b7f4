/*
 * Each request posts Loading to liveData, then launches a collector function in viewModelScope
 * with this view model, whose accountRepository and liveData that function can reach; clearing the
 * view model cancels the launch.
 */
package app.start.legal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * Loads one legal text (privacy policy or terms and conditions) into liveData, which the legal
 * screen observes.
 */
class LegalViewModel(application: Application) : AndroidViewModel(application) {

    val accountRepository = AccountRepository(application, NornevioNetwork.nornevio)
    val liveData = MutableLiveData<Resource<*>>()

    fun getPrivacyPolicy() {
        // postValue is delivered later on the main thread, so a result posted right after it can
        // replace Loading before any observer sees it.
        liveData.postValue(Resource.Loading<Any>())
        viewModelScope.launch { legalFlowCollector(this@LegalViewModel) }
    }

    fun getTermsAndConditions() {
        liveData.postValue(Resource.Loading<Any>())
        viewModelScope.launch { legalSecondFlowCollector(this@LegalViewModel) }
    }
}
