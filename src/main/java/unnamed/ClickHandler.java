/*
 * Routes a click on one feature item to the presenter, with the action fixed when the handler is
 * built: type 0 opens the purpose details for the item's id, and otherwise the item itself is
 * passed on for a group toggle.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final byte type;
    public final FeatureItem groupModel;
    public final AdPreferencesPresenter presenter;

    public ClickHandler(final AdPreferencesPresenter adPreferencesPresenter, final FeatureItem groupModel, final byte type) {
        this.type = type;
        this.groupModel = groupModel;
        this.presenter = adPreferencesPresenter;
    }

    @Override
    public final void onClick(final View view) {
        final byte type = this.type;
        final FeatureItem groupModel = this.groupModel;
        final AdPreferencesPresenter adPreferencesPresenter = this.presenter;
        switch (type) {
            case 0: {
                adPreferencesPresenter.openPurposeDetails(groupModel.id);
                break;
            }
            // Every type other than 0 lands here, not only 1.
            default: {
                adPreferencesPresenter.onGroupToggled(groupModel);
            }
        }
    }
}
