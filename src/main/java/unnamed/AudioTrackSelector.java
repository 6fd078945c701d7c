/*
 * Chooses audio tracks for playback and holds the selection parameters and audio attributes that
 * the choice depends on. Both values sit behind lock. applyAudioAttributes and setParameters swap
 * them under the lock and, only when the value really changed, notify the audioConfig worker
 * outside the lock by sending message 10 on its handler. findBestAudioTrack walks every renderer
 * of the requested type, groups its tracks into single or adaptive candidate lists, and keeps the
 * list the comparator ranks highest. getFormatSupport scores how closely a track's language
 * matches a preferred one.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class AudioTrackSelector
        extends AudioAttributesConsumer
{
    /**
     * Static orderings that wrap KindComparator with selectors 9 and 11, shared by every instance.
     */
    public static final Ordering spatializerPriority = Ordering.wrap(
        new KindComparator((byte) 9)
    );
    public static final Ordering fallbackPriority = Ordering.wrap(
        new KindComparator((byte) 11)
    );

    /**
     * Guards parameters and audioAttributes; outside the constructor, every read and write of
     * either field in this class takes this lock.
     */
    public final Object lock = new Object();
    public final Context appContext;
    public final EventParamsBuilder bandwidthMeter;

    public com.google.android.exoplayer2.trackselection.a parameters;
    public AudioAttributes audioAttributes;
    /**
     * Holds the Util2.isRestrictedDevice result for the context. When it is true, no spatializer
     * is created and invalidateAudioCapabilities never notifies the worker.
     */
    public final boolean contextAvailable;
    /**
     * Set only on SDK 32 or later with a non-null, non-restricted context. It is null otherwise,
     * including when the audio service is absent.
     */
    public SpatializerWrapper spatializer;

    public AudioTrackSelector(Context context) {
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(0);
        String parametersTag =
            com.google.android.exoplayer2.trackselection.a.q0;
        com.google.android.exoplayer2.trackselection.a trackSelectionParameters =
            new com.google.android.exoplayer2.trackselection.a(
                new ParametersBuilder(
                    context
                )
            );

        // Keeps the application context rather than the one passed in. A null context stays null,
        // which later makes setParameters warn whenever k0 is set.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.bandwidthMeter = eventParamsBuilder;
        this.parameters = trackSelectionParameters;
        this.audioAttributes =
            com.google.android.exoplayer2.audio.AudioAttributes.h;
        boolean z = context != null && Util2.isRestrictedDevice(context);
        this.contextAvailable = z;
        if (!z && context != null && Util2.SDK_INT >= 32) {
            AudioManager audioManager = (AudioManager) context.getSystemService(
                "audio"
            );
            this.spatializer =
                audioManager != null
                    ? new SpatializerWrapper(
                    audioManager.getSpatializer()
                )
                    : null;
        }
        // Channel-count constraints flagged by k0 need a Context, so building without one only
        // logs a warning and construction continues.
        if (
            this.parameters.k0 &&
                context == null
        ) {
            SuspendHelper.warn(
                "DefaultTrackSelector",
                "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument."
            );
        }
    }

    /**
     * For each group in groups, looks up its override in parameters.z and collects it by track
     * type. The first override found for a type wins, except that an override with tracks replaces
     * a stored one whose track list is empty. Groups with no override are skipped. Example:
     * overrides for one type with tracks [] and then [0, 1] leave [0, 1] in the map.
     */
    public static void putOverrides(
        TrackGroupList groups,
        TrackSelectionParameters trackSelectionParameters,
        HashMap hashMap
    ) {
        for (int i = 0; i < groups.length; i++) {
            TrackGroupInfo group = groups.get(
                i
            );
            TrackOverride
                override =
                (TrackOverride) trackSelectionParameters.z.get(
                    group
                );
            if (override != null) {
                TrackGroupInfo
                    overrideGroup =
                    override.group;
                TrackOverride
                    existing =
                    (TrackOverride) hashMap.get(
                        overrideGroup.type
                    );
                if (
                    existing ==
                        null ||
                        (existing.tracks.isEmpty() &&
                            !override.tracks.isEmpty())
                ) {
                    hashMap.put(
                        overrideGroup.type,
                        override
                    );
                }
            }
        }
    }

    /**
     * Scores how well format.language matches the preferred language str, from 4 down to 0.
     * Example with str "en-US": format "en-US" gives 4, "en" gives 3 by prefix, "en-GB" gives 2
     * through the shared primary subtag, and "fr" gives 0.
     */
    public static int getFormatSupport(
        FormatInfo format,
        String str,
        boolean z
    ) {
        String str2 = str;
        if (
            !TextUtils.isEmpty(
                str2
            ) &&
                str2.equals(
                    format.language
                )
        ) {
            return 4;
        }
        String normalizeLanguage = normalizeLanguage(
            str2
        );
        String normalizeLanguage2 = normalizeLanguage(
            format.language
        );
        // When either side is missing or "und", the only nonzero score is 1, and it is given only
        // when z is set and the format itself has no language.
        if (
            normalizeLanguage2 == null ||
                normalizeLanguage == null
        ) {
            return z && normalizeLanguage2 == null ? 1 : 0;
        } else if (
            normalizeLanguage2.startsWith(
                normalizeLanguage
            ) ||
                normalizeLanguage.startsWith(
                    normalizeLanguage2
                )
        ) {
            return 3;
        } else {
            int sdkInt = Util2.SDK_INT;
            // Same primary language subtag.
            return normalizeLanguage2.split(
                "-",
                2
            )[0].equals(
                normalizeLanguage.split(
                    "-",
                    2
                )[0]
            ) ? 2 : 0;
        }
    }

    /**
     * Keeps the low three bits of the support flags; 4 always passes and 3 passes only when z is
     * set. Example: 0x1C masks to 4 and returns true, while 0x0B masks to 3 and needs z.
     */
    public static boolean isSupportedAudioFormat(
        int i,
        boolean z
    ) {
        i &= 7;
        return (i == 4 || (z && i == 3));
    }

    /**
     * Treats null, empty and "und" as no language by returning null; any other string comes back
     * unchanged.
     */
    public static String normalizeLanguage(
        String str
    ) {
        return (TextUtils.isEmpty(
            str
        ) ||
            TextUtils.equals(
                str,
                "und"
            )) ? null : str;
    }

    /**
     * Returns the best candidate as a pair of a TrackDefinition and its renderer index. Returns
     * null when no renderer of trackType has an eligible track. formatSupport is indexed first by
     * renderer, then by group.
     */
    public static Pair findBestAudioTrack(
        int trackType,
        RendererTrackInfo trackInfo,
        int[][][] formatSupport,
        TrackInfoFactory trackInfoFactory,
        Comparator comparator
    ) {
        ArrayList arrayList = new ArrayList();
        int rendererCount = trackInfo.rendererCount;
        for (
            int rendererIndex = 0;
            rendererIndex < rendererCount;
            rendererIndex++
        ) {
            if (
                trackType ==
                    trackInfo.rendererTypes[rendererIndex]
            ) {
                TrackGroupList
                    groups = trackInfo.trackGroups[rendererIndex];
                for (
                    int groupIndex = 0;
                    groupIndex < groups.length;
                    groupIndex++
                ) {
                    TrackGroupInfo group = groups.get(
                        groupIndex
                    );
                    TrackList
                        tracks = trackInfoFactory.create(
                        rendererIndex,
                        group,
                        formatSupport[rendererIndex][groupIndex]
                    );
                    int length = group.length;
                    // used marks tracks already taken into an earlier adaptive list, so they do
                    // not start a list of their own.
                    boolean[] used = new boolean[length];
                    for (
                        int trackIndex = 0;
                        trackIndex < length;
                        trackIndex++
                    ) {
                        TrackInfo
                            track =
                            (TrackInfo) tracks.get(
                                trackIndex
                            );
                        // Eligibility 0 skips the track, 1 makes a single-track candidate, and any
                        // other value starts an adaptive list. Example: compatible tracks A and B
                        // with eligibility 2 and track C with 1 yield the candidates [A, B] and
                        // [C].
                        int eligibility = track.eligibility();
                        if (
                            !used[trackIndex] &&
                                eligibility != 0
                        ) {
                            AbstractCollection candidates;
                            if (eligibility == 1) {
                                candidates = ImmutableList.of(
                                    track
                                );
                            } else {
                                // Group the track with the later tracks it can adapt between.
                                ArrayList adaptiveTracks = new ArrayList();
                                adaptiveTracks.add(
                                    track
                                );
                                for (
                                    int otherIndex = trackIndex + 1;
                                    otherIndex < length;
                                    otherIndex++
                                ) {
                                    TrackInfo other = (TrackInfo) tracks.get(
                                        otherIndex
                                    );
                                    if (
                                        other.eligibility() ==
                                            2 &&
                                            track.isCompatibleWith(
                                                other
                                            )
                                    ) {
                                        adaptiveTracks.add(
                                            other
                                        );
                                        used[otherIndex] = true;
                                    }
                                }
                                candidates = adaptiveTracks;
                            }
                            arrayList.add(
                                candidates
                            );
                        }
                    }
                }
            }
        }
        if (
            arrayList.isEmpty()
        ) {
            return null;
        }
        Object obj = Collections.max(
            arrayList,
            comparator
        );
        // Every track in a candidate list comes from the same group loop, so the first track
        // supplies the group and renderer for the whole result.
        int[] trackIndices = new int[((List) obj)
            .size()];
        for (int i = 0; i < ((List) obj).size(); i++) {
            trackIndices[i] = ((TrackInfo) ((List) obj).get(
                i
            )).trackIndex;
        }
        TrackInfo
            bestTrack =
            (TrackInfo) ((List) obj).get(
                0
            );
        return Pair.create(
            new TrackDefinition(
                0,
                bestTrack.group,
                trackIndices
            ),
            bestTrack.rendererIndex
        );
    }

    @Override
    public final void applyAudioAttributes(
        AudioAttributes audioAttributes
    ) {
        // The comparison and the swap happen together under the lock. The notification follows
        // outside it, so the handler call does not run while the lock is held.
        boolean equals;
        synchronized (this.lock) {
            equals =
                this.audioAttributes.equals(
                    audioAttributes
                );
            this.audioAttributes =
                audioAttributes;
        }
        if (!equals) {
            invalidateAudioCapabilities();
        }
    }

    /**
     * Reading under the lock returns a value that setParameters has fully published.
     */
    public final com.google.android.exoplayer2.trackselection.a getParameters() {
        com.google.android.exoplayer2.trackselection.a trackSelectionParameters;
        synchronized (this.lock) {
            trackSelectionParameters =
                this.parameters;
        }
        return trackSelectionParameters;
    }

    /**
     * Sends message 10 to the audioConfig worker only when all of these hold: k0 is set, the
     * device is not restricted, SDK is 32 or later, and the spatializer exists and reports
     * available. The check runs under the lock and the send runs outside it.
     */
    public final void invalidateAudioCapabilities() {
        boolean z;
        synchronized (this.lock) {
            SpatializerWrapper spatializerWrapper;
            z =
                this.parameters.k0 &&
                    !this.contextAvailable &&
                    Util2.SDK_INT >=
                        32 &&
                    (spatializerWrapper = this.spatializer) !=
                        null &&
                    spatializerWrapper.available;
        }
        if (z) {
            PlaybackWorker audioConfig =
                this.audioConfig;
            if (
                audioConfig !=
                    null
            ) {
                audioConfig.handler.send(
                    10
                );
            }
        }
    }

    /**
     * Replacing the parameters with an equal value does nothing more. A different value logs a
     * warning if k0 is set without an application context, then sends message 10 to the
     * audioConfig worker when one is attached; unlike invalidateAudioCapabilities, it does not
     * check the spatializer.
     */
    public final void setParameters(com.google.android.exoplayer2.trackselection.a parameters) {
        boolean equals;
        synchronized (this.lock) {
            equals =
                this.parameters.equals(
                    parameters
                );
            this.parameters =
                parameters;
        }
        if (
            !equals
        ) {
            if (
                parameters.k0 &&
                    this.appContext ==
                        null
            ) {
                SuspendHelper.warn(
                    "DefaultTrackSelector",
                    "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument."
                );
            }
            PlaybackWorker audioConfig =
                this.audioConfig;
            if (
                audioConfig !=
                    null
            ) {
                audioConfig.handler.send(
                    10
                );
            }
        }
    }
}
