package unnamed

/** Why canShow refused an interstitial; [value] is the reason as the analytics name it. */
enum class ShowFailReason(val value: String) {
    INIT_DELAY("init_delay"),
    INTER_TIME("inter_time"),
    PLACEMENT_DISABLED("placement_disabled"),
    LEVEL_ATTEMPT("level_attempt"),
    FIRST_PLACEMENT_MISMATCH("first_placement_mismatch")
}
