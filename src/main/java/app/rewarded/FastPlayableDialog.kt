/*
 * Shows a web page full-screen in a dialog fragment with a close control, and reports open and
 * dismiss as plugin events 101 and 102. onCreateView loads the URL argument into a
 * JavaScript-enabled WebView. onStart hides the system bars on both the dialog and host activity
 * windows and saves the activity's prior flags, which onStop restores. onResume saves the host's
 * requested orientation and onPause puts it back. Dismissing the dialog finishes the host
 * activity.
 */
package app.rewarded

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.animation.core.n0
import androidx.compose.animation.core.r0_2
import androidx.compose.material.v5_2
import androidx.fragment.app.DialogFragment
import androidx.media3.common.h0_2
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.fastplayable.FastPlayablePlugin
import functions.Consumer
import helpers.Functions
import maybe.MaybeFilter
import maybe.MaybePeek
import maybe.NoOpObserver
import reactive.Single
import single.SingleCreate
import single.SingleJust
import single.SingleMap
import web.cleanUp

class FastPlayableDialog : DialogFragment() {
    /**
     * Applied to the dialog's decor view: hides both bars and lays content out under them in
     * immersive mode.
     */
    private val hideUiFlags =
        View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    /**
     * Applied to the host activity's decor view; hides only the status and navigation bars.
     */
    private val immersiveFlags =
        View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    /**
     * Fallback page when the fragment has no URL argument.
     */
    private var url = "https://promo.example/playable.html"

    private lateinit var closeButton: View

    private var webView: WebView? = null

    /**
     * False once applyFullscreen runs and true again after onStop; the visibility listener only
     * acts while it is true.
     */
    private var uiRestorePending = true
    private var savedUiFlags: Int = 0
    private var savedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_fast_playable, container, false)

        // The elvis covers the case where arguments itself is null.
        url = arguments?.getString("URL", "https://promo.example/playable.html")
            ?: "https://promo.example/playable.html"

        closeButton = view.findViewById(R.id.closeAction)
        closeButton.setOnClickListener { dismiss() }

        webView = view.findViewById<WebView>(R.id.webview).also {
            it.settings.javaScriptEnabled = true
            it.settings.mediaPlaybackRequiresUserGesture = false
            it.loadUrl(url)
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_cross_promo_BasicDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open event; onDismiss sends the matching close event.
        FastPlayablePlugin.events.onEvent(101)

        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
            if (uiRestorePending && dialog?.isShowing == true) {
                val uiVisible = View.SYSTEM_UI_FLAG_FULLSCREEN
                // Compares the masked FULLSCREEN bit, e.g. flags 0 give 0 != FULLSCREEN, so the
                // bars are hidden again.
                if (it and uiVisible != uiVisible) {
                    applyFullscreen()
                }
            }
        }

        // The pipeline is only built and subscribed on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Build the root view pipeline, falling back to a constant 0 when there is no view
            val rootView = this.view
            val source: Single<Int> = if (rootView != null) {
                SingleMap(SingleCreate(RewardedAdLoader(rootView)), h0_2(r0_2(this, 1)))
            } else {
                SingleJust(0)
            }
            MaybePeek(
                MaybeFilter(source, GamAdUnitHolder(n0(2))),
                Consumer(v5_2(this, 1)::invoke),
                Functions.EMPTY_ACTION
            ).subscribe(NoOpObserver())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FastPlayablePlugin.events.onEvent(102)
        // Closing the dialog also ends the host activity.
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()

        applyFullscreen()
    }

    override fun onStop() {
        // Re-arms the visibility listener after the dialog leaves the screen.
        uiRestorePending = true

        // Puts back the host flags saved in applyFullscreen, or 0 if that never reached the
        // activity window.
        activity?.window?.decorView?.systemUiVisibility = savedUiFlags

        super.onStop()
    }

    override fun onPause() {
        webView?.onPause()

        // Every pause puts back the host activity's orientation from the last resume.
        activity?.requestedOrientation = savedOrientation

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Keeps the old value when detached, so onPause still has an orientation to restore.
        savedOrientation = activity?.requestedOrientation ?: savedOrientation
        webView?.onResume()
    }

    override fun onDestroyView() {
        // Removed first so a late visibility change cannot call applyFullscreen on a view being
        // torn down.
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)

        super.onDestroyView()

        webView?.cleanUp()
        webView?.destroy()
        webView = null
    }

    private fun applyFullscreen() {
        uiRestorePending = false
        dialog?.window?.run {
            decorView.systemUiVisibility = hideUiFlags
            // Saves the host flags before overwriting them so onStop can restore them.
            activity?.window?.decorView?.run {
                savedUiFlags = systemUiVisibility
                systemUiVisibility = immersiveFlags
            }

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
