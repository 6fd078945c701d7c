package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Keeps the extras of the latest launch intent as a JSON object of strings, for the game's launch
 * parameters.
 */
public class IntentExtrasReader implements IActivityListener {
  private static String extras = "{}";

  public static String GetExtras() {
    return extras;
  }

  private static void read(Intent intent) {
    Bundle bundle = intent == null ? null : intent.getExtras();
    if (bundle == null) return;
    JSONObject json = new JSONObject();
    for (String key : bundle.keySet()) {
      try {
        json.put(key, String.valueOf(bundle.get(key)));
      } catch (org.json.JSONException ignored) {
        // Keys are never null here, so put cannot fail.
      }
    }
    extras = json.toString();
  }

  @Override
  public void OnCreate(Activity activity, Bundle savedInstanceState) {
    read(activity.getIntent());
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
