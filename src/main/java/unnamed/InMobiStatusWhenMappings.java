/*
 * Precomputes an ordinal-indexed table that maps InMobi request status codes to case numbers 1 to
 * 10 for switch statements; StatusCode constants not listed keep 0.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;

public abstract class InMobiStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Constants missing from the linked SDK version are skipped.
        int[] mapping = new int[InMobiAdRequestStatus.StatusCode.values().length];
        // The array has one slot per StatusCode constant, so any ordinal the runtime enum reports
        // is in range.
        try {
            // Example: if NO_FILL has ordinal 0, mapping[0] becomes 1, and a switch on
            // mapping[status.ordinal()] then takes case 1.
            mapping[InMobiAdRequestStatus.StatusCode.NO_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.SERVER_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.REQUEST_INVALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InMobiAdRequestStatus.StatusCode.FEATURE_DISABLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all slots are filled; the static initializer runs once per class
        // load.
        $EnumSwitchMapping$0 = mapping;
    }
}
