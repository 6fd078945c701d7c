/*
 * Resumes a suspended load: it stores the resumed value in fetchResult, sets the top bit of
 * revision, and calls SuspendHelper.load again with null arguments and this frame.
 */
package unnamed;

public final class ConfigLoadContinuation extends ContinuationFrame {
    public MediationConfigLoader source;
    public long spilledLong;
    public Object fetchResult;
    public int revision;
    public Object spilledObject;

    @Override
    public final Object invokeSuspend(Object var1) {
        this.fetchResult = var1;
        this.revision |= Integer.MIN_VALUE;
        return SuspendHelper.load(null, null, this);
    }

    public ConfigLoadContinuation(Continuable param1) {
        super(param1);
    }
}
