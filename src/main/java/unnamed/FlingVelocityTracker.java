/*
 * Turns a stream of MotionEvents into fling velocities along one axis and hands them to a
 * FlingHandler. Each updateVelocity call looks up the minimum and maximum fling speed for the
 * event's source, device and axis, caching them until one changes. It feeds the event into a
 * pooled VelocityTracker and reads the axis velocity. Below API 34, rotary-encoder scroll velocity
 * is computed here from a 20-slot ring of scroll deltas in RotaryVelocityStore.trackers, keyed by
 * the tracker. The scaled velocity may stop a running fling and, if fast enough, is clamped and
 * passed to onFling.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityTracker {
    public final FlingHandler velocityListener;

    public final Context context;

    /**
     * Obtained lazily and recycled again when the device reports no fling support; null in
     * between.
     */
    public VelocityTracker velocityTracker;
    /**
     * Last velocity the handler accepted, or 0; its sign is compared with the next reading to
     * detect a reversal.
     */
    public float lastVelocity;

    /**
     * Starting at -1 makes the first event with any other source, device or axis count as a
     * change, which computes the thresholds and calls onStopFling.
     */
    public int lastAxis = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    /**
     * Index 0 is the minimum and index 1 the maximum fling speed; a minimum of Integer.MAX_VALUE
     * means this device and axis cannot fling, which switches tracking off.
     */
    public final int[] flingVelocityRange = { Integer.MAX_VALUE, 0 };

    public FlingVelocityTracker(Context context, FlingHandler velocityListener) {
        this.context = context;
        this.velocityListener = velocityListener;
    }

    public final void updateVelocity(MotionEvent rtv, int axis) {
        int source = rtv.getSource();
        int deviceId = rtv.getDeviceId();
        boolean configChanged = lastSource != source || lastDeviceId != deviceId || lastAxis != axis;
        if (configChanged) {
            Context context = this.context;
            ViewConfiguration vc = android.view.ViewConfiguration.get(context);

            // API 34 and later ask the platform per device, axis and source; older releases use
            // getMin/getMax, where only rotary-encoder scroll reads its own resource.
            flingVelocityRange[0] = Build.VERSION.SDK_INT >= 34
                ? AccessibilityViewApi.getMinFlingVelocity(vc, rtv.getDeviceId(), axis, rtv.getSource())
                : getMin(vc,
                    InputDevice.getDevice(rtv.getDeviceId()),
                    rtv.getSource(),
                    axis,
                    context.getResources());
            flingVelocityRange[1] = Build.VERSION.SDK_INT >= 34
                ? AccessibilityViewApi.getMaxFlingVelocity(vc, rtv.getDeviceId(), axis, rtv.getSource())
                : getMax(vc,
                    InputDevice.getDevice(rtv.getDeviceId()),
                    rtv.getSource(),
                    axis,
                    context.getResources());
            lastSource = source;
            lastDeviceId = deviceId;
            lastAxis = axis;
        }

        int[] range = flingVelocityRange;
        // The tracker is removed from the rotary map before recycle, so the map keeps no state for
        // a pooled tracker that obtain() may hand out again.
        if (range[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                RotaryVelocityStore.trackers.remove(velocityTracker);
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        VelocityTracker tracker = velocityTracker;

        tracker.addMovement(rtv);

        // Before API 34, rotary encoder scroll samples are kept in a ring buffer of 20 entries
        if (Build.VERSION.SDK_INT < 34
                && rtv.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            Map states = RotaryVelocityStore.trackers;
            if (!states.containsKey(tracker)) {
                states.put(tracker, new RotaryVelocityState());
            }
            RotaryVelocityState state = (RotaryVelocityState) states.get(tracker);
            long[] times = state.times;
            long eventTime = rtv.getEventTime();
            int count = state.count;
            // state.index points at the newest sample, so a gap of more than 40 ms since it
            // empties the ring and the new sample starts a fresh run.
            if (count != 0 && eventTime - times[state.index] > 40L) {
                state.count = 0;
                state.velocity = 0.0F;
                count = 0;
            }
            // The index advances before writing, so it always names the newest entry; at 20
            // samples count stops growing and the oldest slot is overwritten, for example index 19
            // wraps to 0.
            int index = state.index = (state.index + 1) % 20;
            if (count != 20) {
                count++;
                state.count = count;
            }
            state.deltas[index] = rtv.getAxisValue(MotionEvent.AXIS_SCROLL);
            times[state.index] = eventTime;
        }
        // Units of 1000 give per-second values; Float.MAX_VALUE leaves the tracker uncapped
        // because clamping to the fling maximum happens at the end.
        tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);

        RotaryVelocityState rotary = (RotaryVelocityState) RotaryVelocityStore.trackers.get(tracker);

        if (rotary != null) {
            float[] deltas = rotary.deltas;
            long[] times = rotary.times;
            int count = rotary.count;
            float rotaryVelocity;
            // Two samples are needed for a time difference. start is the oldest sample: with 5
            // samples and newest index 3, count becomes 4 and start is (3 + 20 - 4) % 20 = 19,
            // covering 19, 0, 1, 2, 3.
            if (count >= 2) {
                int lastIndex = rotary.index;
                count--;
                int start = (lastIndex + 20 - count) % 20;
                long lastTime = times[lastIndex];
                long startTime;
                int remaining;
                // Drop samples older than 100 ms relative to the newest one
                while (true) {
                    startTime = times[start];
                    remaining = rotary.count;
                    // The loop always stops by the newest sample, whose age is 0, and it lowers
                    // rotary.count itself, so dropped samples stay dropped for later events.
                    if (lastTime - startTime <= 100L) {
                        break;
                    }
                    remaining--;
                    rotary.count = remaining;
                    start++;
                    start %= 20;
                }
                if (remaining >= 2) {
                    // With two samples the velocity is the newer delta over their time gap; equal
                    // timestamps give 0 instead of dividing by zero. Example: delta 3 at 110 ms
                    // after 100 ms gives 0.3 per ms, later 300 per second.
                    if (remaining == 2) {
                        start++;
                        int next = start % 20;
                        long nextTime = times[next];
                        if (startTime == nextTime) {
                            rotaryVelocity = 0.0F;
                        } else {
                            rotaryVelocity = deltas[next] / (nextTime - startTime);
                        }
                    } else {
                        // Impulse-based estimate over the remaining samples
                        float work = 0.0F;
                        // work acts like an energy: each step turns it back into a velocity with
                        // sqrt(2|work|), adds |v| times the change from it, and halves the first
                        // step; pairs with equal timestamps are skipped, and the final sign comes
                        // from work alone.
                        int i = 0;
                        int samples = 0;
                        float sign;
                        while (true) {
                            int limit = rotary.count - 1;
                            sign = 1.0F;
                            if (i >= limit) {
                                break;
                            }
                            int position = i + start;
                            long previousTime = times[position % 20];
                            int next = (position + 1) % 20;
                            if (times[next] != previousTime) {
                                samples++;
                                if (work < 0.0F) {
                                    sign = -1.0F;
                                }
                                float previousVelocity = sign * (float) Math.sqrt(Math.abs(work) * 2.0F);
                                float sampleVelocity = deltas[next] / (times[next] - previousTime);
                                work += Math.abs(sampleVelocity) * (sampleVelocity - previousVelocity);
                                if (samples == 1) {
                                    work *= 0.5F;
                                }
                            }
                            i++;
                        }
                        rotaryVelocity = (work < 0.0F ? -1.0F : sign) * (float) Math.sqrt(Math.abs(work) * 2.0F);
                    }
                } else {
                    rotaryVelocity = 0.0F;
                }
            } else {
                rotaryVelocity = 0.0F;
            }
            // Event times are milliseconds, so scaling by 1000 matches
            // computeCurrentVelocity(1000); the clamp keeps infinite results within float range.
            rotary.velocity = rotaryVelocity * 1000.0F;
            if (rotary.velocity < -Math.abs(Float.MAX_VALUE)) {
                rotary.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (rotary.velocity > Math.abs(Float.MAX_VALUE)) {
                rotary.velocity = Math.abs(Float.MAX_VALUE);
            }
        }

        float velocity;
        // Before API 34 only X and Y come from the tracker, scroll comes from the rotary state,
        // and any other axis reads as 0.
        if (Build.VERSION.SDK_INT >= 34) {
            velocity = AccessibilityViewApi.getAxisVelocity(tracker, axis);
        } else if (axis == MotionEvent.AXIS_X) {
            velocity = tracker.getXVelocity();
        } else if (axis == MotionEvent.AXIS_Y) {
            velocity = tracker.getYVelocity();
        } else {
            RotaryVelocityState state = (RotaryVelocityState) RotaryVelocityStore.trackers.get(tracker);
            velocity = state != null && axis == MotionEvent.AXIS_SCROLL ? state.velocity : 0.0F;
        }

        velocity *= velocityListener.getScale();

        float currentVelocity = velocity;
        // Fires on a configuration change or when a nonzero velocity has a different sign from
        // lastVelocity; since lastVelocity is 0 after a refused fling, any nonzero velocity then
        // also triggers it.
        if (configChanged || (Math.signum(currentVelocity) != Math.signum(lastVelocity)
                && Math.signum(currentVelocity) != 0)) {
            velocityListener.onStopFling();
        }

        // Too slow: returning here leaves lastVelocity unchanged for the next comparison.
        if (Math.abs(currentVelocity) < range[0]) {
            return;
        }

        int max = range[1];

        // Clamp
        float clamped = Math.max(-max, Math.min(currentVelocity, max));

        // Only an accepted fling is remembered; a refusal resets lastVelocity to 0.
        lastVelocity = velocityListener.onFling(clamped) ? clamped : 0;
    }


    /**
     * Returns the no-fling sentinel when the device is gone or lacks this axis for this source;
     * pairs other than rotary-encoder scroll keep -1 and use the ViewConfiguration minimum.
     */
    private static int getMin(ViewConfiguration vc,
                              InputDevice device,
                              int source,
                              int axis,
                              Resources res) {
        if (device == null || device.getMotionRange(axis, source) == null) {
            return Integer.MAX_VALUE;
        }

        int value = -1;
        if (source == InputDevice.SOURCE_ROTARY_ENCODER
                && axis == MotionEvent.AXIS_SCROLL) {
            value = res.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
        }

        return getMinIfResourceFound(vc, res, value);
    }

    private static int getMax(ViewConfiguration vc,
                              InputDevice device,
                              int source,
                              int axis,
                              Resources res) {
        if (device == null || device.getMotionRange(axis, source) == null) {
            return Integer.MIN_VALUE;
        }

        int value = -1;
        if (source == InputDevice.SOURCE_ROTARY_ENCODER
                && axis == MotionEvent.AXIS_SCROLL) {
            value = res.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
        }

        return getMaxIfResourceFound(vc, res, value);
    }
    /**
     * -1 means no resource was requested, 0 means getIdentifier found none, and otherwise the
     * pixel size is read, with negative sizes treated as missing.
     */
    private static int getMinIfResourceFound(ViewConfiguration vc, Resources r, int minResourceid) {
        switch (minResourceid) {
            case -1:
                return vc.getScaledMinimumFlingVelocity();
            case 0:
                return Integer.MAX_VALUE;
            default:
                final int value = r.getDimensionPixelSize(minResourceid);
                return value < 0 ? Integer.MAX_VALUE : value;
        }
    }
    private static int getMaxIfResourceFound(ViewConfiguration vc, Resources r, int maxResourceid) {
        switch (maxResourceid) {
            case -1:
                return vc.getScaledMaximumFlingVelocity();
            case 0:
                return Integer.MIN_VALUE;
            default:
                final int value = r.getDimensionPixelSize(maxResourceid);
                return value < 0 ? Integer.MIN_VALUE : value;
        }
    }
}
