/*
 * Function0 that builds a DatabaseEventStore on each invoke, using the DAO of the database
 * instance for the stored context and a new EventConverter.
 */
package fairfax;

import android.content.Context;

import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase;

import storage.DatabaseEventStore;
import converters.EventConverter;

import kotlin.jvm.functions.Function0;

public final class DatabaseStorageFactory implements Function0 {
    public final Context context;

    public DatabaseStorageFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new DatabaseEventStore(FairFaxDatabase.Companion.getInstance(this.context).fairFaxDao(), new EventConverter());
    }
}
