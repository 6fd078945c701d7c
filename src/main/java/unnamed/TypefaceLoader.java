/*
 * Loads fonts for a list of FontRequests and caches each resulting Typeface under a key built from
 * the request ids and style. getFontSync tries the cache created with 16 first, then queries
 * providers through FontQuery and turns the outcome into a status code. On success it builds a
 * Typeface, using fallback across several font families on API 29 and later. The static executor,
 * lock and pendingRequests are set up here, but neither method reads them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final TypefaceCache typefaceCache = new TypefaceCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final PendingRequests pendingRequests;

    static {
        NamedThreadFactory2 threadFactory = new NamedThreadFactory2((byte) 0);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Zero core threads and at most one worker, which exits after 10 seconds idle. Tasks wait
        // in an unbounded deque, so they run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new PendingRequests(0);
    }

    /**
     * Appends the style to each id and joins the entries with semicolons; ids a and b with style
     * 400 give "a-400;b-400". An empty list gives an empty key.
     */
    public static String createCacheKey(int style, List infoList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < infoList.size(); i++) {
            FontRequest fontRequest = (FontRequest) infoList.get(i);
            sb.append(fontRequest.id);
            sb.append("-");
            sb.append(style);
            if (i < infoList.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static FontResult getFontSync(Context context, List requests, String cacheKey, int weight) {
        FontQueryResult result;
        Typeface typeface;
        TypefaceCache typefaceCache2 = typefaceCache;
        TaggedView.beginSection("getFontSync");
        try {
            // A cache hit returns at once without querying any provider.
            Typeface typefaceCacheGet = (Typeface) typefaceCache2.get(cacheKey);
            if (typefaceCacheGet != null) {
                return new FontResult(typefaceCacheGet);
            }
            try {
                result = FontQuery.query(context, requests);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package is reported as status -1.
                return new FontResult(-1);
            }
            List list = (List) result.fonts;
            // 0 when every font loaded, else the first failing code (negative ones become -3)
            int statusCode;
            if (!result.failed) {
                // The status comes from the first font family only, even when more families are
                // returned.
                FontInfo[] fonts = (FontInfo[]) list.get(0);
                if (fonts != null && fonts.length != 0) {
                    statusCode = 0;
                    for (FontInfo element : fonts) {
                        int resultCode = element.resultCode;
                        if (resultCode != 0) {
                            // For example, result codes {0, 2, 0} give 2 and {0, -5} give -3. An
                            // empty or null array gives 1, and a failed query gives -2.
                            statusCode = resultCode < 0 ? -3 : resultCode;
                            break;
                        }
                    }
                } else {
                    statusCode = 1;
                }
            } else {
                statusCode = -2;
            }
            if (statusCode != 0) return new FontResult(statusCode);
            // More than one family on API 29 or later uses the fallback builder; otherwise only
            // the first family's fonts are used.
            if (list.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Preconditions2 mImpl = TypefaceCompat.impl;
                TaggedView.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, weight, list);
                } finally {
                    // Closes the section opened just above even if creation throws, so trace
                    // sections stay nested.
                    Trace.endSection();
                }
            } else {
                FontInfo[] fontInfo = (FontInfo[]) list.get(0);
                Preconditions2 mImpl2 = TypefaceCompat.impl;
                TaggedView.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfo(context, fontInfo, weight);
                } finally {
                    Trace.endSection();
                }
            }
            if (typeface != null) {
                // Only successful typefaces are cached, so a failed key is queried again on the
                // next call.
                typefaceCache2.put(cacheKey, typeface);
                return new FontResult(typeface);
            }
            return new FontResult(-3);
        } finally {
            // Closes the getFontSync section on every exit, including the cache-hit and error
            // returns.
            Trace.endSection();
        }
    }
}
