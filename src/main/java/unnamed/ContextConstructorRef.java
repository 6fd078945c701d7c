/*
 * Function reference to the AppContextHolder constructor that takes a Context; invoking it with a
 * Context returns a new holder.
 */
package unnamed;

import android.content.Context;

public final class ContextConstructorRef extends FunctionReference implements ValueTransform {
    /**
     * Shared instance with arity 1 and the JVM descriptor of that constructor.
     */
    public static final ContextConstructorRef CONSTRUCTOR = new ContextConstructorRef(1, AppContextHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null Context throws NullPointerException before any holder is built.
        context.getClass();
        return new AppContextHolder(context);
    }

    public ContextConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
