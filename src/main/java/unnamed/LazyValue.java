/*
 * Holds a value computed once from initializer and then cached in the volatile field.
 */
package unnamed;

public abstract class LazyValue {

    public ValueTransform initializer;
    public volatile Object value;

    /**
     * Never computes: a missing value goes to ErrorLog.fail, and null is returned if that call
     * returns.
     */
    public Object getValue() {
        final Object currentValue = value;
        if (currentValue != null) {
            return currentValue;
        } else {
            ErrorLog.fail("Required value was null.");
            return null;
        }
    }

    public Object getOrCompute(Object context) {
        Object value = this.value;
        if (value == null) {
            // The second read inside the lock keeps two threads from both running the initializer;
            // volatile makes the stored value visible to the unlocked first read.
            synchronized (this) {
                value = this.value;
                if (value == null) {
                    //noinspection DataFlowIssue
                    value = initializer.invoke(context);
                    this.value = value;
                    // Cleared after use so the field no longer references the initializer.
                    initializer = null;
                }
            }
        }
        return value;
    }

    /**
     * Same steps as getOrCompute.
     */
    public Object getOrComputeSync(Object context) {
        Object value = this.value;
        if (value == null) {
            synchronized (this) {
                value = this.value;
                if (value == null) {
                    //noinspection DataFlowIssue
                    value = initializer.invoke(context);
                    this.value = value;
                    initializer = null;
                }
            }
        }
        return value;
    }
}
