/*
 * Text source that calls its value provider on every resolve, so the text can change between
 * calls; equality and hashing follow the provider object.
 */
package unnamed;

public final class DynamicString extends TextSource {
    public final ValueProvider valueProvider;

    public DynamicString(ValueProvider valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public final String resolve(TextContext context) {
        // The context is ignored, and the provider's result is cast to String, so it must return a
        // String or null.
        return (String)this.valueProvider.invoke();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DynamicString)) {
            return false;
        } else {
            DynamicString that = (DynamicString)other;
            // Providers are compared by identity.
            return this.valueProvider == that.valueProvider;
        }
    }

    @Override
    public final int hashCode() {
        return this.valueProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "Dynamic(valueProvider=" + this.valueProvider + ")";
    }
}
