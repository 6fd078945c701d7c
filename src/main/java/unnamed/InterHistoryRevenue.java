package unnamed;

/**
 * Singleton NamedEvent for "int_history_revenue". equals accepts any InterHistoryRevenue, so every
 * instance compares equal whatever name its constructor received. hashCode is a fixed constant and
 * toString returns the class name.
 */
public final class InterHistoryRevenue extends NamedEvent {
    public static final InterHistoryRevenue INSTANCE = new InterHistoryRevenue("int_history_revenue");

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof InterHistoryRevenue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1157788621;
    }

    @Override
    public final String toString() {
        return "InterHistoryRevenue";
    }

    public InterHistoryRevenue(String str) {
        super(str);
    }
}
