/*
 * Holds immutable ad-group data (position, count, flags, per-ad states, URIs, durations, content
 * duration and a live flag) with value equality, hashing and conversion to an Android Bundle. The
 * static block fixes the Bundle keys, and toBundle writes every field under them. nextAdIndex
 * scans states for the next entry in state 0 or 1.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdGroupState implements BundleableContract {
    public final long contentDurationUs;
    public final int[] states;
    public final int flags;
    public final long positionUs;
    public final int count;
    public final long durations[];
    public final Uri uris[];
    public final boolean isLive;
    public static final String FIELD_POSITION_US;
    public static final String FIELD_COUNT;
    public static final String FIELD_URIS;
    public static final String FIELD_STATES;
    public static final String FIELD_DURATIONS_US;
    public static final String FIELD_CONTENT_DURATION_US;
    public static final String FIELD_IS_LIVE;
    public static final String FIELD_FLAGS;
    public static final ErrorLog CREATOR;
    static {
        int sdkInt = Util2.SDK_INT;
        // These are the base-36 strings of 0 through 7, so the keys are "0" to "7". Changing them
        // means any Bundle already written under these keys no longer matches.
        FIELD_POSITION_US = Integer.toString(0, 36);
        FIELD_COUNT = Integer.toString(1, 36);
        FIELD_URIS = Integer.toString(2, 36);
        FIELD_STATES = Integer.toString(3, 36);
        FIELD_DURATIONS_US = Integer.toString(4, 36);
        FIELD_CONTENT_DURATION_US = Integer.toString(5, 36);
        FIELD_IS_LIVE = Integer.toString(6, 36);
        FIELD_FLAGS = Integer.toString(7, 36);
        CREATOR = new ErrorLog((byte)8);
    }

    public AdGroupState(long positionUs, int count, int flags, int[] states, Uri[] uris, long[] durations, long durationUs, boolean isLive) {
        // Only states and uris are checked to have the same length. durations is stored as given,
        // and all arrays are kept by reference.
        Preconditions2.checkArgument(states.length == uris.length);
        this.positionUs = positionUs;
        this.count = count;
        this.flags = flags;
        this.states = states;
        this.uris = uris;
        this.durations = durations;
        this.contentDurationUs = durationUs;
        this.isLive = isLive;
    }

    /**
     * Returns the first index after index whose state is 0 or 1, or states.length when none
     * follows. A live group returns index + 1 at once. Example: states {2, 3, 0} with index -1
     * skips 0 and 1 and returns 2.
     */
    public final int nextAdIndex(int index) {
        int next = index + 1;
        while (true) {
            int[] states = this.states;
            if (next >= states.length || this.isLive) {
                break;
            }
            if (states[next] == 0 || states[next] == 1) {
                break;
            }
            next++;
        }
        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj == null) {
                return false;
            }
            else if(AdGroupState.class == obj.getClass()) {
                AdGroupState other = (AdGroupState)obj;
                // Arrays are compared element by element, so groups built from distinct but equal
                // arrays are equal.
                return this.positionUs == other.positionUs && this.count == other.count && this.flags == other.flags && Arrays.equals(this.uris, other.uris) && Arrays.equals(this.states, other.states) && Arrays.equals(this.durations, other.durations) && this.contentDurationUs == other.contentDurationUs && this.isLive == other.isLive;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines all fields with the multiplier 31, folding each long by XOR of its upper and
        // lower 32 bits, so equal groups hash alike.
        int result = (this.count * 0x1F + this.flags) * 0x1F;
        result = ((result + ((int)(this.positionUs ^ this.positionUs >>> 0x20))) * 0x1F + Arrays.hashCode(this.uris)) * 0x1F;
        result = (Arrays.hashCode(this.states) + result) * 0x1F;
        result = (Arrays.hashCode(this.durations) + result) * 0x1F;
        return (result + ((int)(this.contentDurationUs ^ this.contentDurationUs >>> 0x20))) * 0x1F + (this.isLive ? 1 : 0);
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(AdGroupState.FIELD_POSITION_US, this.positionUs);
        bundle.putInt(AdGroupState.FIELD_COUNT, this.count);
        bundle.putInt(AdGroupState.FIELD_FLAGS, this.flags);
        // Bundle takes a parcelable list rather than an array, so the URIs are copied into an
        // ArrayList first.
        bundle.putParcelableArrayList(AdGroupState.FIELD_URIS, new ArrayList(Arrays.asList(this.uris)));
        bundle.putIntArray(AdGroupState.FIELD_STATES, this.states);
        bundle.putLongArray(AdGroupState.FIELD_DURATIONS_US, this.durations);
        bundle.putLong(AdGroupState.FIELD_CONTENT_DURATION_US, this.contentDurationUs);
        bundle.putBoolean(AdGroupState.FIELD_IS_LIVE, this.isLive);
        return bundle;
    }
}
