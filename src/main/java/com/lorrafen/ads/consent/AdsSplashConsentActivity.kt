/*
 * Abstract splash consent screen that owns a coroutine scope built from a fresh job and
 * AppDispatchers.primary; the final onDestroy always cancels that scope before the superclass
 * teardown runs.
 */
package com.lorrafen.ads.consent

import com.lorrafen.consent2.ui.splash.SplashConsentActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.AppDispatchers
import unnamed.ContextUtils
import unnamed.JobFactory
import unnamed.Scopes

abstract class AdsSplashConsentActivity : SplashConsentActivity() {

    private val scope: CoroutineScope =
        Scopes.create(ContextUtils.combine(JobFactory.create(), AppDispatchers.primary))

    final override fun onDestroy() {
        Scopes.cancel(scope, null)
        super.onDestroy()
    }
}
