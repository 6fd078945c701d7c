package unnamed;

/** How a revenue event is reported; only real-time revenue goes to the tracker. */
public enum RevenueEventType {
    REAL_TIME_REVENUE,
    DAILY_REVENUE
}
