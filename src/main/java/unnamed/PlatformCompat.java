/*
 * Static wrappers around single Android framework calls. They build a DelegateLastClassLoader or
 * an InMemoryDexClassLoader, show an activity over the lock screen, pick the Safe Browsing
 * interstitial, and turn off a WebView's text classifier. Each wrapped API exists only on API 26
 * or later.
 */
package unnamed;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebView;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class PlatformCompat {
    /**
     * The parent loader comes first here, but the constructor takes the dex path first and the
     * parent second.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer[] byteBufferArr, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBufferArr, classLoader);
    }

    public static void noOp() {}

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /**
     * Passing true to showInterstitial allows the reporting option on the warning page.
     */
    public static void showSafeBrowsingInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }

    public static void disableTextClassifier(WebView webView) {
        // TextClassifier.NO_OP makes the WebView skip text classification.
        webView.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void showOverLockScreen(InMobiAdActivity inMobiAdActivity) {
        inMobiAdActivity.setShowWhenLocked(true);
    }
}
