/*
 * Static one-line wrappers that forward to Android APIs: window-insets builders, intent
 * identifiers, codec vendor queries, WebView render-process clients and TLS session tickets on SSL
 * sockets. Each method does nothing beyond its single platform call. Callers must make sure the
 * running API level offers that call, or the platform method will be missing at run time.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;
import android.webkit.WebView;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat
{
    public static void setTappableElementInsets(final WindowInsets.Builder builder, final Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }
    
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
    
    /**
     * Starts from the given insets' values rather than from an empty builder.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder(final WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
    
    public static void setIntentIdentifier(final Intent intent, final String identifier) {
        intent.setIdentifier(identifier);
    }
    
    public static void isVendorCodec(final MediaCodecInfo mediaCodecInfo) {
        mediaCodecInfo.isVendor();
    }
    
    public static void setSystemGestureInsets(final WindowInsets.Builder builder, final Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }
    
    public static void clearRenderProcessClient(final WebView webView) {
        // Passing null removes any render-process client set earlier on this WebView.
        webView.setWebViewRenderProcessClient(null);
    }
    
    public static void enableSessionTickets(final SSLSocket sslSocket) {
        // Always turns session tickets on; false cannot be passed through this wrapper.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
    
    public static void setMandatorySystemGestureInsets(final WindowInsets.Builder builder, final Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
}
