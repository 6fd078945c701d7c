/*
 * Tracks ad impressions and revenue against per-format counters for a first-party data store. Each
 * AdContext2 ordinal (0, 1 or 2) picks one controller or revenue tracker from the shared
 * ConsentManager2 and, where relevant, one of three persisted impression preferences. makeSnapshot
 * copies the controllers' current values into those preferences. getImpressionCount answers from
 * them through getRemaining while the stored session id matches the current session, and from the
 * controllers' stored values otherwise. averageRevenue reads only revenue entries recorded since
 * first-party collection was enabled.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AdRevenueTracker extends FirstPartyDataStore {

    public final LazyHolder statsLazy;
    public final Preference3 rewardedImpressions;
    public final Preference3 interImpressions;
    public final Preference3 bannerImpressions;
    public final String organicLabel;
    public final String paidLabel;
    public final ConsentManager2 counters;
    public final Set organicSources;
    public final EventTracker eventTracker;

    public AdRevenueTracker(Context context, EventTracker eventTracker, ConsentManager2 counters, SessionManager sessionManager) {
        super(StoreIds.AD_REVENUE, context, sessionManager);
        this.eventTracker = eventTracker;
        this.counters = counters;

        // Set of organic traffic sources
        this.organicSources = ArrayUtil.toSet(new String[]{"organic", "unattributed", "crosspromoads", "untrusted devices"});

        this.paidLabel = "paid";
        this.organicLabel = "organic";

        // Stored impression counts for the different ad formats
        this.bannerImpressions = this.getStore().getIntPreference(0, "banner_impressions");
        this.interImpressions = this.getStore().getIntPreference(0, "inter_impressions");
        this.rewardedImpressions = this.getStore().getIntPreference(0, "rewarded_impressions");

        final SwitchSupplier thunkSupplier = new SwitchSupplier(this, (byte) 12);
        this.statsLazy = new LazyHolder(thunkSupplier);
    }

    @Override
    public final StoreFactory createStore() {
        return (StoreFactory) this.statsLazy.getValue();
    }

    @Override
    public final void makeSnapshot() {
        // The superclass snapshot runs first. Each controller's current value then goes to the
        // preference that getRemaining subtracts for the same ordinal: ccpaConsent to
        // bannerImpressions, privacyConsent to interImpressions, adsConsent to
        // rewardedImpressions.
        super.makeSnapshot();

        final ConsentManager2 counters = this.counters;
        Object value = ((DefaultRequestController) counters.ccpaConsent).snapshot().value;
        this.bannerImpressions.set(value);
        value = ((DefaultRequestController) counters.privacyConsent).snapshot().value;
        this.interImpressions.set(value);
        value = ((DefaultRequestController) counters.adsConsent).snapshot().value;
        this.rewardedImpressions.set(value);
    }

    public final double averageRevenue(AdContext2 adContext, int count) {
        // With no enabled-at time recorded, the method returns 0.0 without reading any tracker.
        Long enabledAt = (Long) this.firstPartyEnabledAt.get();
        double average = 0.0;

        if (enabledAt != null) {
            long since = enabledAt;
            SessionRevenueTracker tracker;
            // Ordinals other than 0, 1 and 2 call io.bidmachine.g.a() and return 0.0.
            switch (adContext.ordinal()) {
                case 0:
                    tracker = (SessionRevenueTracker) this.counters.optInConsent;
                    break;
                case 1:
                    tracker = (SessionRevenueTracker) this.counters.agateState;
                    break;
                case 2:
                    tracker = (SessionRevenueTracker) this.counters.configManager;
                    break;
                default:
                    io.bidmachine.g.a();
                    return 0.0;
            }

            Iterable iterable = (Iterable) tracker.snapshot().value;
            ArrayList c = new ArrayList<>();
            for (Object object : iterable) {
                // Entries stamped exactly at the enabled-at time are kept; earlier ones are
                // dropped before the last count entries are taken.
                if (((RevenueEntry) object).timestamp >= since) {
                    c.add(object);
                }
            }

            List revenueEntryList = Strings.takeLast(count, c);

            // Average only when the full requested number of entries is available
            if (!revenueEntryList.isEmpty() && revenueEntryList.size() == count) {
                for (Object entry : revenueEntryList) {
                    // Amounts are divided by 1000 before summing. With count 3, amounts 1500, 2000
                    // and 2500 sum to 6.0 and average 2.0. Only two matching entries for count 3,
                    // or a count of 0, leave the result at 0.0.
                    average += ((RevenueEntry) entry).amount / 1000.0;
                }

                average /= (double) revenueEntryList.size();
            }
        }

        return average;
    }

    public final int getRemaining(AdContext2 adContext) {
        int adsConsentRemaining;
        // The result is the controller's snapshot value minus the stored impression count for the
        // same format, clamped below at 0: 5 and 3 give 2, while 5 and 7 give 0.
        switch (adContext.ordinal()) {
            case 0:
                adsConsentRemaining = ((Number) ((DefaultRequestController) this.counters.ccpaConsent).snapshot().value).intValue() - ((Number) this.bannerImpressions.get()).intValue();
                break;
            case 1:
                adsConsentRemaining = ((Number) ((DefaultRequestController) this.counters.privacyConsent).snapshot().value).intValue() - ((Number) this.interImpressions.get()).intValue();
                break;
            case 2:
                adsConsentRemaining = ((Number) ((DefaultRequestController) this.counters.adsConsent).snapshot().value).intValue() - ((Number) this.rewardedImpressions.get()).intValue();
                break;
            default:
                io.bidmachine.g.a();
                return 0;
        }

        if (adsConsentRemaining < 0) {
            adsConsentRemaining = 0;
        }

        return adsConsentRemaining;
    }

    public final int getImpressionCount(AdContext2 adContext) {
        // While the stored session id matches the current session, the snapshot-based remaining
        // count is used. In any other session the controller's storedValue is returned, or 0 when
        // it is null.
        if (this.sessionProvider.currentSession().getId() == ((Number) this.sessionId.get()).intValue()) {
            return this.getRemaining(adContext);
        }

        RequestController controller;
        switch (adContext.ordinal()) {
            case 0:
                controller = (DefaultRequestController) this.counters.ccpaConsent;
                break;
            case 1:
                controller = (DefaultRequestController) this.counters.privacyConsent;
                break;
            case 2:
                controller = (DefaultRequestController) this.counters.adsConsent;
                break;
            default:
                io.bidmachine.g.a();
                return 0;
        }

        Integer storedValue = (Integer) controller.snapshot().storedValue;
        if (storedValue != null) {
            return storedValue;
        }

        return 0;
    }
}
