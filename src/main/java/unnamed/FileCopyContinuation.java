/*
 * Resumes a suspended StopAppManager.deleteUnlistedFiles call: it stores the resumed value in
 * result, sets the top bit of stateFlags, and calls that method again with null arguments and this
 * frame.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class FileCopyContinuation extends ContinuationFrame {
    public File[] files;
    public String name;
    public int total;
    public int index;
    public Object result;
    public int stateFlags;
    public Set pending;
    public final StopAppManager manager;

    public FileCopyContinuation(StopAppManager var1, ContinuationFrame var2) {
        super(var2);
        this.manager = var1;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.manager.deleteUnlistedFiles(null, null, this);
    }
}
