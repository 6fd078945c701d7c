/*
 * Shows a web playable full screen in a dialog. onCreateView loads the URL from the "URL" argument
 * into a JavaScript-enabled WebView. onViewCreated reports 101 and onClose reports 102 on
 * FastPlayablePlugin.events, and closing also finishes the host activity. onStart hides the status
 * and navigation bars for both the dialog and the activity, remembering the activity's earlier
 * flags, and onStop restores them, while a visibility listener pushes the system back toward
 * whichever state is current. After the first layout pass the close button moves below any display
 * cutout, and the WebView follows the fragment's pause, resume and destroy.
 */
package com.lorrafen.fastplayable

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.lorrafen.extensions.WebViewUtils
import com.unity3d.player.R
import io.reactivex.Single
import android.content.DialogInterface

class FastPlayableDialog : DialogFragment() {

    private var fastPlayableUrl: String = "https://content.studio.example/playable.html"

    /**
     * Captured only on a visible-to-hidden transition, so repeated hideSystemUi calls don't
     * overwrite it with the hidden flags.
     */
    private var prevSystemUiVisibilityMode: Int = 0
    private var dialogUiVisibilityFlags: Int = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
    private val activityUiVisibilityFlags: Int =
        (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    private var webView: WebView? = null
    /**
     * Records which state was last applied; it starts true so the first hide saves the activity's
     * flags.
     */
    private var systemUiVisible: Boolean = true
    /**
     * Taken from the activity in onResume and written back in onPause.
     */
    private var savedOrientation: Int = 0

    lateinit var buttonClose: View

    private fun fixCloseBtnPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A zero inset is filtered out, so without a cutout the margin is left as laid out;
            // otherwise the inset is added to the existing top margin.
            asCutoutSizeSingle()
                .filter { size -> size > 0 }
                .doOnSuccess { size ->
                    val lp = buttonClose.layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin += size
                    buttonClose.layoutParams = lp
                }
                .subscribe()
        }
    }

    // hides system-ui (status-bar & navigation bar) for the dialog and the host activity
    private fun hideSystemUi() {
        val wasVisible = systemUiVisible
        systemUiVisible = false
        dialog?.window?.apply {
            decorView.systemUiVisibility = dialogUiVisibilityFlags
            // The activity's decor view is changed too, so its bars stay hidden behind the dialog.
            activity?.window?.decorView?.let {
                if (wasVisible) prevSystemUiVisibilityMode = it.systemUiVisibility
                it.systemUiVisibility = activityUiVisibilityFlags
            }
            // Stretches the dialog window over the whole screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Reached both from the close button and from onDismiss.
     */
    private fun onClose() {
        FastPlayablePlugin.events.onNext(102)
        activity?.finish()
    }

    private fun showSystemUI() {
        systemUiVisible = true
        activity?.window?.decorView?.apply {
            systemUiVisibility = prevSystemUiVisibilityMode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.eb_cross_promo_BasicDialogTheme)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.eb_cross_promo_fast_playable, container, false)
        // Falls back to the default address when the argument is missing or arguments is null.
        fastPlayableUrl = arguments?.getString("URL", "https://content.studio.example/playable.html")
            ?: "https://content.studio.example/playable.html"

        buttonClose = root.findViewById(R.id.closeAction)
        buttonClose.setOnClickListener { onClose() }

        val contentWebView = root.findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            // Lets the playable start audio or video without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false)
            loadUrl(fastPlayableUrl)
        }

        webView = contentWebView

        return root
    }

    override fun onDestroyView() {
        // The visibility listener set in onViewCreated is detached before the view is torn down.
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()

        webView?.let { WebViewUtils.clear(it, true) }
        webView?.apply {
            destroy()
        }
        // With the reference cleared, the later webView?. calls in onPause and onResume do
        // nothing.
        webView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }


    override fun onPause() {
        webView?.onPause()
        // Restores the orientation the activity had when this dialog resumed.
        activity?.requestedOrientation = savedOrientation
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        savedOrientation = activity?.requestedOrientation ?: savedOrientation
        webView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        hideSystemUi()
    }

    override fun onStop() {
        showSystemUI()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FastPlayablePlugin.events.onNext(101)

        dialog?.window?.apply {
            decorView.setOnSystemUiVisibilityChangeListener {
                // If the system cleared FULLSCREEN (bars shown) while hidden, hide again; if it
                // set FULLSCREEN while marked visible, restore the activity's saved flags.
                if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    if (!systemUiVisible) {
                        hideSystemUi()
                    }
                } else {
                    if (systemUiVisible) {
                        showSystemUI()
                    }
                }
            }
        }

        // moves the close button below the display cutout once the layout is done
        fixCloseBtnPosition()
    }

    /**
     * Emits once after the next global layout pass; the listener removes itself on firing, and
     * disposing before then also removes it.
     */
    private fun observeOnGlobalLayout(view: View): Single<Unit> {
        return Single.create<Unit> { emitter ->
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(Unit)
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            emitter.setCancellable { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }

    /**
     * Emits 0 when there is no view, below API P, or when any part of the insets chain is null;
     * otherwise it emits the cutout's safe top inset once layout is done.
     */
    private fun asCutoutSizeSingle(): Single<Int> = view?.let {
        observeOnGlobalLayout(it).map {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return@map dialog?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            }

            0
        }
    } ?: Single.just(0)

}
