/*
 * Runs one of two queries for a single context key against the event store held by owner. Kind 0
 * checks inside its own database transaction whether at least one event row exists for that
 * context. Any other kind runs a StoreQuery through the store's runInTransaction and returns the
 * result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventTask implements ResultSupplier {
    // 0 checks whether any event is stored for the context, otherwise returns an Iterable from a store transaction
    public final byte kind;
    public final EventStoreHolder owner;
    public final ContextKey request;

    public ContextEventTask(EventStoreHolder owner, ContextKey request, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object execute() {
        if (this.kind != 0) {
            EventStore store = (EventStore) this.owner.store;
            store.getClass();
            return (Iterable) store.runInTransaction(new StoreQuery(store, this.request, (byte) 25));
        }
        Boolean bool;
        ContextKey contextKey = this.request;
        EventStoreHolder holder = this.owner;
        EventStore store = (EventStore) holder.store;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            // A context with no stored id can have no events, so the answer is false without
            // querying the events table.
            Long contextId = EventStore.findContextId(database, contextKey);
            if (contextId == null) {
                bool = Boolean.FALSE;
            } else {
                Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    // With LIMIT 1 the cursor holds at most one row, so moveToNext is true exactly
                    // when some event exists.
                    bool = Boolean.valueOf(cursor.moveToNext());
                } finally {
                    cursor.close();
                }
            }
            // Marked successful only when the lookup finished without throwing; otherwise
            // endTransaction rolls the transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return bool;
    }
}
