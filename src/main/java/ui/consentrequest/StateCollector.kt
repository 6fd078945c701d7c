/*
 * Passes each collected consent flow state, in emission order, to the view model's handleState.
 */
package ui.consentrequest

import app.consent.ConsentFlowState
import kotlinx.coroutines.flow.FlowCollector

public class StateCollector(
    private val viewModel: BaseConsentRequestViewModel,
) : FlowCollector<ConsentFlowState> {
    @Override
    public override suspend fun emit(value: ConsentFlowState) {
        viewModel.handleState(value)
    }
}
