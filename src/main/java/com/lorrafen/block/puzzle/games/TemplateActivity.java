package com.lorrafen.block.puzzle.games;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lorrafen.facebook.login.FacebookLogin;
import com.lorrafen.wrappers.WrapperAndroid;
import com.unity3d.player.UnityPlayerActivity;

import unnamed.InsetsListener;
import unnamed.SystemBarsRunnable;
import unnamed.SystemUiVisibilityListener;

public class TemplateActivity extends UnityPlayerActivity
{
    public static final int DEFAULT_FLAGS = 0;

    // The active status bar color before the app was paused.
    public int savedStatusBarColor = 0;

    // The light status bar flag before the app was paused.
    public int savedSystemUiFlags = 0;

    // Whether or not the app was paused.
    public boolean paused = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This variant runs on the UI thread at once; the variant 0 runnables below are queued on
        // the decor view and run later.
        runOnUiThread(new SystemBarsRunnable(this, (byte) 1));

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WrapperAndroid.OnCreate(this, savedInstanceState);

        // Translucent status is cleared and no-limits layout added, so content can draw behind the
        // system bars.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getWindow().getDecorView().post(new SystemBarsRunnable(this, (byte) 0));

        View main = getWindow().getDecorView();

        // API 30 and up use the insets listener; older versions use the system UI visibility
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            main.setOnApplyWindowInsetsListener(new InsetsListener(this, (byte) 2));
        } else {
            // Add a listener to all system UI visibility changes on the main view...
            main.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, main));
        }
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        // Notify native wrapper of the new intent
        WrapperAndroid.OnNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause()
    {
        View decorView = getWindow().getDecorView();

        // Get a reference to the status bar color and the light status bar flag.
        savedStatusBarColor = getWindow().getStatusBarColor();
        // Only the light status bar bit is kept; all other visibility flags are masked off.
        savedSystemUiFlags = decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        // Enable the app paused flag.
        paused = true;

        // Notify native wrapper of the pause action
        WrapperAndroid.OnPause(this);
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        // Notify native wrapper of the resume action.
        WrapperAndroid.OnResume(this);

        super.onResume();

        // Bar styling is queued again on every resume and whenever focus returns.
        getWindow().getDecorView().post(new SystemBarsRunnable(this, (byte) 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login started from this screen gets its result here, once it is set up.
        try {
            FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (IllegalStateException notInitialized) {
            // No login module: the result is some other screen's.
        }
    }

    @Override
    public final void onUnityPlayerQuitted()
    {
        // Ends the whole process when the Unity player quits.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Losing focus leaves the bars untouched.
        if (hasFocus) {
            getWindow().getDecorView().post(new SystemBarsRunnable(this, (byte) 0));
        }
    }
}
