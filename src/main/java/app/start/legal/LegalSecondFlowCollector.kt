/*
 * Collects the terms-and-conditions flow into a LegalEmitHandler using case 1.
 */
package app.start.legal

import app.repository.TermsAndConditionsFlow
import kotlinx.coroutines.flow.flow

suspend fun legalSecondFlowCollector(viewModel: LegalViewModel) {
    TermsAndConditionsFlow(viewModel.accountRepository).collect(LegalEmitHandler(viewModel, 1))
}
