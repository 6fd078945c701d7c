package b8

/**
 * The next step of the consent flow, in the order the flow checks them.
 */
enum class ConsentState {
    BLOCKED_BY_AGATE,
    SHOW_EASY_CONSENT,
    SHOW_OPT_IN_CONSENT,
    SHOW_ADS_CONSENT,
    FINISH,
}

/** The step the request pages react to. */
typealias ConsentRequestState = ConsentState
