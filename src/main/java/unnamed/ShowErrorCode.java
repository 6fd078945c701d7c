/*
 * Error codes for ad show and load failures, covering SDK setup and request problems and auction
 * outcomes such as low bids, bids below floor or minimum price, and lost priority.
 */
package unnamed;

public enum ShowErrorCode {
    INTERNAL_ERROR,
    NO_INITIALIZED,
    DISABLED,
    NO_FILL,
    INVALID_REQUEST,
    NETWORK_ERROR,
    ISSUE_FAILED_TO_LOAD,
    MISSING_AD_UNIT,
    NOT_REGISTERED,
    ISSUE_LOW_BID,
    ISSUE_TMAX,
    ISSUE_TIME_SHOW,
    ISSUE_UNKNOWN,
    UNKNOWN_SDK_ERROR,
    ISSUE_BID_BELOW_FLOOR,
    ISSUE_BID_BELOW_MIN_PRICE,
    ISSUE_FILLED,
    ISSUE_PRIORITY_LOSE,
    ISSUE_COULD_NOT_FIND_ADUNIT
}
