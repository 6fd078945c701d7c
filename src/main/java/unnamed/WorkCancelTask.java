/*
 * Cancels WorkManager work inside one WorkDatabase transaction, either a single job by UUID or
 * every job registered under a name. The byte given at construction picks the mode and fixes the
 * type argument must have.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class WorkCancelTask extends CancelWorkRunnable {
    public final byte taskType;
    public final WorkManagerImpl workManager;
    public final Object argument;

    public WorkCancelTask(final WorkManagerImpl workManager, final Object argument, final byte b) {
        super();
        this.taskType = b;
        this.workManager = workManager;
        this.argument = argument;
    }

    @Override
    public void c() {
        final WorkManagerImpl workManager = this.workManager;
        final Object argument = this.argument;
        final byte b = this.taskType;
        switch (b) {
            case 0: {
                // Mode 0: argument must be a UUID; the job with its string form is cancelled, then
                // WorkerCleaner.prune runs with the manager's b, c and e.
                final WorkDatabase workDatabase = workManager.c;
                final SupportDatabase sdb = (SupportDatabase)workDatabase;
                sdb.beginTransaction();
                // endTransaction in finally always closes the transaction; if cancelling throws,
                // setTransactionSuccessful is skipped and the transaction is never marked
                // successful.
                try {
                    CancelWorkRunnable.a(workManager, ((UUID) argument).toString());
                    sdb.setTransactionSuccessful();
                }
                finally {
                    sdb.endTransaction();
                }
                // Pruning runs only after the transaction has ended, and only in this mode.
                WorkerCleaner.prune(workManager.b, workManager.c, workManager.e);
                return;
            }
            default: {
                final WorkDatabase workDatabase2 = workManager.c;
                final SupportDatabase sdb = (SupportDatabase)workDatabase2;
                sdb.beginTransaction();
                try {
                    // Any other mode treats argument as a work name and cancels each matching id
                    // in the same transaction; an empty result marks the transaction successful
                    // with nothing cancelled.
                    final ArrayList<String> idsByName = ((CacheTask)workDatabase2.workSpecDao()).getIdsByName((String)argument);
                    for (final String id : idsByName) {
                        CancelWorkRunnable.a(workManager, id);
                    }
                    ((SupportDatabase)sdb).setTransactionSuccessful();
                }
                finally {
                    sdb.endTransaction();
                }
                return;
            }
        }
    }
}
