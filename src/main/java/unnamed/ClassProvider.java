/*
 * Supplier that resolves an instance of the stored class, with its qualifier, through
 * ComponentResolver on every get call rather than caching it.
 */
package unnamed;

public final class ClassProvider implements ValueSupplier3 {
    public final byte variant;
    public final Class type;
    public final BindingQualifier qualifier;

    public ClassProvider(Class cls, BindingQualifier qualifier, byte variant) {
        this.variant = variant;
        this.type = cls;
        this.qualifier = qualifier;
    }

    @Override
    public final Object get() {
        // All three branches make the same call, so the variant byte never changes the result.
        switch (this.variant) {
            case 0:
                return ComponentResolver.resolve(this.type, this.qualifier);
            case 1:
                return ComponentResolver.resolve(this.type, this.qualifier);
            default:
                return ComponentResolver.resolve(this.type, this.qualifier);
        }
    }
}
