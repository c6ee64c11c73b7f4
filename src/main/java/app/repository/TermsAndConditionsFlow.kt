/*
 * Fetches the terms and conditions again on every collect and emits the service's single result,
 * success or error, unchanged.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsFlow(
    private val repository: AccountRepository
): Flow<Resource<*>> {

    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        repository.service.getTermsAndConditions().let {
            collector.emit(it)
        }
    }
}
