/*
 * Maps an InMobi request status to a ShowErrorCode by the ordinal of its status code, so the
 * mapping depends on that enum's declaration order. Any ordinal not listed becomes
 * UNKNOWN_SDK_ERROR.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;

public abstract class InMobiErrorMapper {
    public static final ShowErrorCode toErrorCode(InMobiAdRequestStatus inMobiAdRequestStatus) {
        int statusOrdinal = inMobiAdRequestStatus.getStatusCode().ordinal();
        return switch (statusOrdinal) {
            case 17, 21 -> ShowErrorCode.DISABLED;
            case 19, 3 -> ShowErrorCode.INVALID_REQUEST;
            case 2 -> ShowErrorCode.NO_FILL;
            case 11 -> ShowErrorCode.NO_INITIALIZED;
            case 1, 5, 7 -> ShowErrorCode.NETWORK_ERROR;
            case 6 -> ShowErrorCode.INTERNAL_ERROR;
            default -> ShowErrorCode.UNKNOWN_SDK_ERROR;
        };
    }
}
