/*
 * Collects video, audio and text track-selection settings in public mutable fields and passes them
 * to TrackSelectionParameters in build. A builder starts from the no-argument defaults, from plain
 * Java defaults through the int constructor, or from an existing parameters object through
 * copyFrom. All override edits work on one map: addOverride first removes every override of its
 * group's type, then stores the new one under that group. Most setters return the builder, so
 * calls chain up to build.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/** A builder for {@link TrackSelectionParameters}. */
public class TrackSelectionParametersBuilder {
    public int maxVideoWidth;
    public int maxVideoHeight;
    public int maxVideoFrameRate;
    public int maxVideoBitrate;
    public int minVideoWidth;
    public int minVideoHeight;
    public int minVideoFrameRate;
    public int minVideoBitrate;
    public int viewportWidth;
    public int viewportHeight;
    public boolean viewportOrientationMayChange;
    public ReadOnlyList preferredVideoMimeTypes;
    public int preferredVideoRoleFlags;
    public ReadOnlyList preferredAudioLanguages;
    public int preferredAudioRoleFlags;
    public int maxAudioChannelCount;
    public int maxAudioBitrate;
    public ReadOnlyList preferredAudioMimeTypes;
    public ReadOnlyList preferredTextLanguages;
    public int preferredTextRoleFlags;
    public int ignoredTextSelectionFlags;
    public boolean forceLowestBitrate;
    public boolean forceHighestSupportedBitrate;
    public boolean exceedRendererCapabilities;
    /**
     * Keyed by each override's track group. addOverride and removeOverridesForType match entries
     * on that group's type.
     */
    public HashMap selectionOverrides;
    public HashSet disabledTrackTypes;

    public TrackSelectionParametersBuilder() {
        // Maximum limits, viewport size and the audio channel and bitrate caps start at
        // Integer.MAX_VALUE. Minimums, role flags and ignored flags stay 0, and the preference
        // lists share ArrayReadOnlyList.EMPTY.
        maxVideoWidth = Integer.MAX_VALUE;
        maxVideoHeight = Integer.MAX_VALUE;
        maxVideoFrameRate = Integer.MAX_VALUE;
        maxVideoBitrate = Integer.MAX_VALUE;
        viewportWidth = Integer.MAX_VALUE;
        viewportHeight = Integer.MAX_VALUE;
        viewportOrientationMayChange = true;
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        ArrayReadOnlyList emptyList = ArrayReadOnlyList.EMPTY;
        preferredVideoMimeTypes = emptyList;
        preferredVideoRoleFlags = 0;
        preferredAudioLanguages = emptyList;
        preferredAudioRoleFlags = 0;
        maxAudioChannelCount = Integer.MAX_VALUE;
        maxAudioBitrate = Integer.MAX_VALUE;
        preferredAudioMimeTypes = emptyList;
        preferredTextLanguages = emptyList;
        preferredTextRoleFlags = 0;
        ignoredTextSelectionFlags = 0;
        forceLowestBitrate = false;
        forceHighestSupportedBitrate = false;
        exceedRendererCapabilities = false;
        // Each no-argument builder gets its own map and set, so adding overrides or disabled types
        // on one builder never touches another.
        selectionOverrides = new HashMap<>();
        disabledTrackTypes = new HashSet<>();
    }

    /** Creates a builder whose fields keep their Java default values. */
    public TrackSelectionParametersBuilder(int ignored) {}

    /**
     * Copies every setting field by field from the given parameters. Call it before any setter,
     * since it overwrites all of them.
     */
    public final void copyFrom(TrackSelectionParameters trackSelectionParameters) {
        maxVideoWidth = trackSelectionParameters.b;
        maxVideoHeight = trackSelectionParameters.c;
        maxVideoFrameRate = trackSelectionParameters.d;
        maxVideoBitrate = trackSelectionParameters.e;
        minVideoWidth = trackSelectionParameters.f;
        minVideoHeight = trackSelectionParameters.g;
        minVideoFrameRate = trackSelectionParameters.h;
        minVideoBitrate = trackSelectionParameters.i;
        viewportWidth = trackSelectionParameters.j;
        viewportHeight = trackSelectionParameters.k;
        viewportOrientationMayChange = trackSelectionParameters.l;
        preferredVideoMimeTypes = trackSelectionParameters.m;
        preferredVideoRoleFlags = trackSelectionParameters.n;
        preferredAudioLanguages = trackSelectionParameters.o;
        preferredAudioRoleFlags = trackSelectionParameters.p;
        maxAudioChannelCount = trackSelectionParameters.q;
        maxAudioBitrate = trackSelectionParameters.r;
        preferredAudioMimeTypes = trackSelectionParameters.s;
        preferredTextLanguages = trackSelectionParameters.t;
        preferredTextRoleFlags = trackSelectionParameters.u;
        ignoredTextSelectionFlags = trackSelectionParameters.v;
        forceLowestBitrate = trackSelectionParameters.w;
        forceHighestSupportedBitrate = trackSelectionParameters.x;
        exceedRendererCapabilities = trackSelectionParameters.y;
        // Wraps the set and map in new collections, so later edits on this builder leave the
        // source parameters' collections unchanged.
        disabledTrackTypes = new HashSet<>(trackSelectionParameters.A);
        selectionOverrides = new HashMap<>(trackSelectionParameters.z);
    }

    public TrackSelectionParametersBuilder clearViewport() {
        // Restores the constructor's viewport state: both sizes go back to Integer.MAX_VALUE and
        // orientation change is allowed.
        return setViewportSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Adds an override for its track group. Existing overrides for the same track type are removed first.
     *
     * @param override The override to apply.
     * @return This builder.
     */
    public TrackSelectionParametersBuilder addOverride(TrackGroupOverride override) {
        // Clearing first means the map then holds no override of this type except the new one. For
        // example, if two overrides of type 1 exist on other groups, both are removed before this
        // type 1 override is put.
        TrackGroupInfo trackGroup = override.trackGroup;
        removeOverridesForType(trackGroup.type);
        selectionOverrides.put(trackGroup, override);
        return this;
    }

    /**
     * Removes a track type from the set of disabled track types.
     *
     * @param type The track type.
     * @return This builder.
     */
    public TrackSelectionParametersBuilder removeDisabledTrackType(int type) {
        // The int is boxed to Integer, so only an equal Integer element is removed. A type not in
        // the set is ignored.
        disabledTrackTypes.remove(type);
        return this;
    }

    /**
     * Sets an explicit viewport size and allows the viewport orientation to change.
     *
     * @param viewportWidth The viewport width in pixels.
     * @param viewportHeight The viewport height in pixels.
     * @return This builder.
     */
    public TrackSelectionParametersBuilder setViewportSize(int viewportWidth, int viewportHeight) {
        // Stores the values as given, with no range check.
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        viewportOrientationMayChange = true;
        return this;
    }

    public TrackSelectionParameters build() {
        // Hands the builder itself to the parameters constructor, so all setters must run before
        // build.
        return new TrackSelectionParameters(this);
    }

    /**
     * Removes all existing overrides for a track type.
     *
     * @param trackType The track type.
     */
    public TrackSelectionParametersBuilder removeOverridesForType(int trackType) {
        // Removing through the iterator lets entries drop during the walk. Calling
        // selectionOverrides.remove inside this loop can throw ConcurrentModificationException.
        Iterator iterator = selectionOverrides.values().iterator();
        while (iterator.hasNext()) {
            TrackGroupOverride override = (TrackGroupOverride) iterator.next();
            if (override.trackGroup.type == trackType) {
                iterator.remove();
            }
        }
        return this;
    }
}
