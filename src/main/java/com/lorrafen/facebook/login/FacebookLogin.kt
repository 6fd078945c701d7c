/*
 * Creates one shared FacebookLoginService after making sure the Facebook SDK is initialized.
 */
package com.lorrafen.facebook.login

import android.content.Context
import com.facebook.FacebookSdk

/** The login module's single [FacebookLoginService], made by [init]. */
object FacebookLogin {
    private var service: FacebookLoginService? = null

    @JvmStatic
    fun init(context: Context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
        // Repeated init calls keep the first service.
        if (service == null) {
            service = FacebookLoginService()
        }
    }

    /**
     * Throws IllegalStateException until init has run.
     */
    @JvmStatic
    fun getInstance(): FacebookLoginService =
        service ?: throw IllegalStateException("FacebookLogin.init was not called")
}
