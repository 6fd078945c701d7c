/*
 * Adapts a closeable container's close and skip callbacks to an interstitial view model,
 * forwarding close to closeButtonClicked and skip to skipButtonClicked, with no state of its own.
 */
package unnamed;

import com.smaato.sdk.ng.interstitial.viewModel.InterstitialViewModel;
import com.smaato.sdk.ng.views.CloseableContainer;

public final class InterstitialCloseListener
   implements CloseableContainer.OnCloseListener, CloseableContainer.OnSkipListener {
   public final InterstitialViewModel viewModel;

   public InterstitialCloseListener(InterstitialViewModel viewModel) {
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
