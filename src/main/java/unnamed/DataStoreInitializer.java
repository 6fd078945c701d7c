/*
 * Serves as two callbacks for a DataStoreHolder, chosen by mode. Mode 0 handles a corruption
 * error. Any other mode turns a Context into the list of factories that set up the store named by
 * the holder.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements ValueTransform {
    public final byte mode;
    public final DataStoreHolder holder;

    public DataStoreInitializer(final DataStoreHolder holder, final byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                final CorruptionError exception = (CorruptionError) o;
                exception.getClass();
                // Logs the store name and the current process id together with the error, then
                // answers with Result(true).
                Log.w(TypeReferences.of(DataStoreHolder.class).getSimpleName(), "CorruptionException in " + this.holder.name + " DataStore running in process " + android.os.Process.myPid(), exception);
                return new Result(true);
            }
            default: {
                final Context context = (Context) o;
                context.getClass();
                final String name = this.holder.name;
                final LinkedHashSet serializerKeys = SerializerSet.keys;
                serializerKeys.getClass();
                final StateSuspendLambda migration = new StateSuspendLambda(serializerKeys, null, (byte) 5);
                final SuspendWorker worker = new SuspendWorker(3, null, (byte) 9);
                final LinkedHashSet migrationKeys = MigrationKeySet.keys;
                // The result is a list with exactly one DataStoreFactory, built from the context,
                // the store name, the migration key set and the two helpers above.
                return CollectionFactory.listOfSingle(new DataStoreFactory(context, name, migrationKeys, migration, worker));
            }
        }
    }
}
