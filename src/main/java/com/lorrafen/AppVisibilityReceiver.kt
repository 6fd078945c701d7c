/*
 * Declares a broadcast receiver whose onReceive has an empty body, so every delivered intent is
 * ignored.
 */
package com.lorrafen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppVisibilityReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    // Intentionally left empty.
  }
}
