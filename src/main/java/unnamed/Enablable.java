package unnamed;

/**
 * 可启用对象。
 */
public interface Enablable {
    /**
     * Checks if the object is enabled.
     *
     * @return true if the object is enabled, false otherwise.
     */
    public abstract boolean isEnabled();

    /**
     * Unless overridden, every implementation reports ConsentStatus2.DEFAULT.
     */
    default ConsentStatus2 getDefaultPolicy() {
        ConsentStatus2 policy = ConsentStatus2.DEFAULT;
        return ConsentStatus2.DEFAULT;
    }
}
