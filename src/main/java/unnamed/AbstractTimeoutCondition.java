/*
 * Fixes two AdHelper hooks as final: the ad priority comes from the descriptor's info value passed
 * through RangeUtils.clampToRange with fixed bounds, and an ad has a title when TextChecks.hasText
 * accepts the text from getAdTitle.
 */
package unnamed;

public abstract class AbstractTimeoutCondition extends AdHelper {
    @Override
    public final int getAdPriority(AdDescriptor adDescriptor) {
        AdDescriptor.Info info;
        Integer num = null;
        if (adDescriptor != null) {
            info = adDescriptor.info();
        } else {
            info = null;
        }
        if (info != null) {
            num = info.getValue();
        }
        // A null descriptor or null info passes null as the value, which leaves
        // RangeUtils.clampToRange to produce the result from its fixed arguments alone.
        return ((Number) RangeUtils.clampToRange(num, 100, false, 10000, 2000, 10)).intValue();
    }

    @Override
    public final boolean hasTitle(AdDescriptor adDescriptor) {
        return TextChecks.hasText(getAdTitle(adDescriptor));
    }
}
