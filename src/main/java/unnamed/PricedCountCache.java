/*
 * Adds a priced count to CountCache that goes up only for saves made with a non-negative price.
 * The count lives in the main preference store and is copied to the previous store on each save.
 * baseCount holds the count at construction or at the last reset, and getStats reports the total,
 * the change since that baseline, and the change since the last saved copy.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.logging.Level;

public final class PricedCountCache extends CountCache {
    public final Preference3 pricedCount;
    public final Preference3 previousPricedCount;

    public int baseCount;

    public PricedCountCache(PreferenceStore preferenceStore,
                            PreferenceStore previousPreferenceStore,
                            NamedEvent event,
                            CacheScope scope) {
        super(preferenceStore, previousPreferenceStore, event, scope);
        pricedCount = preferenceStore.preference(0, event.getName() + "_priced_count");
        // The previous-store value defaults to the current priced count, so before any save both
        // deltas against it are 0.
        previousPricedCount = previousPreferenceStore.preference(((Number) pricedCount.get()).intValue(),
                LogUtils.concat(event.getName(), "_priced_count"));

        baseCount = ((Number) pricedCount.get()).intValue();
    }

    @Override
    public final void save(SharedPreferences.Editor editor) {
        super.save(editor);
        previousPricedCount.put(editor, pricedCount.get());
    }

    @Override
    public final void reset() {
        super.reset();
        this.baseCount = ((Number) pricedCount.get()).intValue();
    }

    @Override
    public final void saveWithPrice(SharedPreferences.Editor editor, double d) {
        // Double.compare puts NaN above 0.0, so NaN is counted, while -0.0 compares below 0.0 and
        // is skipped.
        if (Double.compare(d, 0.0) >= 0) {
            super.saveWithPrice(editor, d);
            pricedCount.put(editor, ((Number) pricedCount.get()).intValue() + 1);
        } else {
            Logger2 logger = CacheLogger.LOG;
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, tag + " skip cache without price (" + d + ")");
            }
        }
    }

    public final TripleHolder getStats() {
        int fine = ((Number) pricedCount.get()).intValue();
        // Returns the total, the gain since baseCount and the gain since the previous save.
        // Example: current 10, base 7 and previous 8 give (10, 3, 2).
        return new TripleHolder(fine, fine - baseCount, fine - ((Number) previousPricedCount.get()).intValue());
    }
}
