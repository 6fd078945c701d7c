/*
 * Registers a content provider whose only job is to set AdsRuntime.consentSource to
 * ConsentSource.DEFAULT when it is created; every query, insert, update, delete and type lookup is
 * a no-op that returns null or 0.
 */
package com.lorrafen.ads.consent

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import unnamed.AdsRuntime
import unnamed.ConsentSource

class AdsConsentInitializer : ContentProvider() {

    /**
     * Returning true reports the provider as created; the consent source assignment is its only
     * side effect.
     */
    override fun onCreate(): Boolean {
        AdsRuntime.consentSource = ConsentSource.DEFAULT
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

}
