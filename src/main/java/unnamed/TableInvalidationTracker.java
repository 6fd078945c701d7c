/*
 * Holds the state for tracking changes to the named database tables and hands synchronisation to a
 * ModuleContext. The constructor builds that context from the database, the shadow and view table
 * maps, the table names, the database's temp-tracking-table flag and a callback bound to
 * notifyInvalidatedObservers. It then gives the context a SwitchSupplier for this tracker.
 * Observer state sits in an insertion-ordered map next to a ReentrantLock and two ObserverAction
 * tasks.
 */
package unnamed;

import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class TableInvalidationTracker {
    public final DatabaseHandle database;
    public final Object monitor;
    public Intent intent;
    public ObserverHandle observerHandle;
    public final LinkedHashMap observers;
    public final ObserverAction removeObserverTask;
    public final ModuleContext tracker;
    public final String[] tableNames;
    public final ObserverAction addObserverTask;
    public final ReentrantLock lock;

    public TableInvalidationTracker(DatabaseHandle db, HashMap shadowTablesMap, HashMap viewTables, String... tableNames) {
        this.database = db;
        this.tableNames = tableNames;
        // The RequestDispatcher carries this tracker and the name and signature of
        // notifyInvalidatedObservers, so that method receives the set of invalidated tables.
        this.tracker = new ModuleContext(db, shadowTablesMap, viewTables, tableNames, this.database.getUseTempTrackingTable$room_runtime(), new RequestDispatcher(1, this, TableInvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 7));
        this.observers = new LinkedHashMap<>();
        this.lock = new ReentrantLock();
        this.addObserverTask = new ObserverAction(this, (byte) 5);
        this.removeObserverTask = new ObserverAction(this, (byte) 6);
        Collections.newSetFromMap(new IdentityHashMap<>());
        this.monitor = new Object();
        // Set only after every other field is assigned, so the supplier handed to the context
        // refers to a fully built tracker.
        this.tracker.ctx$delegate = new SwitchSupplier(this, (byte) 18);
    }

    public final Object syncTables(ContinuationHandle completion) {
        Object sync = this.tracker.sync(completion);
        // Returns the coroutine suspension marker unchanged so the caller suspends; any completed
        // result is replaced by UnitResult.INSTANCE.
        return sync == SuspendMarker.COROUTINE_SUSPENDED ? sync : UnitResult.INSTANCE;
    }
}
