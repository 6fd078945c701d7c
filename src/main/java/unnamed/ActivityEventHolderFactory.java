/*
 * Shared function object that wraps an ActivityEvent in a new ActivityEventHolder. The values
 * passed to the superclass describe a one-argument constructor reference. A null event throws
 * NullPointerException before any holder is made.
 */
package unnamed;

public final class ActivityEventHolderFactory extends t04 implements ValueTransform {

    public static final ActivityEventHolderFactory INSTANCE = new ActivityEventHolderFactory(1, ActivityEventHolder.class, "<init>", "<init>(Lkotlin/Pair;)V", 0);

    @Override
    public final Object invoke(Object object) {
        ActivityEvent pair = (ActivityEvent)object;
        pair.getClass();
        return new ActivityEventHolder(pair);
    }

    public ActivityEventHolderFactory(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }
}
