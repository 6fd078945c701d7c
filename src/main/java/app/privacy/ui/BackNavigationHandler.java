/*
 * Handles a back request for the privacy settings screen. The Unit argument only signals the
 * event; the handler checks the fragment's web view, then tells the view model which case
 * happened.
 */
package app.privacy.ui;

import core.Unit;

import kotlin.jvm.functions.Function1;

public final class BackNavigationHandler implements Function1 {
    public final PrivacySettingsFragment presenter;

    public BackNavigationHandler(PrivacySettingsFragment privacySettingsFragment) {
        this.presenter = privacySettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        Unit it = (Unit) item;
        PrivacySettingsFragment presenter = this.presenter;

        // If the web view has history, it steps back one page and reports true. Otherwise it only
        // reports false and leaves the web view untouched.
        if (presenter.getBinding().webview.canGoBack()) {
            presenter.getBinding().webview.goBack();
            presenter.getViewModel().onBackNavigation(true);
        } else {
            presenter.getViewModel().onBackNavigation(false);
        }

        return Unit.INSTANCE;
    }
}
