/*
 * Holds one audio output configuration and turns it into a platform AudioTrack. createAudioTrack
 * calls buildAudioTrack, which uses AudioTrack.Builder on SDK 29 and above, the
 * attributes-and-format constructor on SDK 21 to 28, and the stream-type constructor below that.
 * It then checks the track's state and turns a construction failure or a bad state into an mh0
 * that carries the configuration. toPlatformAttributes supplies the platform attributes for the
 * two newer paths.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;

public final class AudioTrackFactory {

    public final AdConfigSource2 streamConfig;
    public final int channelMask;
    public final int offloadMode;
    public final int streamType;
    public final int sampleRate;
    public final int channelConfig;
    public final int encoding;
    public final int bufferSize;
    public final wg0[] processors;

    public AudioTrackFactory(AdConfigSource2 streamConfig, int channelMask, int offloadMode, int streamType, int sampleRate, int channelConfig, int encoding, int bufferSize, wg0[] processors) {
        this.streamConfig = streamConfig;
        this.channelMask = channelMask;
        this.offloadMode = offloadMode;
        this.streamType = streamType;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.processors = processors;
    }

    /**
     * Returns the track only when getState() is 1 (STATE_INITIALIZED). Any other state releases
     * the track before throwing, so the failed track does not keep its native resources.
     * Exceptions thrown while building become an mh0 with state 0.
     */
    public final AudioTrack createAudioTrack(boolean tunneling, com.google.android.exoplayer2.audio.AudioAttributes attributes, int sessionId) {
        try {
            AudioTrack track;
            try {
                track = this.buildAudioTrack(tunneling, attributes, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                // The boolean argument records whether offloaded playback was requested
                // (offloadMode 1).
                throw new mh0(0, this.sampleRate, this.channelConfig, this.bufferSize, this.streamConfig, this.offloadMode == 1, e);
            }

            int state = track.getState();
            if (state == 1) {
                return track;
            } else {
                try {
                    // Release failures are ignored, so the caller sees the mh0 below with the real
                    // state.
                    track.release();
                } catch (Exception ignored) {
                }

                throw new mh0(state, this.sampleRate, this.channelConfig, this.bufferSize, this.streamConfig, this.offloadMode == 1, null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static AudioAttributes toPlatformAttributes(com.google.android.exoplayer2.audio.AudioAttributes attributes, boolean tunneling) {
        // Tunneling ignores the caller's attributes and uses fixed values: content type 3 (movie),
        // flag 16 (FLAG_HW_AV_SYNC) and usage 1 (media).
        if (tunneling) {
            return new AudioAttributes.Builder()
                    .setContentType(3)
                    .setFlags(16)
                    .setUsage(1)
                    .build();
        } else {
            // The platform attributes are built once per attributes object and cached in its g
            // field, so later tracks reuse the same instance.
            EventTrackerProvider wrapper = attributes.g;
            if (wrapper == null) {
                wrapper = new EventTrackerProvider(attributes);
                attributes.g = wrapper;
            }

            return (AudioAttributes) wrapper.c;

        }
    }

    public final AudioTrack buildAudioTrack(boolean tunneling, com.google.android.exoplayer2.audio.AudioAttributes attributes, int sessionId) {
        int sdkInt = Util2.a;
        // Transfer mode 1 is MODE_STREAM. Offloaded playback can only be requested on this path,
        // so offloadMode has no effect below SDK 29.
        if (sdkInt >= 29) {
            return (new AudioTrack.Builder())
                    .setAudioAttributes(toPlatformAttributes(attributes, tunneling))
                    .setAudioFormat(dn2.e(this.sampleRate, this.channelConfig, this.encoding))
                    .setTransferMode(1)
                    .setBufferSizeInBytes(this.bufferSize)
                    .setSessionId(sessionId)
                    .setOffloadedPlayback(this.offloadMode == 1)
                    .build();
        } else if (sdkInt >= 21) {
            return new AudioTrack(toPlatformAttributes(attributes, tunneling), dn2.e(this.sampleRate, this.channelConfig, this.encoding), this.bufferSize, 1, sessionId);
        } else {
            // Below SDK 21 there is no AudioAttributes overload, so attributes.d is mapped to a
            // legacy stream type. A session id of 0 selects the constructor without a session id.
            int legacyStreamType = Util2.s(attributes.d);
            return sessionId == 0 ? new AudioTrack(legacyStreamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1) : new AudioTrack(legacyStreamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1, sessionId);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
