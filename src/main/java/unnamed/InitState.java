package unnamed;

/** An analytics adapter's start: it initialises once. */
public enum InitState {
    NOT_INITIALIZED,
    INIT_STARTED
}
