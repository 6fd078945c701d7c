/*
 * Starts the consent module from the provider lifecycle, since the platform creates the provider
 * as the app process starts and onCreate hands its context to Consent.init. Every data method
 * returns null or 0, so queries and writes do nothing.
 */
package b8

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Starts the consent module at process start, before Application.onCreate. It serves no data.
 */
class ConsentInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // With no context, init is skipped; true still reports the provider as loaded.
        context?.let { Consent.init(it) }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
