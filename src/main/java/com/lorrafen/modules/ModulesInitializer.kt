/*
 * Runs one-time startup work through a content provider that serves no data: onCreate hands the
 * application context to TaggedExtractor.TAG_FOUR.initializeSdk, and every query, insert, update,
 * delete and type lookup returns null or zero.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import unnamed.TaggedExtractor

class ModulesInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context
        if (context != null) {
            // The application context is passed rather than the provider's, so the callee keeps a
            // context that lives as long as the process.
            TaggedExtractor.TAG_FOUR.initializeSdk(context.applicationContext)
        }
        return true
    }

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
