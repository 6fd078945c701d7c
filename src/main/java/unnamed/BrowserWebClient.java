/*
 * Tracks a page load in a WebView and reports results to the fragment's view model. Page start,
 * commit and finish each clear the stored error type and cancel any pending RetryTask on the
 * main-thread handler; page start also sets loading. Main-frame network errors and all SSL errors
 * go straight to the view model. A main-frame HTTP error is recorded locally and a RetryTask is
 * posted 800 ms later, so a commit, start or finish arriving first cancels it. mailto: and tel:
 * links are handed to other apps rather than loaded.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class BrowserWebClient extends WebViewClient {

    /**
     * Bound to the main looper, so retry tasks run on the UI thread.
     */
    public final Handler handler;
    public final ConsentBrowserFragment viewModel;
    public boolean loading;
    /**
     * At most one retry is pending: each new one is cancelled and replaced before posting, and
     * every page callback clears it.
     */
    public RetryTask retryTask;
    public BrowserErrorType errorType;

    public BrowserWebClient(ConsentBrowserFragment consentBrowserFragment) {
        this.viewModel = consentBrowserFragment;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does the page-finished cleanup without touching the view model, so onPageFinished can decide
     * separately whether to publish FINISHED.
     */
    public final void resetState(WebView view, String url) {
        super.onPageFinished(view, url);
        this.loading = false;
        this.errorType = null;

        RetryTask task = this.retryTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.retryTask = null;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        this.errorType = null;

        RetryTask task = this.retryTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.retryTask = null;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.resetState(view, url);
        final StateHolder state = this.viewModel.getViewModel().state;
        // If the view model still holds a BrowserLoadingState, the finish is not published and
        // only a CONFIG-level message is logged.
        if (!(state.getValue() instanceof BrowserLoadingState)) {
            state.setValue(ViewStates.FINISHED);
        } else {
            AppLogger log = CcpaLogs.logger;
            Level level = Level.CONFIG;
            if (log.enabled) {
                log.javaLogger.log(level, "BrowserViewModel can't change state: browser finished load url with error");
            }

        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.loading = true;
        this.errorType = null;

        RetryTask task = this.retryTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.retryTask = null;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppLogger log = CcpaLogs.logger;
        Level level = Level.WARNING;
        if (log.enabled) {
            Logger logger = log.javaLogger;
            LogUtils.logWithCode("[BrowserWebClient] onReceivedError:", error.getErrorCode(), logger, level);
        }

        // The request may be null. Subresource failures are only logged; only a main-frame failure
        // becomes a connection error on the view model.
        if (request != null && request.isForMainFrame()) {
            this.viewModel.getViewModel().setErrorType(BrowserErrorType.CONNECTION_ERROR);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        AppLogger log = CcpaLogs.logger;
        Level level = Level.WARNING;
        if (log.enabled) {
            log.javaLogger.log(level, "[BrowserWebClient] onReceivedHttpError");
        }

        if (request != null && request.isForMainFrame()) {
            this.errorType = BrowserErrorType.HTTP_ERROR;

            RetryTask task = this.retryTask;
            if (task != null) {
                this.handler.removeCallbacks(task);
            }

            // The 800 ms delay gives a later onPageCommitVisible, onPageStarted or onPageFinished
            // the chance to cancel the task before it runs.
            task = new RetryTask(this, (byte) 20);
            this.handler.postDelayed(task, 800L);
            this.retryTask = task;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Unlike the other error callbacks, this has no main-frame check, so any SSL error reaches
        // the view model.
        this.viewModel.getViewModel().setErrorType(BrowserErrorType.SSL_ERROR);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Context context = view.getContext();
        String url = request.getUrl().toString();
        if (StringUtil.startsWith(url, "mailto:", false)) {
            try {
                startActivity(context, new Intent("android.intent.action.SENDTO", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app on the device handles this link; the WebView still does not load it.
            }
            // Returning true keeps the WebView from loading the link, even when no app could open
            // it.
            return true;
        } else if (StringUtil.startsWith(url, "tel:", false)) {
            try {
                startActivity(context, new Intent("android.intent.action.DIAL", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app on the device handles this link; the WebView still does not load it.
            }
            return true;
        } else {
            // Every other URL is left to the WebView to load.
            return false;
        }
    }

    /**
     * Writes a debug log line, then starts the activity; a null intent does nothing.
     * ActivityNotFoundException propagates to the caller, which catches it above.
     */
    public static void startActivity(Context context, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
