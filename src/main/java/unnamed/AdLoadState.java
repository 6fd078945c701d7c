/*
 * Enumerates the states an ad load can be in, from idle and blocked states through four loading
 * stages, each with a lowercase string name.
 */
package unnamed;

public enum AdLoadState {

    IDLE("idle"),

    BACKGROUND("background"),

    NO_CONNECTION("no_connection"),

    MEDIATOR_NOT_INITIALIZED("mediator_not_initialized"),

    LOADING_MEDIATOR("loading_mediator"),

    LOADING_PREBID("loading_prebid"),

    LOADING_POSTBID("loading_postbid"),

    LOADING_BIDDING("loading_bidding");

    public final String stateName;

    AdLoadState(String stateName) {
        this.stateName = stateName;
    }
}
