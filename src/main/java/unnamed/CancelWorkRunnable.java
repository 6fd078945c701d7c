/*
 * Cancels work by spec id, and runs a subclass's step while reporting its outcome through
 * operation. cancelWorkWithDependents walks dependents breadth-first and sets each reachable spec
 * to state 6 unless it is in state 3 or 4. It then stops the root's worker and asks every
 * scheduler to cancel it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;

public abstract class CancelWorkRunnable implements Runnable {
    public final DispatchHolder2 operation;

    public CancelWorkRunnable() {
        this.operation = new DispatchHolder2((byte) 10);
    }

    public static void cancelWorkWithDependents(WorkManagerContext workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        DependencyStore dependencyDao = workDatabase.dependencyDao();
        LinkedList pending = new LinkedList();
        pending.add(workSpecId);
        // No visited set is kept, so a spec reachable along several dependency paths is processed
        // once per path.
        while (!pending.isEmpty()) {
            String id = (String) pending.remove();
            WorkSpecStoreImpl workSpecStore = (WorkSpecStoreImpl) workSpecDao;
            int state = workSpecStore.getState(id);
            if (state != 3 && state != 4) {
                workSpecStore.setState(6, id);
            }
            pending.addAll(((DependencyStoreImpl) dependencyDao).getDependentWorkIds(id));
        }
        WorkProcessor processor = workManager.processor;
        WorkerHandle worker;
        boolean wasActive;
        // The worker is looked up among active workers first, then pending ones. Its run entry is
        // dropped only if a worker was found.
        synchronized (processor.lock) {
            WorkLogger.getInstance().debug(WorkProcessor.TAG, "Processor cancelling " + workSpecId);
            processor.cancelledIds.add(workSpecId);
            worker = (WorkerHandle) processor.activeWorkers.remove(workSpecId);
            wasActive = worker != null;
            if (worker == null) {
                worker = (WorkerHandle) processor.pendingWorkers.remove(workSpecId);
            }
            if (worker != null) {
                processor.workRuns.remove(workSpecId);
            }
        }
        // Interruption happens outside the lock. Only the root id reaches the processor and
        // schedulers.
        WorkProcessor.interruptWorker(workSpecId, worker);
        if (wasActive) {
            processor.onActiveWorkerRemoved();
        }
        for (WorkScheduler scheduler : (List<WorkScheduler>) workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }

    public abstract void doWork();

    @Override
    public final void run() {
        DispatchHolder2 dispatchHolder2 = this.operation;
        try {
            doWork();
            dispatchHolder2.setState(OperationStatus.SUCCESS);
        } catch (Throwable th) {
            dispatchHolder2.setState(new FailureStatus(th));
        }
    }
}
