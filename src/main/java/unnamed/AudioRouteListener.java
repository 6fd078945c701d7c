/*
 * Tracks which audio output device and routing value a media pipeline should use, and separately
 * shows an ad overlay; each constructor stores its mode in a byte and fills the shared Object
 * fields with different types. The mode 0 and 2 constructors keep the application context, make a
 * Handler on the calling thread's Looper and, for two specific manufacturers only, a content
 * observer for the external surround sound setting. setRoutedDevice is the entry point for device
 * changes: it wraps the new AudioDeviceInfo, derives a routing value and hands it to
 * setRoutingDevice in mode 0 or setAudioRouting otherwise. Those setters push the value into the
 * player only while started is true, the value changed and they run on the playback Looper. Mode 3
 * instead serves g, which reads the stored ad objects to build overlay options and an overlay
 * parcel.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdmy;
import com.google.android.gms.internal.ads.zzdob;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfli;
import com.google.android.gms.internal.ads.zzflw;
import com.google.android.gms.internal.ads.zzhcy;

import java.util.Objects;

public final class AudioRouteListener implements zzdom {
    /**
     * Last routing value accepted by setRoutingDevice or setAudioRouting; it is null after the
     * mode 0 and 2 constructors, so the first value passed in always counts as a change, while
     * mode 1 seeds a default and mode 3 stores the ad settings here.
     */
    public Object routedDevice;
    public final Context appContext;
    public final Object playbackHolder;
    public final Object handler;
    public final Object deviceCallback;
    public final Object settingsObserver;
    public final Object volumeObserver;
    /**
     * Set once per constructor; setRoutedDevice distinguishes only 0, and every other value takes
     * its default branch.
     */
    public final byte mode;
    /**
     * Holder of the currently routed AudioDeviceInfo in modes 0 and 2, compared against the next
     * device in setRoutedDevice; mode 3 stores an overlay extra here that g attaches only when the
     * ad config allows it.
     */
    public Object deviceInfo;
    public Object config;
    /**
     * Gate for both routing setters and for the settings reads in g; its only assignment in this
     * class is in the mode 3 constructor.
     */
    public boolean started;

    /**
     * Mode 1 constructor: keeps the given context as is, fills four fields with objects of one
     * type told apart by tags 1 to 4, and seeds routedDevice, deviceInfo and config with static
     * defaults and a TimingConfig built from 20 and 500.
     */
    public AudioRouteListener(Context context) {
        mode = 1;
        io.bidmachine.media3.exoplayer.b b1 = new io.bidmachine.media3.exoplayer.b(context, (byte) 1);
        io.bidmachine.media3.exoplayer.b b2 = new io.bidmachine.media3.exoplayer.b(context, (byte) 2);
        io.bidmachine.media3.exoplayer.b b3 = new io.bidmachine.media3.exoplayer.b(context, (byte) 3);
        io.bidmachine.media3.exoplayer.b b4 = new io.bidmachine.media3.exoplayer.b(context, (byte) 4);
        this.appContext = context;
        this.playbackHolder = b1;
        this.handler = b2;
        this.deviceCallback = b3;
        this.settingsObserver = b4;
        int sdkVersion = io.bidmachine.media3.common.util.w.a_5;
        Looper looper;
        // Looper.myLooper returns null on a thread without a Looper, so the main Looper is the
        // fallback; the same choice is repeated in the other Looper-based constructors.
        Looper looper1 = Looper.myLooper();
        if (looper1 == null) {
            looper = Looper.getMainLooper();
        } else {
            looper = looper1;
        }
        this.volumeObserver = looper;
        this.routedDevice = io.bidmachine.media3.common.c.c;
        this.deviceInfo = io.bidmachine.media3.exoplayer.s0.c;
        this.config = new TimingConfig((byte) 2, io.bidmachine.media3.common.util.w.L(20L),
                io.bidmachine.media3.common.util.w.L(500L));
        new io.bidmachine.ads.networks.adaptiverendering.f((byte) 20);
    }

    /**
     * Mode 2 constructor: stores the application context rather than the given one, and keeps the
     * sink, attributes and device holder that setAudioRouting and setRoutedDevice later cast back
     * to these types.
     */
    public AudioRouteListener(Context context, com.adjust.sdk.sig.s3 sink, io.bidmachine.media3.common.c attributes,
            com.facebook.ads.a deviceHolder) {
        Looper looper;
        mode = 2;
        int sdkVersion;
        Uri uri;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.playbackHolder = sink;
        this.config = attributes;
        this.deviceInfo = deviceHolder;
        sdkVersion = io.bidmachine.media3.common.util.w.a_5;
        Looper looper1 = Looper.myLooper();
        if (looper1 == null) {
            looper = Looper.getMainLooper();
        } else {
            looper = looper1;
        }
        this.handler = new Handler(looper, null);
        // The device callback is only created when the SDK level is at least 23; below that
        // deviceCallback is null.
        if (sdkVersion >= 23) {
            this.deviceCallback = new DeviceCallback(this, (byte) 2);
        } else {
            this.deviceCallback = null;
        }
        this.settingsObserver = new com.facebook.internal.d(this, (byte) 12);
        io.bidmachine.media3.exoplayer.audio.b defaultCapabilities = io.bidmachine.media3.exoplayer.audio.b.c_3;
        String manufacturer = Build.MANUFACTURER;
        // On every manufacturer but these two, uri stays null, no content observer is created and
        // volumeObserver is null.
        if (!manufacturer.equals("Amazon") && !manufacturer.equals("Xiaomi")) {
            uri = null;
        } else {
            uri = Settings.Global.getUriFor("external_surround_sound_enabled");
        }
        if (uri != null) {
            this.volumeObserver = new ContentChangeObserver(this, (Handler) this.handler, this.appContext.getContentResolver(), uri, (byte) 1);
        } else {
            this.volumeObserver = null;
        }
    }

    /**
     * Mode 0 constructor: same shape as mode 2 but with the player holder and routing device
     * types, and the device callback is created without an SDK level check.
     */
    public AudioRouteListener(Context context, PlayerHolder sink, SingletonHolder sinkParams, AppServiceHolder routedDeviceHolder) {
        Looper looper;
        mode = 0;
        String name;
        Uri uri;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.playbackHolder = sink;
        this.config = sinkParams;
        this.deviceInfo = routedDeviceHolder;
        name = Constants6.NAME;
        Looper looper1 = Looper.myLooper();
        if (looper1 == null) {
            looper = Looper.getMainLooper();
        } else {
            looper = looper1;
        }
        this.handler = new Handler(looper, null);
        this.deviceCallback = new DeviceCallback(this, (byte) 0);
        this.settingsObserver = new com.facebook.internal.d(this, (byte) 2);
        RoutingDevice defaultDevice = RoutingDevice.DEFAULT;
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equals("Amazon") && !manufacturer.equals("Xiaomi")) {
            uri = null;
        } else {
            uri = Settings.Global.getUriFor("external_surround_sound_enabled");
        }
        if (uri != null) {
            Object observerHandler = this.handler;
            Object contentChangeObserver = new ContentChangeObserver(this, (Handler) observerHandler, this.appContext.getContentResolver(), uri, (byte) 0);
            this.volumeObserver = contentChangeObserver;
        } else {
            this.volumeObserver = null;
        }
    }

    /**
     * Mode 3 constructor: only stores its arguments, reusing the routing fields for ad objects
     * that g and zzb cast back, and takes started from the caller.
     */
    public AudioRouteListener(Context context, VersionInfoParcel versionInfoParcel, zzcgo adComponentFuture, zzfld adConfig, zzclm adWebView, zzflw requestInfo, boolean started, zzbqk adSettings, zzelp overlayExtra, zzeaj overlayCallback) {
        mode = 3;
        this.appContext = context;
        this.playbackHolder = versionInfoParcel;
        this.handler = adComponentFuture;
        this.deviceCallback = adConfig;
        this.settingsObserver = adWebView;
        this.volumeObserver = requestInfo;
        this.routedDevice = adSettings;
        this.started = started;
        this.deviceInfo = overlayExtra;
        this.config = overlayCallback;
    }

    /**
     * Precondition: device must be non-null, since equals is called on it. Nothing happens before
     * started is set or when device equals the last accepted value; otherwise the value is stored
     * first, then the caller must be on the player's playback Looper. Example: with routedDevice
     * null, a first call with RoutingDevice.DEFAULT is a change, and a second identical call
     * returns at the equality test.
     */
    public void setRoutingDevice(RoutingDevice device) {
        if (!this.started) {
            return;
        }
        if (!device.equals((RoutingDevice) this.routedDevice)) {
            this.routedDevice = device;
            PlaybackEngine exoPlayerImplInternal = (PlaybackEngine) (((PlayerHolder) this.playbackHolder).player);
            Looper looper = Looper.myLooper();
            // The message names both threads so a mismatch can be traced; the condition compares
            // the current Looper with the player's playbackLooper by identity.
            Preconditions3.checkState("Current looper (" + ((looper == null) ? "null" : looper.getThread().getName()) + ") is not the playback looper (" + ((exoPlayerImplInternal.playbackLooper == null) ? "null" : exoPlayerImplInternal.playbackLooper.getThread().getName()) +
                                      ")", exoPlayerImplInternal.playbackLooper == looper);
            // When the player's routingDevice is null it is left untouched and only this
            // listener's copy changes.
            if (exoPlayerImplInternal.routingDevice != null && !device.equals(exoPlayerImplInternal.routingDevice)) {
                exoPlayerImplInternal.routingDevice = device;
                AdapterBridge mediaCodecAudioRenderer = exoPlayerImplInternal.renderer;
                if (mediaCodecAudioRenderer == null) {
                    return;
                }
                AudioSinkProvider audioSink = (AudioSinkProvider) mediaCodecAudioRenderer.target;
                AudioTrackHolder h = null;
                // The track holder is read under the sink's lock and its track is then accessed
                // under the holder's own lock, so the two locks are taken one after the other,
                // never nested.
                synchronized (audioSink.lock) {
                    if (audioSink.audioTrack != null) {
                        h = audioSink.audioTrack;
                    }
                }
                if (h == null) {
                    return;
                }
                synchronized (h.lock) {
                    h.track.getClass();
                }
                return;
            }
        }
    }

    /**
     * Counterpart of setRoutingDevice for the mode 2 types, with the same started and equality
     * gates; a call from a thread other than the sink's playback Looper is logged and dropped.
     * Because routedDevice is stored before the Looper test, a later call with the same value
     * returns early even when this one was dropped.
     */
    public void setAudioRouting(io.bidmachine.media3.exoplayer.audio.b capabilities) {
        if (!this.started) {
            return;
        }
        if (capabilities.equals((io.bidmachine.media3.exoplayer.audio.b) this.routedDevice)) {
            return;
        }
        this.routedDevice = capabilities;
        com.adjust.sdk.sig.s3 holder = (com.adjust.sdk.sig.s3) this.playbackHolder;
        io.bidmachine.media3.exoplayer.audio.n sink = (io.bidmachine.media3.exoplayer.audio.n) holder.c;
        Looper looper = Looper.myLooper();
        if (sink.f0_2 != looper) {
            String threadName;
            if (sink.f0_2 == null) {
                threadName = "null";
            } else {
                threadName = sink.f0_2.getThread().getName();
            }
            String str;
            if (looper == null) {
                str = "null";
            } else {
                str = looper.getThread().getName();
            }
            // The calling thread is named first and the playback thread second; a null Looper on
            // either side prints as null.
            ErrorLog.log(TextUtil.concat("Current looper (", str, ") is not the playback looper (", threadName, ")"));
            return;
        }
        // The sink's w_2 is replaced only when it is already non-null and differs, and the chain
        // after it is followed only while each link is non-null.
        if (sink.w_2 == null) {
            return;
        }
        if (capabilities.equals(sink.w_2)) {
            return;
        }
        sink.w_2 = capabilities;
        com.facebook.ads.a listener = sink.r;
        if (listener == null) {
            return;
        }

        io.bidmachine.media3.exoplayer.audio.p renderer = (io.bidmachine.media3.exoplayer.audio.p) listener.c_3;
        io.bidmachine.media3.exoplayer.trackselection.q trackSelector = null;
        // Only reading the track selector reference is synchronized on the renderer's lock; it is
        // used after that lock is released.
        synchronized (renderer.b_3) {
            if (renderer.r != null) {
                trackSelector = renderer.r;
            }
        }
        if (trackSelector == null) {
            return;
        }

        synchronized (trackSelector.c_3) {
            trackSelector.f.getClass();
        }

    }

    /**
     * Objects.equals treats null against an absent holder as no change, so repeating the same
     * device, or null, twice triggers only one update. A null device clears deviceInfo and the
     * routing value is still derived with a null holder.
     */
    public void setRoutedDevice(AudioDeviceInfo audioDeviceInfo) {
        byte currentMode = mode;
        Context context = appContext;
        AudioDeviceInfo currentDevice;
        switch (currentMode) {
            case 0: {
                AppServiceHolder current = (AppServiceHolder) deviceInfo;
                if (current == null) {
                    currentDevice = null;
                } else {
                    currentDevice = (AudioDeviceInfo) current.payload;
                }
                if (!Objects.equals(audioDeviceInfo, currentDevice)) {
                    AppServiceHolder holder = null;
                    if (audioDeviceInfo != null) {
                        holder = new AppServiceHolder(audioDeviceInfo, (byte) 12);
                    }
                    // deviceInfo is replaced before the derived value is pushed, so the next call
                    // compares against this device even when the push is skipped because started
                    // is false.
                    deviceInfo = holder;
                    setRoutingDevice(RoutingDevice.resolve(context, (SingletonHolder) config, holder));
                }
                return;
            }
            default: {
                com.facebook.ads.a current = (com.facebook.ads.a) deviceInfo;
                if (current == null) {
                    currentDevice = null;
                } else {
                    currentDevice = (AudioDeviceInfo) current.c_3;
                }
                if (!Objects.equals(audioDeviceInfo, currentDevice)) {
                    com.facebook.ads.a holder = null;
                    if (audioDeviceInfo != null) {
                        holder = new com.facebook.ads.a(audioDeviceInfo, (byte) 25);
                    }
                    deviceInfo = holder;
                    setAudioRouting(io.bidmachine.media3.exoplayer.audio.b.c(context, (io.bidmachine.media3.common.c) config, holder));
                }
                return;
            }
        }
    }

    /**
     * The ad settings are consulted only when started is true: stateFlag comes from
     * adSettings.a(false), settingsEnabled copies its field b and settingsValue its field c, both
     * read under the settings object's monitor. With started false those three become false, false
     * and 0.0f, while the system flag from zzs.zzL is always computed.
     */
    @Override
    public final void g(boolean overlayFlag, Context context, zzdec listener) {
        zzbqk adSettings = (zzbqk) routedDevice;
        zzdmy adComponent = (zzdmy) zzhcy.k((zzcgo) handler);
        zzclm adWebView = (zzclm) settingsObserver;
        adWebView.d0(true);
        boolean hasSettings = false;
        boolean settingsFlag = false;
        boolean settingsEnabled = false;
        boolean stateFlag = false;
        float settingsValue;
        if (started) {
            stateFlag = adSettings.a(false);
        }
        zzt.zzc();
        boolean systemFlag = zzs.zzL(appContext);
        if (started) {
            synchronized (adSettings) {
                settingsFlag = adSettings.b;
            }
            // Both branches set hasSettings, so it ends up equal to started; only settingsEnabled
            // follows the flag just read.
            if (!settingsFlag) {
                hasSettings = true;
            } else {
                hasSettings = true;
                settingsEnabled = true;
            }
        }
        if (hasSettings) {
            synchronized (adSettings) {
                settingsValue = adSettings.c;
            }
        } else {
            settingsValue = 0.0f;
        }
        zzfld adConfig = (zzfld) deviceCallback;
        boolean adFlag = adConfig.O;
        // Option order: state flag, system flag, settings enabled, settings value, -1, the
        // caller's overlay flag, adConfig.O and false.
        zzl overlayOptions = new zzl(stateFlag, systemFlag, settingsEnabled, settingsValue, -1, overlayFlag, adFlag, false);
        // When listener is null the p0 call is skipped and null is placed in the overlay parcel.
        if (listener != null) {
            listener.p0();
        }
        zzt.zzb();
        Object creator = AdOverlayInfoParcel.CREATOR;
        zzdob overlayListener = adComponent.e();
        int orientation = adConfig.Q;
        VersionInfoParcel versionInfoParcel = (VersionInfoParcel) playbackHolder;
        String s = adConfig.B;
        zzfli ids = adConfig.s_2;
        String b = ids.b;
        String a = ids.a;
        zzflw requestInfo = (zzflw) volumeObserver;
        Object extra;
        // The extra from deviceInfo is attached only when adConfig.b() returns true; otherwise the
        // parcel gets null.
        if (adConfig.b()) {
            extra = deviceInfo;
        } else {
            extra = null;
        }
        String g = requestInfo.g;
        String s2 = adWebView.zzn();
        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(null, overlayListener, null, adWebView, orientation, versionInfoParcel, s, overlayOptions, b, a, g, listener, (zzelp) extra, s2);
        zzn.zza(context, overlayInfo, true, (zzeaj) config);
    }

    /**
     * Returns the ad configuration held in deviceCallback, which only the mode 3 constructor fills
     * with this type.
     */
    @Override
    public final zzfld zzb() {
        return (zzfld) deviceCallback;
    }
}
