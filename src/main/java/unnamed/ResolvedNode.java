/*
 * Job node attached to a parent at construction, which then decides once whether it is terminal by
 * climbing the chain of parent handles stored in each job's state and checking isTerminal() on
 * every ancestor reached. It always completes on cancel, and completeUnit completes it with the
 * shared VoidResult.
 */
package unnamed;

import sun.misc.Unsafe;

public class ResolvedNode extends JobBase implements CompletableHandle {

    public final boolean terminal;


    public ResolvedNode(ParentJob parent) {
        super(true);
        attachParent(parent);

        // The state is read with a volatile Unsafe access after attachParent; a state that is not
        // a ChildHandleNode means there is no chain to climb and the node is non-terminal.
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = JobBase.STATE_OFFSET;

        JobState state = (JobState) unsafe.getObjectVolatile(this, offset);
        ChildHandle handle;

        if (state instanceof ChildHandleNode) {
            handle = (ChildHandleNode) state;
        } else {
            handle = null;
        }

        if (handle != null) {
            JobBase parentJob = handle.getParent();

            // Walk up the parent chain looking for a terminal ancestor.
            while (true) {
                if (parentJob.isTerminal()) {
                    this.terminal = true;
                    return;
                }
                JobState nodeState = (JobState) unsafe.getObjectVolatile(parentJob, offset);

                ChildHandle parentHandle;

                if (nodeState instanceof ChildHandleNode) {
                    parentHandle = (ChildHandleNode) nodeState;
                } else {
                    parentHandle = null;
                }
                if (parentHandle == null) {
                    break;
                }
                parentJob = parentHandle.getParent();
            }
        }
        this.terminal = false;
    }


    @Override
    public final boolean isTerminal() {
        return this.terminal;
    }


    @Override
    public final boolean completesOnCancel() {
        return true;
    }

    public final boolean completeUnit() {
        return complete(VoidResult.INSTANCE);
    }
}
