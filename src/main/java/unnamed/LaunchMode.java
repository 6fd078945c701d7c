package unnamed;

/**
 * Start modes for a newly launched task.
 */
public enum LaunchMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes them.
     */
    UNDISPATCHED;
}
