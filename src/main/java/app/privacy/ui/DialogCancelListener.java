/*
 * Forwards a dialog button click to the privacy settings view model's onDialogButtonClicked. It
 * ignores both the dialog and the button index, so every button it is attached to reports the same
 * event.
 */
package app.privacy.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final PrivacySettingsFragment presenter;

    public DialogCancelListener(PrivacySettingsFragment privacySettingsFragment) {
        this.presenter = privacySettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.presenter.getViewModel().onDialogButtonClicked();
    }
}
