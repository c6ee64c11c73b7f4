/*
 * Collects a flow built around the privacy-policy call into a LegalEmitHandler using case 0.
 */
package app.start.legal

import app.repository.PrivacyPolicySuspend
import kotlinx.coroutines.flow.flow

suspend fun legalFlowCollector(viewModel: LegalViewModel) {
    flow { PrivacyPolicySuspend(viewModel.accountRepository) }.collect(LegalEmitHandler(viewModel, 0))
}
