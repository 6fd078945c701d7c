package unnamed;

/** Where the Adjust session info comes from. */
public enum SessionSource {
    Initial,
    AdjustSdk,
    NoConsent
}
