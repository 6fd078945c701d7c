package com.lorrafen.wrappers;

import androidx.annotation.Keep;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.ErrorReporter;

/**
 * Static bridge kept by name for calls from Unity.
 */
@Keep
public class Crashlytics {

  private static ErrorReporter _Firebase;

  /**
   * Caches the reporter instance on the first call; later calls return early.
   */
  private static void Initilialize() {
    if (_Firebase != null)
      return;
    _Firebase = ErrorReporter.instance;
  }

  @Keep
  public static void LogToFirebase(String message) {
    Initilialize();
    // Messages are dropped silently unless the reporter is both initialized and enabled.
    if (ErrorReporter.initialized.get() && ErrorReporter.enabled.get()) {
      // Time is relative to the core start; a start at 1000 ms and a current time of 4500 ms log
      // 3500 (the crash reporter stamps the line and writes it on its own worker).
      FirebaseCrashlytics.getInstance().log(message);
    }
  }

  @Keep
  public static void LogUnityException(Throwable exception) {
    Initilialize();
    ErrorReporter.reportError(exception);
  }

  @Keep
  public static void SetFirebaseCustomValue(String key, String value) {
    Initilialize();
    // Same gate as LogToFirebase; otherwise the value is dropped.
    if (ErrorReporter.initialized.get() && ErrorReporter.enabled.get()) {
      FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
  }
}
