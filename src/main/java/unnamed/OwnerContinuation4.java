/*
 * Continuation object for RequestProcessor.process that holds the label and the collector,
 * transform, tag and result fields between calls. On resume it records the result, sets the top
 * bit of label and calls process again with null arguments and itself.
 */
package unnamed;

public final class OwnerContinuation4 extends la2 {

    public final RequestProcessor owner;
    public int label;

    public SessionInfo collector;
    public ValueTransform transform;
    public String tag;
    public Object result;

    public OwnerContinuation4(RequestProcessor owningObject, la2 completion) {
        super(completion);
        this.owner = owningObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
