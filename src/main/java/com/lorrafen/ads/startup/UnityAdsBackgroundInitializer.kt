/*
 * Registers with AndroidX App Startup and, when created, launches a StartupWorker with the
 * application context on the shared AppScopes coroutine scope. It declares no prerequisite
 * initializers.
 */
package com.lorrafen.ads.startup

import android.content.Context

import androidx.startup.Initializer

import kotlinx.coroutines.launch

import unnamed.AppScopes
import unnamed.StartupWorker

class UnityAdsBackgroundInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appContext = context.applicationContext
        AppScopes.scope.launch(block = StartupWorker(appContext, null, 2))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
