/*
 * Writes revenue state into a SharedPreferences editor for one of three contexts, chosen by the
 * ordinal of mode. Each context uses its own DefaultRequestController, ClickTrackingAdapter and
 * SessionRevenueTracker, taken from fields of ConsentManager2. The second context also derives a
 * floor value, which feeds a per-session history and a revenue session report.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collection;

public final class PreferencesWriter implements ValueTransform {
    public final AdContext2 mode;
    public final AdapterBridge holder;
    public final double value;
    public final FloorPrice fallbackValue;
    public final FloorPrice primaryValue;

    public PreferencesWriter(AdContext2 adContext2, AdapterBridge adapterBridge, double d, FloorPrice floorPrice, FloorPrice floorPrice2) {
        this.mode = adContext2;
        this.holder = adapterBridge;
        this.value = d;
        this.fallbackValue = floorPrice;
        this.primaryValue = floorPrice2;
    }

    @Override // unnamed.ValueTransform
    public final Object invoke(Object obj) {
        double floor;
        ConsentManager2 consentManager2 = (ConsentManager2) this.holder.target;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        // Dereferences the editor so a null editor fails before any write.
        editor.getClass();
        int ordinal = this.mode.ordinal();
        double amount = this.value;
        // Ordinal 0 writes through the ccpaConsent, activityHolder and configManager fields, all
        // with the same amount.
        if (ordinal == 0) {
            ((DefaultRequestController) consentManager2.ccpaConsent).write(editor);
            ((ClickTrackingAdapter) consentManager2.activityHolder).write(editor, amount);
            ((SessionRevenueTracker) consentManager2.configManager).recordRevenue(editor, amount);
        } else if (ordinal == 1) {
            ((DefaultRequestController) consentManager2.privacyConsent).write(editor);
            ((ClickTrackingAdapter) consentManager2.localStorage).write(editor, amount);
            ((SessionRevenueTracker) consentManager2.completionState).recordRevenue(editor, amount);
            // The primary floor is used when it is present and not below zero; otherwise the
            // fallback is used, and failing that, -1. For example, primary -2 with fallback 0.5
            // gives 0.5. Double.compare ranks -0.0 below 0.0, so a -0.0 primary also falls back.
            FloorPrice floorPrice3 = this.primaryValue;
            if (floorPrice3 == null || Double.compare(floorPrice3.value, 0.0d) < 0) {
                FloorPrice floorPrice4 = this.fallbackValue;
                floor = floorPrice4 != null ? floorPrice4.value : -1.0d;
            } else {
                floor = floorPrice3.value;
            }
            SessionHistoryRecorder recorder = (SessionHistoryRecorder) consentManager2.configFlow;
            Preference3 lastSession = recorder.lastSession;
            SessionSnapshot snapshot = recorder.tracker.snapshot();
            if (snapshot.valid) {
                int sessionId = snapshot.sessionId();
                // History grows only once for each new valid session id, so repeated calls within
                // one session leave it unchanged.
                if (sessionId != ((Number) lastSession.get()).intValue()) {
                    lastSession.put(editor, sessionId);
                    Preference3 history = recorder.history;
                    Collection values = (Collection) CollectionFactory.single(floor);
                    // Keeps the five most recent floor values
                    history.put(editor, fs1.P0(fs1.K0((Iterable) history.get(), values), 5));
                }
            }
            RevenueSessionReporter reporter = (RevenueSessionReporter) consentManager2.mutex;
            SessionSnapshot reportSnapshot = reporter.tracker.snapshot();
            // The report update is applied through reporter.store, not through the passed editor.
            if (reportSnapshot.valid) {
                PreferenceStore.edit2(reporter.store, new RevenueSessionUpdate(reportSnapshot, reporter, floor, (byte) 0));
            }
        } else if (ordinal != 2) {
            io.bidmachine.g.a();
            return null;
        } else {
            ((DefaultRequestController) consentManager2.adsConsent).write(editor);
            ((ClickTrackingAdapter) consentManager2.agateController).write(editor, amount);
            ((SessionRevenueTracker) consentManager2.optInConsent).recordRevenue(editor, amount);
        }
        return o19.a;
    }
}
