/*
 * Forwards close and skip events from a Smaato CloseableContainer to the matching button handlers
 * on the rewarded view model given at construction.
 */
package unnamed;

import com.smaato.sdk.ng.rewarded.viewModel.RewardedViewModel;
import com.smaato.sdk.ng.views.CloseableContainer;

public final class RewardedCloseListener
		implements CloseableContainer.OnCloseListener, CloseableContainer.OnSkipListener {
	public final RewardedViewModel viewModel;

	public RewardedCloseListener(final RewardedViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onClose() {
		this.viewModel.closeButtonClicked();
	}

	@Override
	public void onSkip() {
		this.viewModel.skipButtonClicked();
	}
}
