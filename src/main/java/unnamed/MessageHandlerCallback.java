/*
 * Handles Handler messages for one of four targets, chosen by the variant byte. Variant 0 cancels
 * a RateEvent callback, 1 flushes pending entries of a zzeg owner, and 2 routes message types 1 to
 * 4 to members of a zzfd. Any other value completes a pending IpcClient request looked up by the
 * id in arg1. Returning true marks the message as handled, and false lets the Handler fall back to
 * its own handleMessage. The target is cast without a check, so it must match the variant.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.internal.ads.zzec;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzs;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageHandlerCallback implements Handler.Callback {
    public final byte variant;
    public final Object target;

    public MessageHandlerCallback(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.variant) {
            case 0:
                int what = message.what;
                // Only message type 0 is handled for this variant; other types return false.
                if (what != 0) {
                    return false;
                }
                RateEvent rateEvent = (RateEvent) this.target;
                WeakCallbackRef weakCallbackRef = (WeakCallbackRef) message.obj;
                synchronized (rateEvent.lock) {
                    // Under the lock, the callback is cancelled only if the reference is still the
                    // current or the next one, so a stale reference from an earlier message is
                    // ignored.
                    if (((WeakCallbackRef) rateEvent.current) == weakCallbackRef || ((WeakCallbackRef) rateEvent.next) == weakCallbackRef) {
                        rateEvent.cancel(weakCallbackRef, 2);
                    }
                }
                return true;
            case 1:
                zzeg owner = (zzeg) this.target;
                zzec dispatcher = owner.c;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // during dispatch do not break the loop.
                for (KeyedValue2 keyedValue : (CopyOnWriteArraySet<KeyedValue2>) owner.d) {
                    // The store is swapped for a fresh zzr and the pending flag is cleared before
                    // dispatch, so each snapshot is delivered once, and entries marked done are
                    // skipped.
                    if (!keyedValue.isDone && keyedValue.isPending) {
                        zzs snapshot = keyedValue.store.b();
                        keyedValue.store = new zzr();
                        keyedValue.isPending = false;
                        dispatcher.c(keyedValue.value, snapshot);
                    }
                    // The loop stops early once owner.b.zzb(1) returns true, leaving later entries
                    // unvisited.
                    if (owner.b.zzb(1)) {
                        return true;
                    }
                }
                return true;
            case 2:
                zzfd handlerOwner = (zzfd) this.target;
                int messageType = message.what;
                // Each of types 1 to 4 triggers a different member; any other type returns false.
                if (messageType == 1) {
                    handlerOwner.f.a();
                } else if (messageType == 2) {
                    handlerOwner.g.a();
                } else if (messageType == 3) {
                    handlerOwner.h.e();
                } else {
                    if (messageType != 4) {
                        return false;
                    }
                    handlerOwner.i.a();
                }
                return true;
            default:
                // arg1 carries the id of the request this response answers.
                int requestId = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    // The capacity is the digit count plus 30, the length of the fixed prefix.
                    StringBuilder sb = new StringBuilder(String.valueOf(requestId).length() + 30);
                    sb.append("Received response to request: ");
                    sb.append(requestId);
                    Log.d("MessengerIpcClient", sb.toString());
                }
                IpcClient client = (IpcClient) this.target;
                PendingRequest request;
                // Lookup and removal happen under the client's monitor; an unknown id is logged
                // but still consumed by returning true.
                synchronized (client) {
                    request = (PendingRequest) client.pendingRequests.get(requestId);
                    if (request == null) {
                        StringBuilder sb2 = new StringBuilder(String.valueOf(requestId).length() + 39);
                        sb2.append("Received response for unknown request: ");
                        sb2.append(requestId);
                        Log.w("MessengerIpcClient", sb2.toString());
                        return true;
                    }
                    client.pendingRequests.remove(requestId);
                    // The request is removed before onRequestFinished runs, so it is out of the
                    // pending map by then.
                    client.onRequestFinished();
                }
                Bundle data = message.getData();
                // The unsupported flag fails the request whatever its type.
                if (data.getBoolean("unsupported", false)) {
                    request.fail(new zzt("Not supported by GmsCore", null));
                } else {
                    int requestType = request.requestType;
                    // A non-zero type expects a data bundle and finishes with Bundle.EMPTY rather
                    // than null when it is missing. Type 0 succeeds only with the ack flag and
                    // then finishes with null.
                    if (requestType != 0) {
                        Bundle bundle = data.getBundle("data");
                        if (bundle == null) {
                            bundle = Bundle.EMPTY;
                        }
                        request.finish(bundle);
                    } else if (data.getBoolean("ack", false)) {
                        request.finish(null);
                    } else {
                        request.fail(new zzt("Invalid response to one way request", null));
                    }
                }
                return true;
        }
    }
}
