/*
 * Resume frame for TaskEmitter.sendReports. It keeps a saved state, result, items list and resume
 * flags across suspension, and on resume sets the top bit of resumeFlags before re-entering
 * sendReports with a null first argument and itself.
 */
package unnamed;

import java.util.List;

public final class ListCollectContinuation extends ContinuationFrame {
    public Object savedState;
    public Object result;
    public int resumeFlags;
    public List items;

    public final TaskEmitter owner;

    public ListCollectContinuation(TaskEmitter vc, kotlin.coroutines.Continuation frameVar) {
        super(frameVar);
        this.owner = vc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.sendReports(null, this);
    }
}
