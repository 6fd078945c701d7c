/*
 * Lets one wrapped object act as an ad-request callback, an activity-result callback or a file
 * supplier; each method casts b to the type it needs, and a mismatched cast throws
 * ClassCastException.
 */
package com.smaato.sdk.ng.api

import androidx.activity.result.ActivityResultCallback

import com.smaato.sdk.ng.models.AdRequest
import com.smaato.sdk.ng.models.AdRequestFactory

import java.io.File

import org.apache.commons.io.FileUtils
import org.apache.commons.io.function.IOSupplier

import photo.PhotoCaptureHelper
import photo.PhotoTakenListener

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class a_2(@JvmField val b: Any) :
    AdRequestFactory.Callback, IOSupplier<Any>, ActivityResultCallback<Any?> {

    override fun onRequestCreated(adRequest: AdRequest?) {
        RequestManager.a(b as RequestManager, adRequest)
    }

    override fun onActivityResult(result: Any?) {
        val helper = b as PhotoCaptureHelper
        // A null result fails this cast; on true the helper's activity must be a
        // PhotoTakenListener and gets the stored photo URI, while false does nothing.
        if (result as Boolean) {
            (helper.activity as PhotoTakenListener).onPhotoTaken(helper.inputUriPhotoTaken)
        }
    }

    override fun get(): Any {
        return FileUtils.d(b as File)
    }
}
