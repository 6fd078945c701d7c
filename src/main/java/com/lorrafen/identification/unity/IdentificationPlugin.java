package com.lorrafen.identification.unity;

import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;

import java.util.UUID;

import unnamed.InstanceHolder;

/**
 * The app's identifiers for the game and the support and diagnostics tools: the attribution
 * (Adjust) id and an id of this installation.
 */
public final class IdentificationPlugin {
  private static final String PREFS = "[Identification]";
  private static final String KEY_INSTALLATION_ID = "installation_id";

  private static volatile String adjustId = "";

  private IdentificationPlugin() {
  }

  /**
   * The attribution id known so far, "" until the attribution SDK has reported one; each call asks
   * it again, so a later call sees the id once it exists.
   */
  public static String GetAdjustId() {
    Adjust.getAdid(adid -> {
      if (adid != null) adjustId = adid;
    });
    return adjustId;
  }

  /** A random id made on the first call and kept for as long as the app stays installed. */
  public static synchronized String GetInstallationId() {
    SharedPreferences prefs = InstanceHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    String id = prefs.getString(KEY_INSTALLATION_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString(KEY_INSTALLATION_ID, id).apply();
    }
    return id;
  }
}
