/*
 * Gathers track-selection limits, language and MIME-type preferences, disabled renderer indexes
 * and per-group overrides as mutable state, then turns it into a ParametersSnapshot through build.
 * Each setter returns this so calls can be chained. State is loaded from a ParametersSnapshot or
 * an s0 with copyFrom or copyFromSnapshot. Both take the immutable lists by reference and build
 * new collections for the renderer set and the override map, so later edits here leave the
 * source's collections alone.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ParametersBuilder {
    public boolean allowAudioMixedMimeTypeAdaptiveness;
    public boolean allowVideoMixedMimeTypeAdaptiveness;
    public HashSet disabledRenderers;
    public int maxAudioBitrate;
    public int maxAudioChannelCount;
    public int maxVideoBitrate;
    public int maxVideoFrameRate;
    public int maxVideoHeight;
    public int maxVideoWidth;
    public int minVideoHeight;
    public int minVideoWidth;
    public ImmutableList preferredAudioLanguages;
    public boolean preferredLanguagesEnabled;
    public ImmutableList preferredTextLanguages;
    public ImmutableList preferredVideoMimeTypes;
    public ImmutableList preferredAudioMimeTypes;
    public ImmutableList preferredTextMimeTypes;
    public HashMap selectionOverrides;
    public int sessionId;
    public Object unsetValue;

    /**
     * Opens every limit wide: each maximum starts at Integer.MAX_VALUE, both minimums at 0, every
     * preference list empty, and both collections empty.
     */
    public ParametersBuilder(byte b) {
        this.maxVideoWidth = Integer.MAX_VALUE;
        this.maxVideoHeight = Integer.MAX_VALUE;
        this.maxVideoFrameRate = Integer.MAX_VALUE;
        this.maxVideoBitrate = Integer.MAX_VALUE;
        this.minVideoWidth = 0;
        this.minVideoHeight = 0;
        this.allowVideoMixedMimeTypeAdaptiveness = true;
        this.allowAudioMixedMimeTypeAdaptiveness = true;
        ListSentinel sentinel = ImmutableList.SENTINEL;
        ImmutableList immutableList2 = EmptyImmutableList.INSTANCE;
        this.preferredVideoMimeTypes = immutableList2;
        this.preferredAudioMimeTypes = immutableList2;
        this.preferredTextMimeTypes = immutableList2;
        this.maxAudioChannelCount = Integer.MAX_VALUE;
        this.maxAudioBitrate = Integer.MAX_VALUE;
        this.preferredAudioLanguages = immutableList2;
        this.preferredTextLanguages = immutableList2;
        this.preferredLanguagesEnabled = true;
        this.sessionId = 0;
        this.selectionOverrides = new HashMap();
        this.disabledRenderers = new HashSet();

        // 1 takes the bidmachine default, anything else the local one
        if (b == 1) {
            this.unsetValue = io.bidmachine.media3.common.r0.a;
        } else {
            this.unsetValue = kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Leaves every field at its Java default (ints 0, booleans false, references null); the
     * override map and the renderer set stay null until copyFrom or copyFromSnapshot fills them,
     * so those must run before any method that touches them.
     */
    public ParametersBuilder() {
    }

    /**
     * Removes every override whose group has the same groupIndex before storing the new one under
     * its TrackGroup; with overrides for indexes 2 and 5, adding another index-2 override drops
     * the old one and keeps index 5.
     */
    public ParametersBuilder addOverride(TrackOverride trackOverride) {
        TrackGroup trackGroup = trackOverride.trackGroup;
        clearRendererOverrides(trackGroup.groupIndex);
        this.selectionOverrides.put(trackGroup, trackOverride);
        return this;
    }

    /**
     * Calls the varargs setter with no arguments, which stores an empty list and also clears
     * preferredLanguagesEnabled.
     */
    public ParametersBuilder clearPreferredAudioLanguages() {
        return setPreferredAudioLanguages();
    }

    /**
     * Deletes through the iterator so that matching entries can leave the map during the same pass
     * without a ConcurrentModificationException.
     */
    public ParametersBuilder clearRendererOverrides(int i) {
        Iterator it = this.selectionOverrides.values().iterator();
        while (it.hasNext()) {
            if (((TrackOverride) it.next()).trackGroup.groupIndex == i) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * Runs the same removal loop, but casts each stored value to q0 and compares the c field of
     * its a against the given index.
     */
    public void clearOverrides(int i) {
        Iterator it = this.selectionOverrides.values().iterator();
        while (it.hasNext()) {
            if (((io.bidmachine.media3.common.q0) it.next()).a.c == i) {
                it.remove();
            }
        }
    }

    public ParametersSnapshot build() {
        return new ParametersSnapshot(this);
    }

    /**
     * The collections are copied because build reads them from this builder; sharing the
     * snapshot's set or map would let later setter calls change it.
     */
    public void copyFrom(ParametersSnapshot parametersSnapshot) {
        this.maxVideoWidth = parametersSnapshot.maxVideoWidth;
        this.maxVideoHeight = parametersSnapshot.maxVideoHeight;
        this.maxVideoFrameRate = parametersSnapshot.maxVideoFrameRate;
        this.maxVideoBitrate = parametersSnapshot.maxVideoBitrate;
        this.minVideoWidth = parametersSnapshot.minVideoWidth;
        this.minVideoHeight = parametersSnapshot.minVideoHeight;
        this.allowVideoMixedMimeTypeAdaptiveness = parametersSnapshot.allowVideoMixedMimeTypeAdaptiveness;
        this.allowAudioMixedMimeTypeAdaptiveness = parametersSnapshot.allowAudioMixedMimeTypeAdaptiveness;
        this.preferredVideoMimeTypes = parametersSnapshot.preferredVideoMimeTypes;
        this.preferredAudioMimeTypes = parametersSnapshot.preferredAudioMimeTypes;
        this.preferredTextMimeTypes = parametersSnapshot.preferredTextMimeTypes;
        this.maxAudioChannelCount = parametersSnapshot.maxAudioChannelCount;
        this.maxAudioBitrate = parametersSnapshot.maxAudioBitrate;
        this.preferredAudioLanguages = parametersSnapshot.preferredAudioLanguages;
        this.unsetValue = parametersSnapshot.unsetValue;
        this.preferredTextLanguages = parametersSnapshot.preferredTextLanguages;
        this.preferredLanguagesEnabled = parametersSnapshot.preferredLanguagesEnabled;
        this.sessionId = parametersSnapshot.sessionId;
        this.disabledRenderers = new HashSet(parametersSnapshot.disabledRenderers);
        this.selectionOverrides = new HashMap(parametersSnapshot.selectionOverrides);
    }

    /**
     * Fields a to r map in order onto the builder's fields; note that t feeds disabledRenderers
     * and s feeds selectionOverrides.
     */
    public void copyFromSnapshot(io.bidmachine.media3.common.s0 s0Var) {
        this.maxVideoWidth = s0Var.a;
        this.maxVideoHeight = s0Var.b;
        this.maxVideoFrameRate = s0Var.c;
        this.maxVideoBitrate = s0Var.d;
        this.minVideoWidth = s0Var.e;
        this.minVideoHeight = s0Var.f;
        this.allowVideoMixedMimeTypeAdaptiveness = s0Var.g;
        this.allowAudioMixedMimeTypeAdaptiveness = s0Var.h;
        this.preferredVideoMimeTypes = s0Var.i;
        this.preferredAudioMimeTypes = s0Var.j;
        this.preferredTextMimeTypes = s0Var.k;
        this.maxAudioChannelCount = s0Var.l;
        this.maxAudioBitrate = s0Var.m;
        this.preferredAudioLanguages = s0Var.n;
        this.unsetValue = s0Var.o;
        this.preferredTextLanguages = s0Var.p;
        this.preferredLanguagesEnabled = s0Var.q;
        this.sessionId = s0Var.r;
        this.disabledRenderers = new HashSet(s0Var.t);
        this.selectionOverrides = new HashMap(s0Var.s);
    }

    /**
     * Each string is null-checked through getClass and normalized before being added. The new list
     * replaces the old one completely, and any call switches preferredLanguagesEnabled off.
     */
    public ParametersBuilder setPreferredAudioLanguages(String... strArr) {
        ListBuilder builder = ImmutableList.builder();
        for (String str : strArr) {
            str.getClass();
            builder.add(LanguageUtil.normalizeLanguage(str));
        }
        this.preferredAudioLanguages = builder.build();
        this.preferredLanguagesEnabled = false;
        return this;
    }

    /**
     * Follows the same steps as the audio setter, but each entry is normalized through w.M.
     */
    public ParametersBuilder setPreferredTextLanguages(String... strArr) {
        ListBuilder builder = ImmutableList.builder();
        for (String str : strArr) {
            str.getClass();
            builder.add(io.bidmachine.media3.common.util.w.M(str));
        }
        this.preferredTextLanguages = builder.build();
        this.preferredLanguagesEnabled = false;
        return this;
    }

    public ParametersBuilder disablePreferredLanguages() {
        this.preferredLanguagesEnabled = false;
        return this;
    }

    /**
     * Indexes are boxed into the set, so disabling an index twice keeps one entry, and enabling an
     * index that is not in the set has no effect.
     */
    public ParametersBuilder setRendererDisabled(int i, boolean z) {
        HashSet hashSet = this.disabledRenderers;
        if (z) {
            hashSet.add(i);
        } else {
            hashSet.remove(i);
        }
        return this;
    }

    /**
     * Overwrites whatever session id was set before.
     */
    public ParametersBuilder setUnsetSessionId() {
        this.sessionId = -3;
        return this;
    }
}
