/*
 * Maps each InneractiveErrorCode to a small case number for a switch, indexed by the constant's
 * ordinal, so the switch runs on fixed ints and not on ordinals that depend on the enum's
 * declaration order. The table is filled once in the static initializer and read through
 * $EnumSwitchMapping$0.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

public abstract class ErrorCodeSwitchMap {

    /**
     * Index is an error code's ordinal; value is its case number from 1 to 19, or 0 for any
     * constant not listed below.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the count of constants in the enum class loaded at runtime, so every ordinal is
        // a valid index; Java starts each slot at 0.
        int[] mapping = new int[InneractiveErrorCode.values().length];
        // Each entry has its own try, so a constant absent from the enum class loaded at runtime
        // throws NoSuchFieldError and leaves only that slot at 0 while the remaining entries still
        // get filled.
        try {
            // Example: if NO_FILL has ordinal 3, mapping[3] becomes 1 and a switch on that value
            // takes case 1.
            mapping[InneractiveErrorCode.NO_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.SERVER_INVALID_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.NATIVE_AD_FAILED_TO_LOAD.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.CONNECTION_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.CONNECTION_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.LOAD_TIMEOUT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.IN_FLIGHT_TIMEOUT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.UNKNOWN_APP_ID.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.INVALID_INPUT.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.UNSUPPORTED_SPOT.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.NATIVE_ADS_NOT_SUPPORTED_FOR_OS.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.NON_SECURE_CONTENT_DETECTED.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.SPOT_DISABLED.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.IAB_TCF_PURPOSE_1_DISABLED.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.SDK_NOT_INITIALIZED.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
