/*
 * Ignite service connection whose behavior is chosen per instance by a variant byte. Variant 1
 * makes the connection inert: status queries return false, getContext and getService return null,
 * and start, binding, credential and reporting calls return without acting. Variant 0 answers
 * getPackageName, getSessionId and isBound from the session given at construction and defers
 * everything else to IgniteServiceConnection. Other variants defer every method. Variant 1 also
 * defers getPackageName, getSessionId and isBound, because only variant 0 overrides them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceProxy extends IgniteServiceConnection {
    /**
     * Only 0 and 1 change behavior. Any other value makes every override behave like the
     * superclass.
     */
    public final byte variant;

    public IgniteServiceProxy(IgniteSession session, IgniteCallbacks callbacks, byte variant) {
        super(session, callbacks);
        this.variant = variant;
    }

    private final void onBindingEvent(ComponentName componentName, IBinder iBinder) {
    }

    private final void logStatus(String str) {
    }

    private final void onRetry() {
    }

    private final void logError(String str) {
    }

    private final void logWarning(String str) {
    }

    private final void logInfo(String str) {
    }

    private final void logPair(String str, String str2) {
    }

    private final void onBindingLost(ComponentName componentName, IBinder iBinder) {
    }

    private final void onUnbindEvent(ComponentName componentName) {
    }

    @Override
    public boolean isEnabled() {
        // Under variant 1 this and the other boolean queries return false whatever the superclass
        // state is.
        switch (this.variant) {
            case 1:
                return false;
            default:
                return super.isEnabled();
        }
    }

    @Override
    public void start() {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.start();
                return;
        }
    }

    @Override
    public boolean isConnected() {
        switch (this.variant) {
            case 1:
                return false;
            default:
                return super.isConnected();
        }
    }

    @Override
    public String getPackageName() {
        switch (this.variant) {
            case 0:
                // Under variant 0, reads this.session directly instead of the superclass's result.
                return this.session.getPackageName();
            default:
                return super.getPackageName();
        }
    }

    @Override
    public boolean isPaused() {
        switch (this.variant) {
            case 1:
                return false;
            default:
                return super.isPaused();
        }
    }

    @Override
    public Context getContext() {
        switch (this.variant) {
            case 1:
                // Callers must handle a null context under variant 1, as with getService.
                return null;
            default:
                return super.getContext();
        }
    }

    @Override
    public boolean isReady() {
        switch (this.variant) {
            case 1:
                return false;
            default:
                return super.isReady();
        }
    }

    @Override
    public String getSessionId() {
        switch (this.variant) {
            case 0:
                return this.session.getSessionId();
            default:
                return super.getSessionId();
        }
    }

    @Override
    public boolean isBound() {
        switch (this.variant) {
            case 0:
                // Only variant 0 takes the bound state from the session. Variant 1 does not force
                // false here, unlike isConnected.
                return this.session.isBound();
            default:
                return super.isBound();
        }
    }

    @Override
    public IIgniteServiceAPI getService() {
        switch (this.variant) {
            case 1:
                return null;
            default:
                return super.getService();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String str) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.onCredentialsRequestFailed(str);
                return;
        }
    }

    @Override
    public void onCredentialsRequestSuccess(String str, String str2) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.onCredentialsRequestSuccess(str, str2);
                return;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.variant) {
            case 1:
                return;
            default:
                // Under variant 1 a connected service is ignored, so getService stays null and
                // isConnected stays false whatever binding happens.
                super.onServiceConnected(componentName, iBinder);
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.onServiceDisconnected(componentName);
                return;
        }
    }

    @Override
    public void reportStatus(String str) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.reportStatus(str);
                return;
        }
    }

    @Override
    public void reportError(String str) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.reportError(str);
                return;
        }
    }

    @Override
    public void reportEvent(String str) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.reportEvent(str);
                return;
        }
    }

    @Override
    public void onBinderReceived(ComponentName componentName, IBinder iBinder) {
        switch (this.variant) {
            case 1:
                return;
            default:
                super.onBinderReceived(componentName, iBinder);
                return;
        }
    }
}
