/*
 * WebView client that serves resource requests from cached bytes instead of the network.
 * shouldInterceptRequest reads the URL and any Range header, asks loadCachedData for the bytes,
 * and wraps them in a full or partial response. loadCachedData checks an in-memory map first and
 * otherwise runs a blocking load on the io dispatcher. Returning null lets the WebView fetch the
 * resource itself. onReceivedError marks the controller's delegate, which must be a
 * CrossPromoOwner for the cast to hold, as failed and swaps in a changed UI state.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

public final class CacheWebClient extends WebViewClient {
    public final PayloadHolder controller;
    public final PlayableCacheData loader;
    /**
     * Keyed by the full URL string; a hit skips the blocking load.
     */
    public final LinkedHashMap<String, byte[]> memoryCache;

    public CacheWebClient(PayloadHolder payloadHolder, PlayableCacheData playableCacheData) {
        this.controller = payloadHolder;
        this.loader = playableCacheData;
        this.memoryCache = new LinkedHashMap<>();
    }

    /**
     * Picks a MIME type from how the URL string ends. The checks run in order and the first match
     * wins, and any other ending, such as ".html", yields an empty string.
     */
    public static String guessMimeType(String str) {
        if (StringUtils2.endsWith(str, "mp4", false)) {
            return "video/mp4";
        }
        if (StringUtils2.endsWith(str, "jpg", false)) {
            return "image/jpeg";
        }
        if (StringUtils2.endsWith(str, "gif", false)) {
            return "image/gif";
        }
        if (StringUtils2.endsWith(str, "ico", false)) {
            return "image/png";
        }
        if (StringUtils2.endsWith(str, "flv", false)) {
            return "video/x-flv";
        }
        if (StringUtils2.endsWith(str, "3gp", false)) {
            return "video/3gpp";
        }
        if (StringUtils2.endsWith(str, "mov", false)) {
            return "video/quicktime";
        }
        if (StringUtils2.endsWith(str, "avi", false)) {
            return "video/x-msvideo";
        }
        return "";
    }

    /**
     * Builds a 206 partial response serving bytes from offset i to the end. For a 1000-byte array
     * and i = 200, Content-Range is "bytes 200-999/1000", Content-Length is 800, and the stream
     * covers indexes 200 to 999. i is expected to lie between 0 and the array length.
     */
    public static WebResourceResponse rangedResponse(String str, int i, byte[] bArr) {
        Logger2 wrapper = CrossPromoModule.logger;
        Level level = Level.FINE;
        Level.FINE.getClass();
        if (wrapper.enabled) {
            wrapper.logger.log(level, "[Show][CacheWebClient] loading with range from cache");
        }
        int length = bArr.length;
        String guessMimeType = guessMimeType(str);
        ActivityEvent[] pairArr = new ActivityEvent[3];
        StringBuilder sb = new StringBuilder();
        sb.append("bytes ");
        sb.append(i);
        sb.append("-");
        sb.append(length - 1);
        sb.append("/");
        sb.append(length);
        pairArr[0] = new ActivityEvent("Content-Range", sb.toString());
        pairArr[1] = new ActivityEvent("Content-Type", guessMimeType);
        pairArr[2] = new ActivityEvent("Content-Length", String.valueOf(length - i));
        Map headers = MapBuilder.mapOf(pairArr);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr, i, length - i);
        return new WebResourceResponse(guessMimeType, "", 206, "OK", headers, byteArrayInputStream);
    }

    /**
     * Whole-body response with the guessed MIME type; an empty array gives an empty body.
     */
    public static WebResourceResponse cachedResponse(String str, byte[] bArr) {
        Logger2 wrapper = CrossPromoModule.logger;
        Level level = Level.FINE;
        Level.FINE.getClass();
        if (wrapper.enabled) {
            wrapper.logger.log(level, "[Show][CacheWebClient] loading from cache");
        }
        return new WebResourceResponse(guessMimeType(str), "", new ByteArrayInputStream(bArr));
    }

    /**
     * Returns the bytes for a URL; shouldInterceptRequest treats a null result as a cache miss and
     * lets the network load it.
     */
    public final byte[] loadCachedData(String str) {
        if (!this.memoryCache.containsKey(str)) {
            // On a miss, blocks the calling thread until the TaskCoroutine finishes on the io
            // dispatcher.
            return (byte[]) AdErrorMapper.runBlocking(BackgroundDispatchers.io, new TaskCoroutine(this, str, null, (byte) 0));
        }
        Logger2 wrapper = CrossPromoModule.logger;
        Level level = Level.CONFIG;
        Level.CONFIG.getClass();
        if (wrapper.enabled) {
            wrapper.logger.log(level, "[Show][CacheWebClient] Get data from in memory cache: " + str);
        }
        return (byte[]) this.memoryCache.get(str);
    }

    /**
     * Called for a failed load. It sets hasError on the owner, then replaces the current UI state
     * with a copy built by copyWith.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Logger2 wrapper = CrossPromoModule.logger;
        Level level = Level.FINE;
        Level.FINE.getClass();
        if (wrapper.enabled) {
            wrapper.logger.log(level, "[Show][WebClient] onPageErrorReceived " + webResourceError.getDescription());
        }
        CrossPromoOwner crossPromoOwner = (CrossPromoOwner) this.controller.delegate;
        crossPromoOwner.hasError = true;
        FlowSourceType flowSourceType = crossPromoOwner.uiState;
        PlayableUiState currentUiState = (PlayableUiState) flowSourceType.getValue();
        // compareAndSet replaces the value only if it is still the one read above. Its result is
        // ignored, so a concurrent change leaves this update unapplied.
        flowSourceType.compareAndSet(currentUiState, PlayableUiState.copyWith(currentUiState, false, null, 4));
    }

    /**
     * Requests are handled in this order: a favicon gets an empty body, and cached data gets a
     * ranged or full response. A cache miss, a null request or URL, or any exception returns null
     * so the WebView loads the resource normally.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Logger2 wrapper = CrossPromoModule.logger;
        Level level2 = Level.FINE;
        Level.FINE.getClass();
        if (wrapper.enabled) {
            wrapper.logger.log(level2, "[Show][WebClient] shouldInterceptRequest: " + String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
        Uri url;
        String uri;
        if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null) {
            uri = url.toString();
        } else {
            uri = null;
        }
        Map<String, String> requestHeaders;
        String range;
        Integer rangeStart;
        if (webResourceRequest != null && (requestHeaders = webResourceRequest.getRequestHeaders()) != null
                && (range = requestHeaders.get("Range")) != null) {
            // Takes the text between "bytes=" and the first "-" as the start offset, so
            // "bytes=500-" and "bytes=500-999" both give 500 and any end value is ignored. A null
            // start leads to a full-body response below.
            rangeStart = StringUtils2.toIntOrNull(StringUtils.substringBefore(StringUtils.substringAfter(range, "bytes=", range), "-"));
        } else {
            rangeStart = null;
        }
        if (uri != null) {
            // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
            // Favicons get an empty body instead of a network fetch.
            if (StringUtils2.endsWith(uri.toLowerCase(Locale.ROOT), "/favicon.ico", false)) {
                Level level3 = Level.CONFIG;
                Level.CONFIG.getClass();
                if (wrapper.enabled) {
                    wrapper.logger.log(level3, "[Show][CacheWebClient] skip favicon");
                }
                return cachedResponse(uri, new byte[0]);
            }
            try {
                byte[] loadCachedData = loadCachedData(uri);
                if (loadCachedData != null) {
                    return rangeStart != null ? rangedResponse(uri, rangeStart.intValue(), loadCachedData) : cachedResponse(uri, loadCachedData);
                }
                if (wrapper.enabled) {
                    wrapper.logger.log(level2, "[Show][CacheWebClient] loading from network: " + uri);
                }
                // Null tells the WebView to fetch this URL from the network.
                return null;
            } catch (Exception e) {
                Logger2 wrapper2 = CrossPromoModule.logger;
                Level level4 = Level.SEVERE;
                Level.SEVERE.getClass();
                if (wrapper2.enabled) {
                    wrapper2.logger.log(level4, "[Show][CacheWebClient] Exception during intercepting request: " + e.getMessage());
                }
            }
        }
        return null;
    }
}
