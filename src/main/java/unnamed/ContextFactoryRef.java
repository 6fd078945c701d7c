/*
 * Function object that builds a ContextComponent from a Context, exposed as the single shared
 * FACTORY reference with arity 1.
 */
package unnamed;

import android.content.Context;

public final class ContextFactoryRef extends CallableReferenceBase implements ValueTransform {
    public static final ContextFactoryRef FACTORY = new ContextFactoryRef(1, ContextComponent.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object p) {
        Context context = (Context) p;
        // Null check: a null argument throws here before anything is constructed.
        context.getClass();
        return new ContextComponent(context);
    }

    public ContextFactoryRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
