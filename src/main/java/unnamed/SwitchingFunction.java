/*
 * Function whose behaviour depends on kind. Kind 0 ignores its input and returns the target cast
 * to AnalyticsCallback. Any other kind treats the target as a VolumeManager, unregisters its
 * receiver and returns the input unchanged.
 */
package unnamed;

public final class SwitchingFunction implements ValueFunction {
    public final byte kind;
    public final Object target;

    public SwitchingFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                AnalyticsCallback analyticsCallback = (AnalyticsCallback) obj2;
                EventSnapshot eventSnapshot = (EventSnapshot) obj;
                return analyticsCallback;
            default:
                VolumeManager volumeManager = (VolumeManager) obj2;
                VolumeState volumeState = (VolumeState) obj;
                com.facebook.internal.d receiver = volumeManager.receiver;
                // Only a registered receiver is unregistered, and a failure is logged as a warning
                // instead of thrown. The field is cleared either way, so a later call does
                // nothing.
                if (receiver != null) {
                    try {
                        volumeManager.context.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        CollectionFactory.logWarning("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    volumeManager.receiver = null;
                }
                return volumeState;
        }
    }
}
