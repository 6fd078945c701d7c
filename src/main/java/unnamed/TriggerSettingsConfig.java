/*
 * Holds trigger settings as thirteen lists and one map, with value-style equality, hashing and
 * text output. The constructor stores each argument as given without copying. Later changes a
 * caller makes to a passed list therefore show up in this object and in its hash. equals, hashCode
 * and toString all walk the fields in constructor parameter order, which differs from the field
 * declaration order. A new field has to be added to all four places so that equal objects keep
 * hashing alike.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TriggerSettingsConfig {
    public final List appTimeSec;
    public final List bannerImpressionAll;
    public final List bannerImpressionNs;
    public final List day;
    public final List interstitialCacheCountNs;
    public final List interstitialImpression;
    public final List interstitialImpressionAll;
    public final List interstitialImpressionNs;
    public final List interstitialNoFill;
    public final List interstitialNoFillAll;
    public final List interstitialNoFillNs;
    public final List sessionTimeNs;
    /**
     * The only non-List field; it comes last in every ordering used below.
     */
    public final Map productTriggers;
    /**
     * Declared last but passed eleventh to the constructor, between day and appTimeSec, so
     * positional callers must follow the parameter list rather than this declaration order.
     */
    public final List attributionBy;

    /**
     * Any argument may be null: hashCode maps null fields to 0 and toString prints them as "null".
     */
    public TriggerSettingsConfig(List interstitialImpression, List bannerImpressionNs, List interstitialImpressionNs, List bannerImpressionAll, List interstitialImpressionAll, List interstitialNoFill, List interstitialNoFillNs, List interstitialNoFillAll, List interstitialCacheCountNs, List day, List attributionBy, List appTimeSec, List sessionTimeNs, Map productTriggers) {
        this.interstitialImpression = interstitialImpression;
        this.bannerImpressionNs = bannerImpressionNs;
        this.interstitialImpressionNs = interstitialImpressionNs;
        this.bannerImpressionAll = bannerImpressionAll;
        this.interstitialImpressionAll = interstitialImpressionAll;
        this.interstitialNoFill = interstitialNoFill;
        this.interstitialNoFillNs = interstitialNoFillNs;
        this.interstitialNoFillAll = interstitialNoFillAll;
        this.interstitialCacheCountNs = interstitialCacheCountNs;
        this.day = day;
        this.attributionBy = attributionBy;
        this.appTimeSec = appTimeSec;
        this.sessionTimeNs = sessionTimeNs;
        this.productTriggers = productTriggers;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof rejects null and every other type, and because the class is final no subclass
        // instance can reach the cast.
        if (!(other instanceof TriggerSettingsConfig)) {
            return false;
        }
        TriggerSettingsConfig that = (TriggerSettingsConfig) other;
        // Fields are compared one by one and the first difference returns false, so the order
        // affects only how early a mismatch is found, not the result.
        if (!Equality.areEqual(this.interstitialImpression, that.interstitialImpression)) {
            return false;
        }
        if (!Equality.areEqual(this.bannerImpressionNs, that.bannerImpressionNs)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialImpressionNs, that.interstitialImpressionNs)) {
            return false;
        }
        if (!Equality.areEqual(this.bannerImpressionAll, that.bannerImpressionAll)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialImpressionAll, that.interstitialImpressionAll)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialNoFill, that.interstitialNoFill)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialNoFillNs, that.interstitialNoFillNs)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialNoFillAll, that.interstitialNoFillAll)) {
            return false;
        }
        if (!Equality.areEqual(this.interstitialCacheCountNs, that.interstitialCacheCountNs)) {
            return false;
        }
        if (!Equality.areEqual(this.day, that.day)) {
            return false;
        }
        if (!Equality.areEqual(this.attributionBy, that.attributionBy)) {
            return false;
        }
        if (!Equality.areEqual(this.appTimeSec, that.appTimeSec)) {
            return false;
        }
        if (!Equality.areEqual(this.sessionTimeNs, that.sessionTimeNs)) {
            return false;
        }
        if (!Equality.areEqual(this.productTriggers, that.productTriggers)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes with the usual multiply-by-31 step in constructor order, and int
     * overflow wraps around without error.
     */
    @Override
    public final int hashCode() {
        // Worked case: if only productTriggers is non-null with hash h, every earlier step stays 0
        // and the result is h. If only interstitialImpression is non-null with hash 1, that 1 is
        // multiplied by 31 thirteen times.
        int result = this.interstitialImpression == null ? 0 : this.interstitialImpression.hashCode();
        result = result * 31 + (this.bannerImpressionNs == null ? 0 : this.bannerImpressionNs.hashCode());
        result = result * 31 + (this.interstitialImpressionNs == null ? 0 : this.interstitialImpressionNs.hashCode());
        result = result * 31 + (this.bannerImpressionAll == null ? 0 : this.bannerImpressionAll.hashCode());
        result = result * 31 + (this.interstitialImpressionAll == null ? 0 : this.interstitialImpressionAll.hashCode());
        result = result * 31 + (this.interstitialNoFill == null ? 0 : this.interstitialNoFill.hashCode());
        result = result * 31 + (this.interstitialNoFillNs == null ? 0 : this.interstitialNoFillNs.hashCode());
        result = result * 31 + (this.interstitialNoFillAll == null ? 0 : this.interstitialNoFillAll.hashCode());
        result = result * 31 + (this.interstitialCacheCountNs == null ? 0 : this.interstitialCacheCountNs.hashCode());
        result = result * 31 + (this.day == null ? 0 : this.day.hashCode());
        result = result * 31 + (this.attributionBy == null ? 0 : this.attributionBy.hashCode());
        result = result * 31 + (this.appTimeSec == null ? 0 : this.appTimeSec.hashCode());
        result = result * 31 + (this.sessionTimeNs == null ? 0 : this.sessionTimeNs.hashCode());
        result = result * 31 + (this.productTriggers == null ? 0 : this.productTriggers.hashCode());
        return result;
    }

    /**
     * Writes each field as name=value in constructor order, using each value's own toString or
     * "null".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TriggerSettingsConfig(interstitialImpression=");
        sb.append(this.interstitialImpression);
        sb.append(", bannerImpressionNs=");
        sb.append(this.bannerImpressionNs);
        sb.append(", interstitialImpressionNs=");
        sb.append(this.interstitialImpressionNs);
        sb.append(", bannerImpressionAll=");
        sb.append(this.bannerImpressionAll);
        sb.append(", interstitialImpressionAll=");
        sb.append(this.interstitialImpressionAll);
        sb.append(", interstitialNoFill=");
        sb.append(this.interstitialNoFill);
        sb.append(", interstitialNoFillNs=");
        sb.append(this.interstitialNoFillNs);
        sb.append(", interstitialNoFillAll=");
        sb.append(this.interstitialNoFillAll);
        sb.append(", interstitialCacheCountNs=");
        sb.append(this.interstitialCacheCountNs);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", attributionBy=");
        sb.append(this.attributionBy);
        sb.append(", appTimeSec=");
        sb.append(this.appTimeSec);
        sb.append(", sessionTimeNs=");
        sb.append(this.sessionTimeNs);
        sb.append(", productTriggers=");
        sb.append(this.productTriggers);
        // The closing parenthesis follows productTriggers with no trailing separator.
        sb.append(")");
        return sb.toString();
    }
}
