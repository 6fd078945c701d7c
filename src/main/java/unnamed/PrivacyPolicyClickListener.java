/*
 * Handles clicks on a partner row in one of two ways, chosen by the kind byte given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.lorrafen.block.puzzle.games.R;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final byte kind;
    public final PartnersViewModel viewModel;
    public final PartnerItem item;

    public PrivacyPolicyClickListener(PartnersViewModel partnersViewModel, PartnerItem partnerItem, byte kind) {
        this.kind = kind;
        this.viewModel = partnersViewModel;
        this.item = partnerItem;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        PartnerItem partnerItem = this.item;
        PartnersViewModel partnersViewModel = this.viewModel;
        // Kind 0 passes the localized privacy-policies string and the partner's privacyPolicyUrl
        // to openUrl; every other kind hands the item to setItemState.
        switch (kind) {
            case 0:
                String string = view.getContext().getString(R.string.eb_consent_ads_pref_partner_privacy_policies);
                string.getClass();
                partnersViewModel.openUrl(string, partnerItem.partner.privacyPolicyUrl);
                return;
            default:
                partnersViewModel.setItemState(partnerItem);
                return;
        }
    }
}
