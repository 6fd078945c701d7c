/*
 * Holds the continuation state for the suspending filterEvents call: the value it resumed with,
 * the label, and saved locals.
 */
package unnamed;

import java.util.Set;

public final class SetContinuation extends Continuation3 {
    public Set items;
    public Object result;
    public int label;
    public FilterInput input;
    public final MultiPurposeHelper this$0;

    public SetContinuation(MultiPurposeHelper helper, Continuation3 completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this as a resumption, following the Kotlin
        // continuation convention; the real state is read from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterEvents(null, null, this);
    }
}
