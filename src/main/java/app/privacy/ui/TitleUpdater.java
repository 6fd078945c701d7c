/*
 * Sets the privacy settings toolbar title to each value it receives and returns Unit. The cast
 * means a non-string argument throws ClassCastException, while null passes through to setTitle.
 */
package app.privacy.ui;

import core.Unit;

import kotlin.jvm.functions.Function1;

public final class TitleUpdater implements Function1 {
    public final PrivacySettingsFragment presenter;

    public TitleUpdater(PrivacySettingsFragment privacySettingsFragment) {
        this.presenter = privacySettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        java.lang.String title = (java.lang.String) item;
        this.presenter.getBinding().toolbar.setTitle(title);
        return Unit.INSTANCE;
    }
}
