/*
 * Forwards message pairs to a JavaMessageHandler set by Initialize. A pair is delivered either at
 * once on the caller's thread or posted to a Handler made on the thread that first calls
 * Initialize. Until Initialize runs, both paths drop messages.
 */
package com.lorrafen.wrappers;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrafen.unity.JavaMessageHandler;

import unnamed.HandlerRunnable;

public class WrapperMessageSender {
  @Nullable private static JavaMessageHandler javaMessageHandler;
  @Nullable private static Handler unityMainThreadHandler;

  public static void Initialize(JavaMessageHandler handler) {
    javaMessageHandler = handler;
    // new Handler() binds to the calling thread's looper, so the first Initialize call must come
    // from a looper thread. Later calls keep that first handler.
    if (unityMainThreadHandler == null) unityMainThreadHandler = new Handler();
  }

  public static void SendMessage(@NonNull String obj, @NonNull String method) {
    // Defaults to the posted, asynchronous path.
    SendMessage(obj, method, true);
  }

  public static void SendMessage(@NonNull String obj, @NonNull String method, Boolean async) {
    if (async) runOnUnityThread(new HandlerRunnable((byte) 2, obj, method));
    else if (javaMessageHandler != null) javaMessageHandler.onMessage(obj, method);
  }

  public static void deliverMessage(String gameObject, String data) {
    if (javaMessageHandler != null) {
      javaMessageHandler.onMessage(gameObject, data);
    }
  }

  private static void runOnUnityThread(@NonNull Runnable action) {
    if (unityMainThreadHandler != null) unityMainThreadHandler.post(action);
  }
}
