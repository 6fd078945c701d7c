/*
 * Hosts the consent screens. Before the superclass restores state, it resolves its theme and
 * installs a fragment factory built around the shared consent manager; it then starts the view
 * model's event collection and flow. The view model's contentVisible LiveData either shows the
 * content panel or swaps it for a background and a progress indicator. The manager's proxy
 * navigator is detached in onPause, then reattached to this activity's ScreenNavigator in
 * onResumeFragments, where buffered commands are replayed. A process id saved with the instance
 * state lets onCreate tell a same-process restore from a fresh start.
 */
package com.lorrafen.consent2.ui.consent

import android.app.ActivityManager
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorrafen.block.puzzle.games.R
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConsentActivityBinding
import unnamed.ConsentAnimationsHelper
import unnamed.ConsentFragmentFactory
import unnamed.ConsentLogger
import b8.Consent as ConsentManager
import unnamed.ConsentViewModel
import unnamed.FullscreenManager
import unnamed.MediationManager
import unnamed.ScreenNavigator
import unnamed.SimpleAnimationListener
import unnamed.finishConsentProcessWithError
import unnamed.resolveBooleanAttribute
import unnamed.setLightStatusBar

/**
 * Activity that shows user consent screens.
 *
 * **Theming**
 * The theme is taken from the [R.attr.eb_consent_theme] attribute; if it is not set,
 * [R.style.eb_consent_theme] is used.
 *
 * **Background**
 * If you want to show different background you could override [R.attr.eb_consent_background] attribute in the theme.
 *
 * @see [setContentVisible], [showBackground].
 */
open class ConsentActivity : AppCompatActivity() {

