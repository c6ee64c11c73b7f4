/*
 * Emits the service's country list result to the given collector, unchanged, as its single value.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.FlowCollector

class CountriesFlow(
    private val repository: AccountRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(repository.service.getCountries())
    }
}
