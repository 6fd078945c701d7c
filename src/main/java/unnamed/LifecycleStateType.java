package unnamed;

/** The states of an app session (the engine sees them as 101 to 104). */
public enum LifecycleStateType {
    STARTED,
    MAY_STOP,
    MERGED,
    STOPPED
}
