/*
 * Routes a click on any view it is attached to into the privacy settings view model's
 * onViewClicked, without passing the clicked view along.
 */
package app.privacy.ui;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final PrivacySettingsFragment presenter;

    public PresenterClickListener(PrivacySettingsFragment privacySettingsFragment) {
        this.presenter = privacySettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getViewModel().onViewClicked();
    }
}
