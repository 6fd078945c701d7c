/*
 * Holds a splash screen until the consent flow and any registered splash flows are done, then
 * hands off to the subclass's startMainActivity. finishConsentFlow marks consentFlow finished and
 * calls finishSplashFlow. finishSplashFlow checks in turn that the activity is resumed, that
 * consent is finished and that every flow in splashFlows is finished, and launches
 * startMainActivity only when all three pass. A finish before consent completes is logged as
 * severe but still goes through.
 */
package com.lorrafen.consent2.ui.splash

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorrafen.consent2.ui.consent.ConsentActivity
import java.util.logging.Level
import kotlinx.coroutines.launch
import unnamed.CcpaLogs
import unnamed.FlowState
import unnamed.PlacementStateTracker
import unnamed.SplashLifecycleObserver

abstract class SplashConsentActivity : ConsentActivity() {

    /**
     * Its finished flag is set only by finishConsentFlow here, and it gates both finishSplashFlow
     * and the warning in finish.
     */
    val consentFlow: FlowState = FlowState()
    /**
     * An empty set counts as all finished; any entry whose finished flag is false holds back
     * startMainActivity.
     */
    val splashFlows: MutableSet<FlowState> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before ConsentActivity's onCreate, so the tracker sees the launching intent before
        // the superclass's onCreate runs.
        PlacementStateTracker.instance.trackIntent(intent)
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(
            SplashLifecycleObserver(
                this
            )
        )
    }

    override fun onDestroy() {
        splashFlows.clear()

        super.onDestroy()
    }

    final override fun finish() {
        if (!consentFlow.finished) {
            val logger = CcpaLogs.logger
            if (logger.enabled) {
                logger.delegate.log(
                    Level.SEVERE,
                    "[SplashConsentActivity] finish is called before consent flow finished. Wait for startMainActivity method to be called first"
                )
            }
        }
        super.finish()
    }

    final override fun finishConsentFlow() {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.delegate.log(Level.FINE, "[SplashConsentActivity] Consent flow finished")
        }
        if (!consentFlow.finished) {
            consentFlow.finished = true
        }
        finishSplashFlow()
    }

    /* Start main activity */
    fun finishSplashFlow() {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.delegate.log(Level.FINE, "[SplashConsentActivity] try finish splash flow")
        }
        when {
            // Example: a call made while the state is still CREATED is skipped here and does
            // nothing until another call comes once the activity is resumed.
            lifecycle.currentState < Lifecycle.State.RESUMED -> {
                if (logger.enabled) {
                    logger.delegate.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: not resumed")
                }
            }

            !consentFlow.finished -> {
                if (logger.enabled) {
                    logger.delegate.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: consent flow not finished")
                }
            }

            splashFlows.isNotEmpty() && splashFlows.any { flow -> !flow.finished } -> {
                if (logger.enabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "[SplashConsentActivity] finish splash flow skipped: not all flows finished, state=$splashFlows"
                    )
                }
            }

            else -> {
                if (logger.enabled) {
                    logger.delegate.log(Level.FINE, "[SplashConsentActivity] finish splash flow")
                }
                // Launched on the lifecycle scope, so the coroutine is cancelled if the activity
                // is destroyed before it runs.
                lifecycleScope.launch {
                    startMainActivity()
                }
            }
        }
    }

    abstract fun startMainActivity()
}
