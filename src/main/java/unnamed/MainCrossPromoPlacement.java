/*
 * Cross-promo ad for the MAIN placement. After the base onShown work, it stores the current
 * session counter in SharedPreferences under cross_promo_main_last_session_shown.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;

public final class MainCrossPromoPlacement extends CrossPromoAd {

    public final TaggedHolder2 storage;
    public final AdScope session;

    public MainCrossPromoPlacement(CampaignCache cache,
                                   MultiPurposeHelper configKit,
                                   TaggedHolder2 storage,
                                   CrossPromoControllerImpl controller,
                                   AdScope session) {
        super(cache, configKit, storage, controller);
        this.storage = storage;
        this.session = session;
    }

    @Override
    public final AdType getPlacement() {
        return AdType.MAIN;
    }

    @Override
    public final void onShown() {
        super.onShown();
        int sessionCount = session.sessionCounter.value;
        SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
        editor.putInt("cross_promo_main_last_session_shown", sessionCount);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // readers in this process see the new session number right away.
        editor.apply();
    }
}
