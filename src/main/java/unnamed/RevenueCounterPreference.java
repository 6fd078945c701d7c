/*
 * Stores baseline revenue, impression and priced counts as preferences and turns later totals into
 * average revenue for three slots. The constructor creates three preference fields named from the
 * event key's prefix. initialize writes the current totals as the baseline, but only when no
 * priced value is stored yet, and marks the second and third slots for reset. computeValues
 * averages revenue since the baseline for the first slot and uses raw values for the other two
 * unless a reset makes them copy the first. writeTo puts the three current values under the key's
 * three metric names.
 */
package unnamed;

import android.content.SharedPreferences;

public final class RevenueCounterPreference extends CounterPreferenceBase {
    /**
     * Supplies revenue() and pricedCount(), whose first values feed the baselines and the first
     * slot.
     */
    public final PricedCountCache adSource;
    /**
     * Supplies impressionCount(); its first value feeds the baseline, and its second and third
     * values feed the later slots.
     */
    public final ImpressionCountCache priceSource;
    /**
     * Revenue baseline named with the prefix plus "_rev", defaulting to the source's first revenue
     * value.
     */
    public final SettingsKey revenueField;

    public final byte variant;

    public RevenueCounterPreference(PricedCountCache adSource, ImpressionCountCache priceSource, PreferenceStore store, ImpressionEvent key, byte variant) {
        super(adSource);
        this.variant = variant;
        adSource.getClass();
        priceSource.getClass();
        store.getClass();

        this.adSource = adSource;
        this.priceSource = priceSource;
        this.key = key;
        // Each field's default comes from the sources' current first values at construction time.
        this.revenueField = store.doublePref(LogUtils.concat(key.prefix(), "_rev"), ((FloorPrice) adSource.revenue().first).value);
        String impressionName = LogUtils.concat(key.prefix(), "_imp");
        this.impressionField = store.intPref(((Number) priceSource.impressionCount().first).intValue(), impressionName);
        String pricedName = LogUtils.concat(key.prefix(), "_priced");
        this.pricedField = store.intPref(((Number) adSource.pricedCount().first).intValue(), pricedName);
    }

    /**
     * Impression baseline named with the prefix plus "_imp".
     */
    public final SettingsKey impressionField;
    public final ImpressionEvent key;
    /**
     * Priced-count baseline named with the prefix plus "_priced". Whether it is stored decides if
     * initialize writes anything.
     */
    public final SettingsKey pricedField;

    /**
     * Returns revenue divided by a positive count; for example, 6.0 over 4 gives 1.5. A missing or
     * non-positive count with a positive countOther gives -1.0. A null revenue, or neither count
     * positive, gives null.
     */
    public static FloorPrice averageRevenue(Double revenue, Integer count, Integer countOther) {
        if(revenue != null) {
            if(count != null && count.intValue() > 0) {
                return new FloorPrice(revenue / count.intValue());
            } else if(countOther != null && countOther.intValue() > 0) {
                return new FloorPrice(-1.0);
            }
        }

        return null;
    }

    @Override
    public final void writeTo(JsonObject metrics) {
        // A null result writes null under all three keys, and each missing slot writes null only
        // under its own key.
        TriggerData values = this.currentValues(this.adSource.revenue());
        ImpressionEvent key = this.key;
        FloorPrice first = values != null ? (FloorPrice) values.first : null;
        MetricsUtils.put(metrics, ((String)key.primaryKey), (first != null ? MetricsUtils.toValue(first.value) : null));
        FloorPrice second = values != null ? (FloorPrice) values.second : null;
        MetricsUtils.put(metrics, ((String)key.secondaryKey), (second != null ? MetricsUtils.toValue(second.value) : null));
        FloorPrice third = values != null ? (FloorPrice) values.third : null;
        MetricsUtils.put(metrics, ((String)key.tertiaryKey), (third != null ? MetricsUtils.toValue(third.value) : null));
    }

    @Override
    public final IntentUtils createEvent(TriggerData data, TriggerSettingsConfig config) {
        byte variant = this.variant;
        data.getClass();
        return null;
    }

    @Override
    public final boolean initialize(SharedPreferences.Editor editor) {
        // Once a priced baseline is stored, nothing is written and the method returns false.
        if(!this.pricedField.isStored()) {
            PricedCountCache adSource = this.adSource;
            this.revenueField.write(editor, ((FloorPrice) adSource.revenue().first).value);
            this.impressionField.write(editor, this.priceSource.impressionCount().first);
            this.pricedField.write(editor, adSource.pricedCount().first);
            // Setting both reset flags makes the next computeValues copy the first slot into the
            // second and third.
            this.resetSecond = true;
            this.resetThird = true;
            return true;
        }

        return false;
    }

    @Override
    public final ImpressionEvent getKey() {
        return this.key;
    }

    @Override
    public final TriggerData computeValues(Object adUnit1, Object adUnit2, Object adUnit3) {
        FloorPrice floorPrice = (FloorPrice)adUnit1;
        FloorPrice floorPriceTwoRef = (FloorPrice)adUnit2;
        FloorPrice floorPriceThreeRef = (FloorPrice)adUnit3;
        // revenueConfig holds the priced counts and counterConfig the impression counts, each with
        // a first, second and third value.
        SettingsData revenueConfig = this.adSource.pricedCount();
        SettingsData counterConfig = this.priceSource.impressionCount();
        Double doubleVal;
        // The first slot uses deltas since the baseline. For example, revenue 10.0 over a 4.0
        // baseline with priced counts 12 over 9 gives 6.0 / 3 = 2.0.
        if(floorPrice != null) {
            doubleVal = Double.valueOf(floorPrice.value - ((Number)this.revenueField.get()).doubleValue());
        }
        else {
            doubleVal = null;
        }

        // No new priced count but new impressions gives -1.0 for the first slot; neither gives
        // null.
        FloorPrice one = RevenueCounterPreference.averageRevenue(doubleVal, ((Number)revenueConfig.first).intValue() - ((Number)this.pricedField.get()).intValue(), ((Number)counterConfig.first).intValue() - ((Number)this.impressionField.get()).intValue());
        FloorPrice floorPriceTwo;
        // Without a pending reset, the second slot averages its own revenue over the second priced
        // count, with no baseline subtracted.
        if(!this.resetSecond) {
            Double revenueTwo;
            if(floorPriceTwoRef != null) {
                revenueTwo = Double.valueOf(floorPriceTwoRef.value);
            }
            else {
                revenueTwo = null;
            }
            // The Integer casts let null counts through, and averageRevenue then returns null.
            floorPriceTwo = RevenueCounterPreference.averageRevenue(revenueTwo, ((Integer)revenueConfig.second), ((Integer)counterConfig.second));
        }
        else {
            floorPriceTwo = one;
        }

        FloorPrice floorPriceThree;
        // The third slot follows the same rule, using the third values.
        if(!this.resetThird) {
            Double revenueThree;
            if(floorPriceThreeRef != null) {
                revenueThree = Double.valueOf(floorPriceThreeRef.value);
            }
            else {
                revenueThree = null;
            }
            floorPriceThree = RevenueCounterPreference.averageRevenue(revenueThree, ((Integer)revenueConfig.third), ((Integer)counterConfig.third));
        }
        else {
            floorPriceThree = one;
        }

        // Returns null only when all three slots are empty; partial data still produces a
        // TriggerData.
        if(one == null && floorPriceTwo == null && floorPriceThree == null) {
            return null;
        }

        return new TriggerData(one, floorPriceTwo, floorPriceThree);
    }
}
