/*
 * Splash screen built on the consent-handling ads splash base. It forwards lifecycle events to the
 * native wrapper and, when the base calls startMainActivity, opens TemplateActivity through the
 * logging start helper. Phones are locked to portrait before the base onCreate runs; tablets keep
 * their orientation.
 */
package com.lorrafen.block.puzzle.games;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.lorrafen.ads.consent.AdsSplashConsentActivity;
import com.lorrafen.wrappers.WrapperAndroid;
import com.safedk.android.utils.Logger;

public class SplashActivity extends AdsSplashConsentActivity
{
    @Override
    public final void startMainActivity()
    {
        Intent i = new Intent(SplashActivity.this, TemplateActivity.class);
        safedkStartActivity(SplashActivity.this, i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The portrait request comes before super.onCreate, so the orientation is set before the
        // base class builds its screen.
        if (!getResources().getBoolean(com.lorrafen.block.puzzle.games.R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        WrapperAndroid.OnCreate(this, savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        // The wrapper sees each event before the base class does; onPause and onResume keep the
        // same order.
        WrapperAndroid.OnNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause()
    {
        WrapperAndroid.OnPause(this);
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        WrapperAndroid.OnResume(this);
        super.onResume();
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void safedkStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
