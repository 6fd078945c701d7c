/*
 * Runnable that performs one of many small dispatches chosen by a kind byte, using a target
 * object, an int and a second object supplied through either constructor. Kinds 0 and 1 deliver
 * activity results to a result registry, and kind 3 submits a reporting task behind a crash guard.
 * Kinds 4, 5 and 10 notify every live listener in a copy-on-write set. The remaining kinds forward
 * the three values to helpers of ad and media SDKs, with the int passed along as a request code, a
 * flag or a plain argument.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.media.Ej;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.zmaticoo.sdk.flow.api.ApiResultCallback;
import com.zmaticoo.sdk.flow.api.DatabaseApiProvider;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask4 implements Runnable {
  public final Object target;
  
  public final int index;
  
  public final Object argument;
  
  /**
   * Selects the branch in run(); kind 14 and any value outside 0 to 13 fall to the default branch.
   */
  public final byte kind;
  
  public DispatchTask4(Object paramObject1, Object paramObject2, int paramInt, byte paramByte) {
    this.kind = paramByte;
    this.target = paramObject1;
    this.argument = paramObject2;
    this.index = paramInt;
  }
  
  /**
   * Fills the same fields as the other constructor, with the int and second object in swapped
   * parameter order.
   */
  public DispatchTask4(Object paramObject1, int paramInt, Object paramObject2, byte paramByte) {
    this.kind = paramByte;
    this.target = paramObject1;
    this.index = paramInt;
    this.argument = paramObject2;
  }
  
  public final void run() {
    byte b = this.kind;
    int i = this.index;
    Object argument = this.argument;
    Object target = this.target;
    switch (b) {
      case 0: {
        ResultRegistry registry = (ComponentResultRegistry) target;
        Object value = ((ImmediateResult) argument).value;
        // The int is the request code; an unknown request code leaves the result undelivered.
        String key = (String) registry.keysByRequestCode.get(i);
        if (key != null) {
          RegisteredCallback registered = (RegisteredCallback) registry.callbacksByKey.get(key);
          if ((registered != null ? registered.callback : null) == null) {
            // With no callback registered, the value is held as a parsed pending result and any
            // earlier raw pending result is discarded.
            registry.pendingResults.remove(key);
            registry.parsedPendingResults.put(key, value);
          } else {
            ResultCallback callback = registered.callback;
            // The callback fires only if the key was still marked as launched, and that mark is
            // removed here, so a second delivery for the same key is dropped.
            if (registry.launchedKeys.remove(key))
              callback.onActivityResult(value); 
          } 
        } 
        return;
      }
      case 1: {
        ResultRegistry registry = (ComponentResultRegistry) target;
        IntentSender.SendIntentException exception = (IntentSender.SendIntentException) argument;
        // Reports request i with result code 0 (Activity.RESULT_CANCELED) and an Intent that
        // carries the send exception as an extra.
        registry.dispatchResult(i, 0,
            new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
        return;
      }
      case 2:
        ((DatabaseApiProvider) target).a(i, (ApiResultCallback) argument);
        return;
      case 3: {
        ResultHolder holder = (ResultHolder) target;
        Context context = (Context) argument;
        // Skipped once SubscriptionReporter is listed as crashed; any throwable from submitting
        // the SUBS task goes to CrashGuard under that class instead of propagating.
        if (!CrashGuard.crashedClasses.contains(SubscriptionReporter.class)) {
          try {
            if (i == 0)
              throw null; 
            ((TaskExecutor) holder.executor).execute(TaskType.SUBS, new ReportingRunnable(i, context, (byte) 1));
          } catch (Throwable throwable) {
            CrashGuard.handleThrowable(SubscriptionReporter.class, throwable);
          } 
        } 
        return;
      }
      case 4: {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) target;
        ListenerEvent event = (ListenerEvent) argument;
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed by an
        // invoked callback do not change this pass. Released entries are skipped; a flag of -1
        // records no flag, but the entry is still marked as needing the iteration-finished event.
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) set) {
          if (!entry.released) {
            if (i != -1)
              entry.flagsBuilder.add(i); 
            entry.needsIterationFinishedEvent = true;
            event.invoke(entry.listener);
          } 
        } 
        return;
      }
      case 5: {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) target;
        PlayerListenerEvent event = (PlayerListenerEvent) argument;
        for (PlayerListenerEntry entry : (CopyOnWriteArraySet<PlayerListenerEntry>) set) {
          if (!entry.released) {
            if (i != -1)
              entry.flagsBuilder.add(i); 
            entry.needsIterationFinishedEvent = true;
            event.invoke(entry.listener);
          } 
        } 
        return;
      }
      case 6:
        MaxAdPlacer.b((MaxAdPlacer) target, i, (Collection) argument);
        return;
      case 7:
        SdkProperties.d((InitializationListener) target, i, (String) argument);
        return;
      case 8:
        com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) target, (Bitmap) argument, i);
        return;
      case 9:
        com.inmobi.media.ib.a((Ej) target, (com.inmobi.media.ib) argument, i);
        return;
      case 10: {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) target;
        io.bidmachine.media3.common.util.i event = (io.bidmachine.media3.common.util.i) argument;
        // Same loop as kinds 4 and 5 for another holder type, again skipping the flag call when
        // the int is -1.
        for (io.bidmachine.media3.common.util.k holder : (CopyOnWriteArraySet<io.bidmachine.media3.common.util.k>) set) {
          if (!holder.d) {
            if (i != -1)
              holder.b.a(i); 
            holder.c = true;
            event.invoke(holder.a);
          } 
        } 
        return;
      }
      case 11:
        com.zmaticoo.sdk.video.exo.util.p.a((CopyOnWriteArraySet) target, i, (com.zmaticoo.sdk.video.exo.util.m) argument);
        return;
      case 12:
        com.inmobi.media.t2.a((com.inmobi.media.t2) target, (Ej) argument, i);
        return;
      case 13:
        com.applovin.impl.x2.M((AppLovinAdRewardListener) target, (AppLovinAd) argument, i);
        return;
      default:
        com.applovin.impl.x2.m((AppLovinPostbackListener) target, (String) argument, i);
        return;
    } 
  }
}
