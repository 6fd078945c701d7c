package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Keeps the deeplink (the data URI) of the intent that created the activity or was delivered to
 * it, until the game resets it.
 */
public class DeeplinkActivityListener implements IActivityListener {
  private static String deeplink = "";

  public static String GetDeeplink() {
    return deeplink;
  }

  public static void ResetDeeplink() {
    deeplink = "";
  }

  private static void read(Intent intent) {
    Uri data = intent == null ? null : intent.getData();
    if (data != null) deeplink = data.toString();
  }

  @Override
  public void OnCreate(Activity activity, Bundle savedInstanceState) {
    // A restored activity keeps the link that was read, or reset, the first time.
    if (savedInstanceState == null) read(activity.getIntent());
  }

  @Override
  public void OnNewIntent(Activity activity, Intent intent) {
    read(intent);
  }

  @Override
  public void OnPause(Activity activity) {
  }

  @Override
  public void OnResume(Activity activity) {
  }
}
