/*
 * Fills a MaskedSignals builder with device readings each time invoke runs. The readings are
 * locales, battery, device name, screen brightness, clock and boot times, boot history, headset,
 * disk, memory, CPU, GPU, SIM carrier and volume. Each reading passes through encoder.encode,
 * wrapped by the surrounding calls, and the result goes into the matching builder field. A reading
 * that is null, empty or blank leaves its field unset. The current time and both boot fields are
 * set on every run. The builder is shared with the caller and mutated in place, and invoke returns
 * Unit, so results are read from that builder.
 */
package io.bidmachine;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.appevents.i;
import com.facebook.internal.c0;

import io.bidmachine.internal.SignalEncoder;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.utils.HeadsetUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import unnamed.ComposableLambdaBase;
import unnamed.Action;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.Unit;

public final class DeviceSignalsCollector extends ComposableLambdaBase implements Action {
    public final Context context;
    /**
     * Owned by the caller; this action only adds fields and never builds or resets it.
     */
    public final MaskedSignals.Builder builder;
    public final SignalEncoder encoder;

    public final BootHistoryProvider bootTracker;
    public final DeviceInfo deviceInfo;

    public DeviceSignalsCollector(Context context, MaskedSignals.Builder builder, SignalEncoder encoder, BootHistoryProvider bootTracker, DeviceInfo deviceInfo) {
        super(0);
        this.context = context;
        this.builder = builder;
        this.encoder = encoder;
        this.bootTracker = bootTracker;
        this.deviceInfo = deviceInfo;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Context context = this.context;
        HashSet locales = io.bidmachine.media3.common.audio.c.o(context);
        // An empty locale set leaves inputlanguage unset instead of sending an empty list.
        if (!locales.isEmpty()) {
            MaskedSignals.Builder builder = this.builder;
            builder.setInputlanguage(c0.O(this.encoder.encode(i.E(locales))));
        }
        Double batteryLevel = io.bidmachine.media3.common.audio.c.l(context);
        if (batteryLevel != null) {
            MaskedSignals.Builder builder2 = this.builder;
            // The battery level is narrowed from double to float before encoding; screen
            // brightness takes the same route below.
            builder2.setBatterylevel(c0.O(this.encoder.encode(i.A((float) batteryLevel.doubleValue()))));
        }
        String deviceName = io.bidmachine.media3.common.audio.c.n(context);
        if (deviceName != null) {
            // Names for which StringUtils.isBlank is true are not sent.
            if (!StringUtils.isBlank(deviceName)) {
                MaskedSignals.Builder builder3 = this.builder;
                builder3.setDevicename(c0.O(this.encoder.encode(i.D(deviceName))));
            }
            new ArrayList();
        }
        Double screenBrightness = io.bidmachine.media3.common.audio.c.p(context);
        if (screenBrightness != null) {
            MaskedSignals.Builder builder4 = this.builder;
            builder4.setScreenbright(c0.O(this.encoder.encode(i.A((float) screenBrightness.doubleValue()))));
        }
        // Wall-clock milliseconds since the epoch, so this value moves whenever the user changes
        // the clock.
        this.builder.setTime(c0.O(this.encoder.encode(i.C(System.currentTimeMillis()))));
        // elapsedRealtime is milliseconds since boot, including deep sleep, not a boot timestamp;
        // lastbootupV2 takes its value from bootTracker.
        this.builder.setLastbootup(c0.O(this.encoder.encode(i.C(SystemClock.elapsedRealtime()))));
        this.builder.setLastbootupV2(c0.O(this.encoder.encode(i.C(this.bootTracker.getLastBootTime(context)))));
        // An empty boot history leaves the field unset.
        Collection bootHistory = this.bootTracker.getBootHistory(context);
        if (!bootHistory.isEmpty()) {
            this.builder.setLastbootupHistory(c0.O(this.encoder.encode(i.E(bootHistory))));
        }
        Collection headsetNames = HeadsetUtils.getHeadsetNames(context);
        // A null or empty collection skips the field; otherwise the single name from
        // Strings.firstOrNull is sent, when it is non-null.
        if (headsetNames != null) {
            if (headsetNames.isEmpty()) {
                headsetNames = null;
            }
            if (headsetNames != null) {
                String headsetName = (String) Strings.firstOrNull(headsetNames);
                if (headsetName != null) {
                    MaskedSignals.Builder builder6 = this.builder;
                    builder6.setHeadsetname(c0.O(this.encoder.encode(i.D(headsetName))));

                }
            }
        }

        // longValue drops any fraction, so 1234.9 would be sent as 1234; total disk space follows
        // the same route.
        Number availableDiskSpaceInMB = this.deviceInfo.getAvailableDiskSpaceInMB();
        if (availableDiskSpaceInMB != null) {
            MaskedSignals.Builder builder7 = this.builder;
            builder7.setDiskspace(c0.O(this.encoder.encode(i.C(availableDiskSpaceInMB.longValue()))));
        }
        Number totalDiskSpaceInMB = this.deviceInfo.getTotalDiskSpaceInMB();
        if (totalDiskSpaceInMB != null) {
            MaskedSignals.Builder builder8 = this.builder;
            builder8.setTotaldisk(c0.O(this.encoder.encode(i.C(totalDiskSpaceInMB.longValue()))));
        }
        // getRam() is called once for each memory value, so total and free memory may come from
        // separate reads.
        Number totalMemBytes = this.deviceInfo.getRam().getTotalMemBytes();
        if (totalMemBytes != null) {
            MaskedSignals.Builder builder9 = this.builder;
            builder9.setTotalmem(c0.O(this.encoder.encode(i.C(totalMemBytes.longValue()))));
        }
        Number freeMemBytes = this.deviceInfo.getRam().getFreeMemBytes();
        if (freeMemBytes != null) {
            MaskedSignals.Builder builder10 = this.builder;
            builder10.setFreemem(c0.O(this.encoder.encode(i.C(freeMemBytes.longValue()))));
        }
        String cpuName = this.deviceInfo.getCpu().getName();
        // An empty string is turned into null, so "" and null both skip the field; CPU vendor, GPU
        // name and vendor, and SIM carrier repeat this pattern.
        if (cpuName != null) {
            if (cpuName.length() <= 0) {
                cpuName = null;
            }
            if (cpuName != null) {
                MaskedSignals.Builder builder11 = this.builder;
                builder11.setCpuname(c0.O(this.encoder.encode(i.D(cpuName))));

            }
        }
        String cpuVendor = this.deviceInfo.getCpu().getVendor();
        if (cpuVendor != null) {
            if (cpuVendor.length() <= 0) {
                cpuVendor = null;
            }
            if (cpuVendor != null) {
                MaskedSignals.Builder builder12 = this.builder;
                builder12.setCpuvendor(c0.O(this.encoder.encode(i.D(cpuVendor))));

            }
        }
        String gpuName = this.deviceInfo.getGpu().getName();
        if (gpuName != null) {
            if (gpuName.length() <= 0) {
                gpuName = null;
            }
            if (gpuName != null) {
                MaskedSignals.Builder builder13 = this.builder;
                builder13.setGpuname(c0.O(this.encoder.encode(i.D(gpuName))));

            }
        }
        String gpuVendor = this.deviceInfo.getGpu().getVendor();
        if (gpuVendor != null) {
            if (gpuVendor.length() <= 0) {
                gpuVendor = null;
            }
            if (gpuVendor != null) {
                MaskedSignals.Builder builder14 = this.builder;
                builder14.setGpuvendor(c0.O(this.encoder.encode(i.D(gpuVendor))));

            }
        }
        String simCarrier = this.deviceInfo.getSimCarrier();
        if (simCarrier != null) {
            if (simCarrier.length() <= 0) {
                simCarrier = null;
            }
            if (simCarrier != null) {
                MaskedSignals.Builder builder15 = this.builder;
                builder15.setSimCarrier(c0.O(this.encoder.encode(i.D(simCarrier))));
            }
        }

        // Volume keeps floatValue rather than the long conversion used for sizes and memory.
        Number volumeLevel = this.deviceInfo.getAudio().getVolumeLevel(context);
        if (volumeLevel != null) {
            MaskedSignals.Builder builder16 = this.builder;
            builder16.setVolumeLevel(c0.O(this.encoder.encode(i.A(volumeLevel.floatValue()))));
        }

        return Unit.INSTANCE;
    }
}
