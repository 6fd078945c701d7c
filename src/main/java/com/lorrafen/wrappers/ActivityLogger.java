/*
 * Logs each activity lifecycle callback it receives under the tag "[wrapper]", as the callback
 * name followed by the activity's class name, for example "OnPause: " plus that class name. It
 * keeps no state of its own.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.MathUtil;

public class ActivityLogger implements IActivityListener {

  private void Log(Activity activity, String message) {
    String msg = MathUtil.concat(message, ": ")
      .append(activity.getClass().getName())
      .toString();
    Log.d("[wrapper]", msg);
  }

  @Override
  public void OnCreate(Activity activity, Bundle savedInstanceState) {
    Log(activity, "OnCreate");
  }

  @Override
  public void OnNewIntent(Activity activity, Intent intent) {
    Log(activity, "OnNewIntent");
  }

  @Override
  public void OnPause(Activity activity) {
    Log(activity, "OnPause");
  }

  @Override
  public void OnResume(Activity activity) {
    Log(activity, "OnResume");
  }

}
