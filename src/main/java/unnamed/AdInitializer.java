/*
 * Builds an object that keeps the given Context plus a session manager, a tracker and a storage
 * manager pulled from static holders, then starts a StartupTask on AppScopes.defaultScope. The
 * constructor leaves configHolder and sessionState null.
 */
package unnamed;

import android.content.Context;

public final class AdInitializer {
    public final Context context;
    public final AdScope eventSink;
    public final EventTracker settingsStore;
    public final StorageManager storageManager;
    public ConfigHolder configHolder;
    public EventsHost sessionState;

    public static final InstanceHolder defaultOptions;

    static {
        TagProperties defaultTagProperties = TagProperties.DEFAULT;
        InstanceHolder transformationInfo = new InstanceHolder();
        transformationInfo.tagProperties = defaultTagProperties;
        defaultOptions = transformationInfo;
    }

    public AdInitializer(Context context) {
        this.context = context;

        ServiceLocator serviceLocator = (ServiceLocator) ServiceLocator.holder.get();

        this.eventSink = ServiceLocator.getSessionManager();

        settingsStore = (EventTracker) EventTracker.CONFIG.get();

        storageManager = (StorageManager) StorageModule.provider.get();

        // Launched last, after every final field is set, because the task receives this instance.
        rz9.E(AppScopes.defaultScope, null, null, new StartupTask(this, null, (byte) 3), 3);
    }
}
