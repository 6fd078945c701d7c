/*
 * Hosts the Unity player as the whole content view and forwards lifecycle, configuration, memory,
 * focus and input events to it. onCreate builds the player, lets the window extend under the
 * system bars, hides the navigation bar and hands the activity and player to UnityUtils. Activity
 * results also go to FacebookUtils. On resume the app locale is compared with the current one
 * before the player resumes.
 */
package com.lorrafen.block.puzzle.games;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrafen.unity.UnityUtils;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends AppCompatActivity {
    protected UnityPlayer unityPlayer;

    /**
     * A subclass hook over the unity intent extra; this version returns it unchanged.
     */
    protected String processUnityExtra(String unityExtra){
        return unityExtra;
    }

    private void setImmersiveMode()
    {
        // API 19 is where IMMERSIVE_STICKY exists; the flags are OR-ed into the current visibility
        // so other bits stay set.
        if (Build.VERSION.SDK_INT >= 19)
        {
            unityPlayer.setSystemUiVisibility(unityPlayer.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events go to Unity here; single presses reach it through
        // onKeyDown and onKeyUp.
        if (event.getAction() == event.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String extra = getIntent().getStringExtra("unity");
        processUnityExtra(extra);

        getIntent().putExtra("unity", extra);
        unityPlayer = new UnityPlayer(this);
        // Clearing the fullscreen and translucent-status flags while allowing no-limits layout
        // lets the player draw behind the system bars.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setImmersiveMode();

        new UnityUtils(this, unityPlayer);

        setContentView(unityPlayer);
        unityPlayer.requestFocus();

        MyFirebaseMessagingService.onMainActivityCreated();
    }

    @Override
    protected void onDestroy() {
        unityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The locale differs from the one the app was started with.
        if(!UnityUtils.appLocale.equals("") && !UnityUtils.appLocale.equals(UnityUtils.GetLocale()))
        {
            // Reached only when appLocale is set and differs from GetLocale(); an empty appLocale
            // skips this call.
            h.d.e.a.i(this);
        }

        unityPlayer.resume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level maps to lowMemory; other trim levels go only to the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);

        // Immersive mode is reapplied each time the window regains focus, so the hidden navigation
        // bar comes back after focus is lost.
        if(hasFocus)
        {
            setImmersiveMode();
        }
    }
}
