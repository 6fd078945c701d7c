package com.lorrafen.wrappers;

import android.util.Log;

/**
 * Answers the game's ticket check: the number of support-ticket updates this device has not read,
 * or "-1" when the check failed, as "ETicketsUpdated".
 */
public class ZendeskTicketsUpdated {
  private static final String _Message = "ETicketsUpdated";

  public void OnSuccess(int updatesCount) {
    WrapperMessageSender.SendMessage(_Message, String.valueOf(updatesCount));
  }

  public void OnError(String reason) {
    Log.i("[wrapper]", "Check tickets error: " + reason);
    WrapperMessageSender.SendMessage(_Message, "-1");
  }
}
