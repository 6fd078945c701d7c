/*
 * Value holder for default dispatchers and a bitmap config, with equals and hashCode computed over
 * those fields.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestDefaults {
    public final TaskDispatcher defaultDispatcher;
    public final TaskDispatcher dispatcher;
    public final Bitmap.Config bitmapConfig;
    public final TaskDispatcher ioDispatcher;
    public final TaskDispatcher mainDispatcher;

    public ImageRequestDefaults() {
        DefaultDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        MainDispatcher dispatcher = MainDispatcherHolder.instance.main;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        TaskDispatcher mainDispatcher = ioDispatcher;
        TaskDispatcher defaultDispatcher2 = mainDispatcher;
        Bitmap.Config defaultBitmapConfig = BitmapDefaults.DEFAULT_CONFIG;
        
        // dispatcher holds the main dispatcher, while ioDispatcher, mainDispatcher and
        // defaultDispatcher all hold the same IoDispatcher.INSTANCE.
        this.dispatcher = dispatcher;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher2;
        this.bitmapConfig = defaultBitmapConfig;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRequestDefaults)) {
            return false;
        }
        ImageRequestDefaults o = (ImageRequestDefaults) other;
        // The DefaultOption check compares the singleton with itself, so equality rests on the
        // four dispatchers and bitmapConfig; Bitmap.Config is an enum, so == matches equals.
        if (Intrinsics.areEqual(this.dispatcher, o.dispatcher) && Intrinsics.areEqual(this.ioDispatcher, o.ioDispatcher) && Intrinsics.areEqual(this.mainDispatcher, o.mainDispatcher) && Intrinsics.areEqual(this.defaultDispatcher, o.defaultDispatcher) && DefaultOption.INSTANCE.equals(DefaultOption.INSTANCE) && this.bitmapConfig == o.bitmapConfig) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the four dispatcher hashes with multiplier 31, starting from dispatcher; a null
        // field would throw here even though equals tolerates nulls.
        int dispatchersHash = (this.defaultDispatcher.hashCode() + ((this.mainDispatcher.hashCode() + ((this.ioDispatcher.hashCode() + (this.dispatcher.hashCode() * 31)) * 31)) * 31)) * 31;
        // The remaining terms take only fixed arguments, so instances that are equal under equals
        // get the same hash.
        int optionHash = (LogUtils.enumHash(3) + ((DefaultOption.class.hashCode() + dispatchersHash) * 31)) * 31;
        int iC = LogUtils2.mixBoolean(LogUtils2.mixBoolean((this.bitmapConfig.hashCode() + optionHash) * 31, 31, true), 923521, false);
        return LogUtils.enumHash(1) + ((LogUtils.enumHash(1) + ((LogUtils.enumHash(1) + iC) * 31)) * 31);
    }
}