    /**
     * Inflated on first access without locking, so it must only be touched from the main thread.
     */
    private val binding: ConsentActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ConsentActivityBinding.inflate(layoutInflater)
    }

    private lateinit var consent: ConsentManager
    private lateinit var animationsHelper: ConsentAnimationsHelper
    /**
     * Created by a factory from the application and the launching intent, so the same view model
     * survives configuration changes.
     */
    private val viewModel by viewModels<ConsentViewModel> { ConsentViewModel.Factory(application, intent) }

    private val navigator by lazy {
        ScreenNavigator(this, R.id.fragmentContainer)
    }

    open fun finishConsentFlow() {
        val logger = ConsentLogger.log
        val level = Level.FINE
        if (logger.isEnabled) {
            logger.javaLogger.log(level, "[ConsentActivity] Consent flow finished")
        }
        // Runs in lifecycleScope so that the hide animation is waited out before finish() is
        // called.
        lifecycleScope.launch {
            hideContent()
            finish()
        }
    }

    /**
     * Starts the hide animation, then suspends for ANIMATION_DURATION (250 ms) so the caller does
     * not finish mid-animation.
     */
    private suspend fun hideContent() {
        animationsHelper.hide(binding.content, null)
        withContext(Dispatchers.Main) {
            delay(ANIMATION_DURATION)
        }
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            setLightStatusBar(
                this,
                resolveBooleanAttribute(this, R.attr.eb_consent_darkTheme)
            )
            animationsHelper.show(binding.content)
        } else {
            // Visible content animates out and the background appears once that animation ends;
            // otherwise any pending animation is cleared and the background is shown at once.
            if (binding.content.visibility == View.VISIBLE) {
                animationsHelper.hide(binding.content) {
                    showBackground()
                }
            } else {
                binding.content.clearAnimation()
                showBackground()
            }
        }
    }

    fun showBackground() {
        val isFullscreen = resources.getBoolean(R.bool.eb_consent_fullscreen)
        // No background image is used in fullscreen; otherwise the theme's eb_consent_background
        // resource is shown, or the eb_consent_background color when the attribute resolves to no
        // id.
        if (isFullscreen.not()) {
            val background = binding.background
            val value = TypedValue()
            theme.resolveAttribute(R.attr.eb_consent_background, value, true)
            val resourceId = value.resourceId
            background.setImageResource(if (resourceId <= 0) R.color.eb_consent_background else resourceId)
            animationsHelper.show(binding.background)
        }

        val helper = animationsHelper
        val initial = binding.progress.root
        // The progress view is animated in only when it is not already visible, either sliding
        // from the bottom or fading depending on the helper's slideAnimations flag, and the
        // listener then marks it VISIBLE.
        if (initial.visibility != View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(
                helper.context,
                if (helper.slideAnimations) {
                    R.anim.eb_consent_slide_in_bottom
                } else {
                    R.anim.eb_consent_fade_in
                }
            )
            animation.setAnimationListener(SimpleAnimationListener { initial.visibility = View.VISIBLE })
            initial.startAnimation(animation)
        }
        setLightStatusBar(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On IllegalArgumentException, super.onCreate(null) is still called because Android
        // requires it, and the activity ends through finishConsentProcessWithError without
        // restoring fragments.
        try {
            consent = ConsentManager.getInstance()
        } catch (error: IllegalArgumentException) {
            super.onCreate(null)
            finishConsentProcessWithError(this)
            return
        }
        animationsHelper = ConsentAnimationsHelper(this)

        // Must be set before super.onCreate, which recreates saved fragments through this factory.
        supportFragmentManager.fragmentFactory = ConsentFragmentFactory(
            this,
            getSystemService(ACTIVITY_SERVICE) as ActivityManager,
            consent,
            MediationManager.getInstance(),
            FullscreenManager.getInstance(),
            viewModel.settings,
        )

        // The theme is set before super.onCreate and setContentView so that inflated views use it;
        // a resourceId of 0 or less means the attribute is unset, so the default style applies.
        val value = TypedValue()
        theme.resolveAttribute(R.attr.eb_consent_theme, value, true)
        val resourceId = value.resourceId
        val conventionalTheme = if (resourceId <= 0) R.style.eb_consent_theme else resourceId
        setTheme(conventionalTheme)
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        // Null when there is no saved state, and -1 when the bundle lacks the key.
        val previousPid = savedInstanceState?.getInt(PROCESS_PID, -1)
        val currentPid = Process.myPid()
        super.onCreate(savedInstanceState)

        // A fragment already in the container means the screen was restored; otherwise the
        // manager's navigation stack is cleared so the flow starts empty.
        val recreated = supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null
        if (recreated.not()) {
            consent.navigationStack.entries.clear()
        }
        val model = viewModel
        // For example, a rotation within the same process with a restored fragment gives matching
        // pids and recreated true, so isFirstStart is false; after the process restarts, the pid
        // differs and isFirstStart is true.
        val isFirstStart = previousPid == null || previousPid != currentPid || recreated.not()
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires.
        model.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            model.onActivityResult(result)
        }
        val logger = ConsentLogger.log
        val level = Level.CONFIG
        if (logger.isEnabled) {
            logger.javaLogger.log(
                level,
                "[ConsentViewModel] start flow with mode=" + model.mode + ". isFirstStart: " + isFirstStart
            )
        }
        model.viewModelScope.launch {
            model.collectEvents()
        }
        model.viewModelScope.launch {
            model.runFlow(isFirstStart)
        }
        setContentView(binding.root)
        // With this activity as the owner, changes arrive only while it is at least started, and
        // the latest value is delivered again after recreation.
        viewModel.contentVisible.observe(this) { visible ->
            setContentVisible(visible)
        }
    }

    override fun onPause() {
        // Detaching here makes navigation commands issued while paused wait in the proxy's buffer.
        consent.proxyNavigator.navigator = null
        super.onPause()
    }

    final override fun onResumeFragments() {
        super.onResumeFragments()
        val proxyNavigator = consent.proxyNavigator
        val screenNavigator = navigator
        val commands = proxyNavigator.pendingCommands
        proxyNavigator.navigator = screenNavigator
        // Replays the navigation commands buffered while no navigator was attached
        while (commands.isNotEmpty()) {
            // A null entry is logged and stops the replay, leaving any later commands in the
            // queue.
            val command = commands.poll()
            if (command != null) {
                proxyNavigator.execute(command)
                continue
            }
            val logger = ConsentLogger.log
            val level = Level.CONFIG
            if (logger.isEnabled) {
                logger.javaLogger.log(level, "[ProxyBufferedNavigator] navigation command can't be null")
            }
            break
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to detect whether the process was restarted since this state was
        // saved.
        outState.putInt(PROCESS_PID, Process.myPid())
    }

    private companion object {
        /**
         * Bundle key for the saved pid; ANIMATION_DURATION is the wait in milliseconds after
         * starting the hide animation.
         */
        const val PROCESS_PID = "processPid"
        const val ANIMATION_DURATION = 250L
    }
}
