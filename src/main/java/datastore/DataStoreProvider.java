/*
 * Function0 that builds one of three values depending on classId. It makes a SessionConfigs from a
 * dependencies object, a data-store File under a Context, or returns what B0.b gives for a B0
 * source.
 */
package datastore;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.inmobi.media.B0;

import java.io.File;

import sessions.SessionConfigs;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class DataStoreProvider implements Function0 {

    // Selects which provider body runs
    public final int classId;
    /**
     * The expected type depends on classId: SessionConfigsDependencies for 0, Context for 1 and B0
     * for anything else; a mismatch throws ClassCastException.
     */
    public final Object source;

    public DataStoreProvider(Object obj, int i) {
        this.classId = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Object obj = this.source;
                // A new instance is built on each invoke, so callers that need a single one must
                // cache it.
                return new SessionConfigs(
                        ((SessionConfigsDependencies) obj).source,
                        ((SessionConfigsDependencies) obj).store
                );
            case 1:
                Object obj2 = this.source;
                // The file name is fixed, so for a given context every invoke points at the same
                // file.
                File proxyDataStore = DataStoreFile.dataStoreFile((Context) obj2, "firebaseSessions/sessionConfigsDataStore.data");
                NullChecks.requireNonNull(proxyDataStore);
                return proxyDataStore;
            default:
                Object obj3 = this.source;
                return B0.b((B0) obj3);
        }
    }
}
