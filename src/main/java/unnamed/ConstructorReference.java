/*
 * Singleton function object standing for the no-argument SettingsHolderImpl constructor: each
 * invoke returns a fresh SettingsHolderImpl, and the static block records that constructor's name
 * and signature with arity 0.
 */
package unnamed;

public final class ConstructorReference extends ReferenceBase
        implements ValueFactory {

    public static final ConstructorReference INSTANCE;

    @Override
    public Object invoke() {
        return new SettingsHolderImpl();
    }

    static {
        ConstructorReference obj = new ConstructorReference(0, SettingsHolderImpl.class, "<init>", "<init>()V", 0);
        INSTANCE = obj;
    }

    public ConstructorReference(int arity, Class ownerClass, String name, String sig, int flags) {
        super(arity, ownerClass, name, sig, flags);
    }

}
