/*
 * Passes the host activity's four lifecycle callbacks to one fixed list of listeners. Each static
 * method loops over the same list, so the listeners see every event in the list's order.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands the host activities' lifecycle callbacks to every activity listener of the wrappers, in
 * order.
 */
public class WrapperAndroid {
  /**
   * The list is built once when the class loads and cannot be modified, so its members and order
   * never change at run time. IntentExtrasReader comes last, after the other three have seen the
   * same intent.
   */
  private static final List<IActivityListener> listeners = Collections.unmodifiableList(Arrays.asList(
    new ActivityLogger(),
    new EasyUtils(),
    new DeeplinkActivityListener(),
    new IntentExtrasReader()));

  public static void OnCreate(Activity activity, Bundle savedInstanceState) {
    // A listener that throws ends the loop, so the listeners after it miss this call.
    for (IActivityListener listener : listeners) listener.OnCreate(activity, savedInstanceState);
  }

  public static void OnNewIntent(Activity activity, Intent intent) {
    for (IActivityListener listener : listeners) listener.OnNewIntent(activity, intent);
  }

  public static void OnPause(Activity activity) {
    for (IActivityListener listener : listeners) listener.OnPause(activity);
  }

  public static void OnResume(Activity activity) {
    for (IActivityListener listener : listeners) listener.OnResume(activity);
  }
}
