/*
 * Drives one cross-promo campaign through show, shown and close against the shared
 * CrossPromoControllerImpl. show runs four checks in order: active session, network (skipped for
 * OfflineCampaignAd), live activity and no other ad showing. It then claims the controller's
 * campaignState and stateFlow slot and starts CrossPromoActivity with the campaign id. markShown
 * increments the campaign's persisted impression count, tracks a show event and notifies the
 * listener. close tracks a close event, notifies the listener, frees the controller slot, removes
 * the id from the loader's protected set and asks the controller to refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;
import com.lorrafen.crosspromo.ui.CrossPromoActivity;

import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CrossPromoAd {
    public final Campaign campaign;
    /**
     * Triple whose first, second and third slots hold the event campaign, the impression-count
     * client and the event tracker; both analytics events read from it.
     */
    public final MultiPurposeHelper helper;
    /**
     * Its preferences hold the per-campaign impression counters that markShown increments.
     */
    public final NetworkClient holder;
    public final CrossPromoControllerImpl controller;
    /**
     * Optional; it stays null unless assigned, and both callbacks are skipped in that case.
     */
    public CampaignListener listener;

    public CrossPromoAd(Campaign campaign, MultiPurposeHelper campaignCache, NetworkClient impressionsHolder, CrossPromoControllerImpl controller) {
        this.campaign = campaign;
        this.helper = campaignCache;
        this.holder = impressionsHolder;
        this.controller = controller;
    }

    /**
     * Clears the controller's showing slot without checking which ad holds it, so it pairs with a
     * show that returned true.
     */
    public final void close() {
        Logger2 logger = CrossPromoModule.INSTANCE;
        Level level = Level.CONFIG;
        boolean enabled = logger.enabled;
        Logger javaLogger = logger.logger;
        if (enabled) {
            javaLogger.log(level, "Campaign closed");
        }
        // Event fields come from helper.first, not from this.campaign. count is the stored
        // impression count for that id, converted to a string, and rewarded is 1 for
        // AdType.REWARDED and 0 otherwise.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_crosspromo_close", false, false, 8);
        MultiPurposeHelper multiPurposeHelper = this.helper;
        Campaign eventCampaign = (Campaign) multiPurposeHelper.first;
        analyticsEventBuilder.put(eventCampaign.getId(), "id");
        analyticsEventBuilder.put(eventCampaign.getAppName(), "app");
        analyticsEventBuilder.put(String.valueOf(((NetworkClient) multiPurposeHelper.second).getImpressions(eventCampaign.getId())), "count");
        analyticsEventBuilder.put(eventCampaign.getType() == AdType.REWARDED ? 1 : 0, "rewarded");
        analyticsEventBuilder.put(eventCampaign.getType().getKey(), "type");
        analyticsEventBuilder.put("crosspromo", "networkName");
        AnalyticsEvent event = analyticsEventBuilder.build();
        ((AdsEventTracker) multiPurposeHelper.third).track(event);
        CampaignListener campaignListener = this.listener;
        if (campaignListener != null) {
            campaignListener.onClose();
        }
        CrossPromoControllerImpl promo = this.controller;

        // Resetting both the field and the flow to null lets a later show pass its "already
        // showing" check.
        promo.campaignState = null;
        promo.stateFlow.setValue(null);
        CampaignLoader loader = promo.campaignLoader;
        String id = campaign.getId();
        id.getClass();
        ((LinkedHashSet) loader.protectedIds).remove(id);
        Level fineLevel = Level.FINE;
        if (logger.enabled) {
            javaLogger.log(fineLevel, "Remove campaign from protected: ".concat(id));
        }
        promo.refreshCampaign();
    }

    public void markShown() {
        Logger2 logger = CrossPromoModule.INSTANCE;
        Level level = Level.CONFIG;
        if (logger.enabled) {
            logger.logger.log(level, "Campaign shown");
        }
        String id = campaign.getId();
        id.getClass();
        // The id is substituted into the template, so id "abc" gives the key
        // "cross_promo_abc_impressions". A missing key reads as 0, so the first call stores 1.
        String impressionsKey = "cross_promo_<campaign_id>_impressions".replace("<campaign_id>", id);
        SharedPreferences preferences = this.holder.preferences;
        int impressions = preferences.getInt(impressionsKey, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(impressionsKey, impressions + 1);
        editor.apply();
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_crosspromo_show", false, false, 8);
        MultiPurposeHelper multiPurposeHelper = this.helper;
        Campaign eventCampaign = (Campaign) multiPurposeHelper.first;
        analyticsEventBuilder.put(eventCampaign.getId(), "id");
        analyticsEventBuilder.put(eventCampaign.getAppName(), "app");
        analyticsEventBuilder.put(String.valueOf(((NetworkClient) multiPurposeHelper.second).getImpressions(eventCampaign.getId())), "count");
        analyticsEventBuilder.put(eventCampaign.getType() == AdType.REWARDED ? 1 : 0, "rewarded");
        analyticsEventBuilder.put(eventCampaign.getType().getKey(), "type");
        analyticsEventBuilder.put("crosspromo", "networkName");
        AnalyticsEvent event = analyticsEventBuilder.build();
        ((AdsEventTracker) multiPurposeHelper.third).track(event);
        CampaignListener campaignListener = this.listener;
        if (campaignListener != null) {
            campaignListener.onShow();
        }
    }

    /**
     * Returns false without changing any state when a check fails. Each failure logs its reason at
     * INFO if logging is enabled.
     */
    public final boolean show(Activity activity) {
        Logger2 logger = CrossPromoModule.INSTANCE;
        Level level = Level.INFO;
        boolean enabled = logger.enabled;
        Logger javaLogger = logger.logger;
        if (enabled) {
            javaLogger.log(level, "Show attempt");
        }
        CrossPromoControllerImpl promo = this.controller;
        // A session counts as active only when sessionSource.startedCount is above zero.
        if (!(promo.placementConfig.sessionSource.startedCount > 0)) {
            if (logger.enabled) {
                javaLogger.log(level, "Show attempt failed: session is not active");
            }
            return false;
        } else if (!promo.eventLogger.isOnline() && !(this instanceof OfflineCampaignAd)) {
            if (logger.enabled) {
                javaLogger.log(level, "Show attempt failed: network not available");
            }
            return false;
        } else if ((activity.isFinishing() || activity.isDestroyed())) {
            if (logger.enabled) {
                javaLogger.log(level, "Show attempt failed: activity is dead");
            }
            return false;
        } else if (promo.campaignState != null) {
            if (logger.enabled) {
                javaLogger.log(level, "Show attempt failed: already showing");
            }
            return false;
        } else {
            // The slot is claimed before the activity starts. compareAndSet writes this ad only if
            // the flow currently holds null.
            promo.campaignState = this;
            MutableStateFlow<CrossPromoAd> stateFlow = promo.stateFlow;
            stateFlow.getClass();
            stateFlow.compareAndSet(null, this);
            // CrossPromoActivity receives only the campaign id, under the "campaign_id" extra.
            Intent intent = new Intent(activity, CrossPromoActivity.class);
            Campaign shownCampaign = this.campaign;
            intent.putExtra("campaign_id", shownCampaign.getId());
            safedkStartActivity(activity, intent, null);
            // Per-type bookkeeping uses the controller's current campaign count. Playable and
            // banner campaigns are marked shown in their own caches, and an interstitial stores
            // the count in the session store. Each type emits Unit on its own flow. An unknown
            // type only logs at SEVERE, yet the method still returns true with the slot claimed.
            if (shownCampaign instanceof PlayableCampaign) {
                promo.primaryCache.markAsShown(shownCampaign, promo.getCampaignCount());
                promo.flowOfB.tryEmit(kotlin.Unit.INSTANCE);
            } else if (shownCampaign instanceof InterstitialCampaign) {
                NetworkStore sessionStore = promo.sessionStore;
                sessionStore.campaignCount = promo.getCampaignCount();
                promo.flowOfA.tryEmit(kotlin.Unit.INSTANCE);
            } else if (shownCampaign instanceof BannerCampaign) {
                promo.secondaryCache.markAsShown(shownCampaign, promo.getCampaignCount());
                promo.flowOfC.tryEmit(kotlin.Unit.INSTANCE);
            } else {
                Level severeLevel = Level.SEVERE;
                if (logger.enabled) {
                    javaLogger.log(severeLevel, "Unknown campaign type received");
                }
            }
            return true;
        }
    }

    /**
     * Base ads report INTERSTITIAL; the method is not final, so subclasses can report another
     * type.
     */
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    /**
     * Writes a fixed debug line before every call, then starts the activity with the given
     * options. A null intent is dropped silently.
     */
    public static void safedkStartActivity(Context context, Intent intent, Bundle options) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent, options);
    }
}
