/*
 * Reports screen measurements in pixels to Unity: keyboard height, status bar height and
 * dp-to-pixel conversions. For keyboard height, Init attaches a window insets listener to the
 * current activity's decor view. That listener caches the latest insets and IME bottom in volatile
 * fields, which GetKeyboardHeight reads. Before Android R the keyboard is measured directly
 * instead, and the navigation bar height from the cached insets is added on top.
 */
package com.lorrafen.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

import com.unity3d.player.UnityPlayer;

@Keep
public class CoreUnityUtils
{
    /**
     * The first Init call sets this before attaching the listener; later calls see it and return
     * at once.
     */
    private static volatile boolean inited = false;
    /**
     * IME bottom inset in pixels, written by the insets listener and read on R and later; 0 until
     * the first insets arrive.
     */
    private static volatile int imeBottomPx = 0;
    /**
     * Last insets seen by the listener, kept for the navigation bar lookup; null until then.
     */
    private static volatile WindowInsets insetsStatic = null;

    @Keep
    public static int GetKeyboardHeight()
    {
        // When Init has to post the attach to the UI thread, the R path can still return 0 on this
        // first call.
        Init();

        int kbHeight = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            kbHeight = imeBottomPx;
        } else {
            // Older versions measure the keyboard now rather than reading the listener's cached
            // value.
            kbHeight = getImeBottomLegacy();

            // The navigation bar is added only when a keyboard is detected, so a hidden keyboard
            // still reports 0.
            if (kbHeight > 0) {
                Activity activity = UnityPlayer.currentActivity;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();

                kbHeight += GetNavigationBarHeight(insetsStatic, decorView);
            }
        }

        return kbHeight;
    }

    @Keep
    public static int GetStatusBarHeight()
    {
        int statusBarHeight = 0;
        Resources resources = UnityPlayer.currentActivity.getResources();
        // An id of 0 means the platform has no status_bar_height dimension, and 0 is returned.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
        {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    @Keep
    public static int PointsToPixels(int points)
    {
        int pixels = 0;
        Resources resources = UnityPlayer.currentActivity.getResources();
        // Converts dp to pixels and truncates: 15 points at density 2.75 gives 41.25, returned as
        // 41.
        pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, points,
                resources.getDisplayMetrics());

        return pixels;
    }

    public static void Init()
    {
        if (inited) {
            return;
        }
        inited = true;

        // Insets listener must be attached on the UI thread.
        final Activity activity = UnityPlayer.currentActivity;
        // On the main looper the listener is attached now; from any other thread the attach is
        // posted and happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attachInsetsListener(activity);
        } else {
            activity.runOnUiThread(() -> attachInsetsListener(activity));
        }
    }

    @Keep
    private static int GetNavigationBarHeight(WindowInsets nWindowInsets, View nWindowView) {
        // With no insets cached yet, no navigation bar height is added.
        if (nWindowInsets == null) {
            return 0;
        }

        // From R the navigation bar inset is read directly; older versions fall back to the
        // platform resource, then to display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets insets = nWindowInsets.getInsets(WindowInsets.Type.navigationBars());
            return insets.bottom;
        }

        final Resources resources = nWindowView.getResources();

        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            int val = resources.getDimensionPixelSize(id);
            if (val > 0) return val;
        }

        // Last fallback is the gap between real and app display heights: 2400 real and 2280 app
        // gives 120. Any failure gives 0.
        try {
            DisplayMetrics realMetrics = new DisplayMetrics();
            DisplayMetrics appMetrics  = new DisplayMetrics();

            Display display = nWindowView.getDisplay();
            if (display != null) {
                display.getRealMetrics(realMetrics);
                display.getMetrics(appMetrics);
                return Math.max(0, realMetrics.heightPixels - appMetrics.heightPixels);
            }
        } catch (Throwable ignored) {
        }

        return 0;
    }

    private static int getImeBottom(WindowInsets insets, View view)
    {
        if (insets == null) {
            return 0;
        }

        // The insets argument is used only on R and later; older versions measure the window
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
            return imeInsets.bottom;
        } else {
            return getImeBottomLegacy();
        }
    }

    private static int getImeBottomLegacy() {
        // Newer versions read IME insets instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return 0;

        Activity activity = UnityPlayer.currentActivity;
        Window window = activity.getWindow();
        View root = window.getDecorView();

        InputMethodManager imm = (InputMethodManager)root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                // Hidden InputMethodManager method, looked up by reflection. Any failure or a
                // height of 0 falls through to the frame measurement.
                java.lang.reflect.Method m = InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight");

                int h = (Integer) m.invoke(imm);
                if (h > 0) return h;
            } catch (Exception e) {
            }
        }

        // Keyboard height is the part of the root view below the visible frame. It counts only
        // when above 100 dp, e.g. 300 px at density 3.0; smaller gaps read as no keyboard.
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        int screenHeight = root.getRootView().getHeight();
        int keyboardHeight = Math.max(0, screenHeight - r.bottom);
        if (keyboardHeight > (int)(100 * root.getResources().getDisplayMetrics().density)) {
            return keyboardHeight;
        } else {
            return 0;
        }
    }

    private static WindowInsets onApplyWindowInsets(View v, WindowInsets nInsets)
    {
        // Caches the insets and IME bottom for GetKeyboardHeight, then returns the view's default
        // handling so normal inset dispatch still happens.
        insetsStatic = nInsets;
        imeBottomPx = getImeBottom(nInsets, v);
        return v.onApplyWindowInsets(nInsets);
    }

    private static void attachInsetsListener(Activity activity)
    {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        decorView.setOnApplyWindowInsetsListener(CoreUnityUtils::onApplyWindowInsets);
        // Asks for a fresh insets pass, so the cache fills without waiting for the next layout
        // change.
        decorView.requestApplyInsets();
    }
}
