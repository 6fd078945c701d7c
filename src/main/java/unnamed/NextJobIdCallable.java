/*
 * Reads the stored next scheduler job id from the work database and returns it, resetting the
 * stored value when it falls outside 0 to maxId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final PayloadHolder holder;
    public final int maxId;

    public NextJobIdCallable(final PayloadHolder preferenceUtils, final int maxId) {
        this.holder = preferenceUtils;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        int nextId = WorkPreferences.readInt((WorkDatabase)holder.delegate, "next_job_scheduler_id");

        // Out-of-range ids restart the sequence.
        if (nextId < 0 || nextId > maxId) {
            ((DispatchHolder2)((WorkDatabase)holder.delegate).preferenceDao()).insertRecord(new Preference2("next_job_scheduler_id", 1L));
            // The caller gets 0 now while 1 is stored, e.g. maxId 100 and a stored 101 return 0
            // and leave 1 for the next read.
            nextId = 0;
        }

        return nextId;
    }
}
