/*
 * Groups the context, connection manager and Gson that ConsentSyncRequest reads.
 */
package consent

import android.content.Context
import com.google.gson.Gson
import network.ConnectionManager

class SyncDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson,
)
