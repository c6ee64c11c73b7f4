package app.start.legal

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each legal-text result to the view model's liveData. Kind 0 serves the privacy policy and
 * 1 the terms and conditions; both post the same way.
 */
class LegalEmitHandler(private val viewModel: LegalViewModel, private val kind: Int) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        viewModel.liveData.postValue(value)
    }
}
