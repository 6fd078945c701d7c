package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A listener of the host activities' lifecycle, called by WrapperAndroid.
 */
public interface IActivityListener {
  void OnCreate(Activity activity, Bundle savedInstanceState);

  void OnNewIntent(Activity activity, Intent intent);

  void OnPause(Activity activity);

  void OnResume(Activity activity);
}
