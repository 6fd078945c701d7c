/*
 * Collects the settings for a com.google.android.exoplayer2.d player and passes itself to that
 * player's constructor in build. The seven-argument constructor stores the given factory suppliers
 * and clock and fills every other field with fixed defaults. The one-argument constructor creates
 * those suppliers from the context. Non-final fields such as looper, mediaSourceFactory,
 * loadControl and analyticsCollector can be changed before build, and the built flag guards
 * against building twice.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class ExoPlayerBuilder {
    public final Context context;
    public final ValueSupplier3 renderersFactory;
    public ValueSupplier3 mediaSourceFactory;
    public final ValueSupplier3 trackSelector;
    public ValueSupplier3 loadControl;
    public final ValueSupplier3 bandwidthMeter;
    public final ClockSource clock;
    public Looper looper;
    public final AudioAttributes audioAttributes;
    public final boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public final TimeRange seekParameters;
    public final short seekBackIncrementMs;
    public final short seekForwardIncrementMs;
    public final PlaybackConfig liveConfig;
    public final short releaseTimeoutMs;
    public final short detachSurfaceTimeoutMs;
    public final boolean useLazyPreparation;
    public boolean throwsOnWrongThread;
    public boolean built;
    public EventCollector analyticsCollector;

    public ExoPlayerBuilder(Context context, ValueSupplier3 renderersFactory, ValueSupplier3 mediaSourceFactory, ValueSupplier3 trackSelector, ValueSupplier3 loadControl, ValueSupplier3 bandwidthMeter, ClockSource clock) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.bandwidthMeter = bandwidthMeter;
        this.clock = clock;
        int sdkInt = Util2.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // The player uses the calling thread's looper if it has one and otherwise the main looper,
        // so a builder made on a thread without a looper still gets one.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.audioAttributes = AudioAttributes.h;
        this.handleAudioFocus = true;
        this.handleAudioBecomingNoisy = true;
        this.seekParameters = TimeRange.ZERO;
        // The seek steps are milliseconds held as shorts: 5000 back and 15000 forward both fit
        // under the short maximum of 32767.
        this.seekBackIncrementMs = (short) 5000;
        this.seekForwardIncrementMs = (short) 15000;
        long time20 = Util2.convertTime(20L);
        long time500 = Util2.convertTime(500L);
        // Both values pass through Util2.convertTime before they are stored in the live playback
        // config.
        this.liveConfig = new PlaybackConfig((byte) 0, time20, time500);
        this.analyticsCollector = EventCollector.DEFAULT;
        this.releaseTimeoutMs = (short) 500;
        this.detachSurfaceTimeoutMs = (short) 2000;
        this.useLazyPreparation = true;
    }

    public final com.google.android.exoplayer2.d build() {
        // The built flag is checked and then set before construction, so a second build call
        // reaches checkState with the flag already true.
        Preconditions2.checkState(!this.built);
        this.built = true;
        return new com.google.android.exoplayer2.d(this, null);
    }

    public ExoPlayerBuilder(Context context) {
        // The byte argument picks what each supplier provides, so one ContextSupplier class fills
        // the renderer, media source, track selector and bandwidth meter slots.
        this(context, new ContextSupplier(context, (byte) 3), new ContextSupplier(context, (byte) 4), new ContextSupplier(context, (byte) 1), new DefaultSupplier((byte) 2), new ContextSupplier(context, (byte) 2), new DefaultClockSource((byte) 5));
    }
}
