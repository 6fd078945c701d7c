/*
 * ObservedValue that can be fed from any thread. postValue stores the value as pendingData under
 * dataLock, and only when nothing was pending does it post postValueRunnable to a Handler on the
 * main looper.
 */
package unnamed;

import android.os.Looper;

public class MainThreadPostedValue extends ObservedValue {
    public MainThreadPostedValue() {}

    public MainThreadPostedValue(Object obj) {
        super(obj);
    }

    public final void postValue(Object obj) {
        boolean z = false;
        synchronized (this.dataLock) {
            Object obj2 = this.pendingData;
            if (obj2 == ObservedValue.NOT_SET) {
                z = true;
            }
            // A second post before the runnable runs only replaces pendingData and schedules
            // nothing new.
            this.pendingData = obj;
        }
        // Only the first pending value schedules a post to the main thread
        if (z) {
            SdkRuntime sdkRuntime = SdkRuntime.getInstance();
            PostedTask postedTask = this.postValueRunnable;
            MainHandlerExecutor mainHandlerExecutor = sdkRuntime.delegate;
            // The main-looper Handler is created lazily, re-checked under
            // mainHandlerExecutor.lock, so concurrent first posts share one handler.
            if (mainHandlerExecutor.mainHandler == null) {
                synchronized (mainHandlerExecutor.lock) {
                    if (mainHandlerExecutor.mainHandler == null) {
                        mainHandlerExecutor.mainHandler = MainHandlerExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }
            mainHandlerExecutor.mainHandler.post(postedTask);
        }
    }
}
