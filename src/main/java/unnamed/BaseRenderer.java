/*
 * Abstract base for a media renderer that keeps the current sample stream, its timestamp offset
 * and the furthest reading position. readSource pulls samples or formats from the stream and
 * shifts their times by streamOffsetUs, and replaceStream installs a new stream before calling the
 * subclass hook onStreamChanged. Long.MIN_VALUE in readingPositionUs marks "read to end", which
 * isEnded and hasReadStreamToEnd report. createRendererException wraps a failure together with the
 * format-support bits of the format involved.
 */
package unnamed;

import com.google.android.exoplayer2.b;

public abstract class BaseRenderer implements Renderer {
    public PlayerInfo playerInfo;

    public RendererSession drmSession;

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    /**
     * The track type is narrowed to a byte. readingPositionUs starts at the end sentinel, so the
     * renderer reads as ended until replaceStream sets a start position.
     */
    public BaseRenderer(int trackType) {
        this.trackType = (byte) trackType;
        this.buffer = new TaggedHolder2((byte)16, false);
        this.readingPositionUs = Long.MIN_VALUE;
    }

    /**
     * Support level is getFormatSupport's low three bits, and 4 when the format is null, the query
     * throws, or this method is already running. The flag stops getFormatSupport from re-entering
     * here, and finally clears it. Example: a camera-motion format gives 0x84 & 7 = 4.
     */
    public final com.google.android.exoplayer2.b createRendererException(Exception obj, AdConfigSource2 format, boolean isRecoverable, int adRendererErrorType) {
        int formatSupport;
        if (format != null && !this.isHandlingFormatError) {
            this.isHandlingFormatError = true;
            try {
                formatSupport = this.getFormatSupport(format) & 7;
            } catch (b unused) {
                formatSupport = 4;
            } finally {
                this.isHandlingFormatError = false;
            }
        } else {
            formatSupport = 4;
        }
        return new b(1, (Throwable) obj, adRendererErrorType, this.getName(), this.rendererIndex, format, formatSupport, isRecoverable);
    }

    public int getCapabilities() {
        return 0;
    }

    public final TaggedHolder2 buffer;

    @Override public void handleMessage(int n, Object object) throws b {
    }

    @Override
    public boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    public final void reset() {
        // Reset is only allowed while streamState is 0; the buffer is cleared before the onReset
        // hook runs.
        Preconditions2.checkState(this.streamState == 0);
        this.buffer.reset();
        this.onReset();
    }

    public long readingPositionUs;

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    /**
     * Only the camera-motion MIME type reports 4 in the low bits; every other type reports 0. Both
     * results carry 0x80 from combineCapabilities.
     */
    public int getFormatSupport(AdConfigSource2 adConfigSource2) throws b {
        if ("application/x-camera-motion".equals(adConfigSource2.mimeType)) {
            return BaseRenderer.combineCapabilities(4, 0, 0);
        }
        return BaseRenderer.combineCapabilities(0, 0, 0);
    }

    public void onReset() {
    }

    public abstract void onDisabled();

    public abstract void onPositionReset(long m, boolean bl) throws b;

    public final byte trackType;

    public boolean isHandlingFormatError;
    public void onEnabled(boolean bl, boolean bl2) {
    }

    public static int combineCapabilities(int n, int n2, int n3) {
        // Bit 0x80 is always set, so combineCapabilities(4, 0, 0) is 0x84 and
        // combineCapabilities(0, 0, 0) is 0x80.
        return n | n2 | n3 | 0x80;
    }
    // Shifts the timestamps of read samples and formats by the stream offset.
    public final int readSource(TaggedHolder2 taggedHolder2, DecoderInputBuffer decoderInputBuffer, int n) {
        long l;
        SampleStream sampleStream = this.stream;
        // getClass() here throws NullPointerException when no stream has been set.
        sampleStream.getClass();
        int n2 = sampleStream.readData(taggedHolder2, decoderInputBuffer, n);
        if (n2 == -4) {
            // Flag 4 on a read buffer marks the end of the stream. Only a final stream returns -4
            // for it; any other stream returns -3 in its place.
            if (decoderInputBuffer.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                if (this.streamIsFinal) {
                    return -4;
                }
                return -3;
            }
            // Shifts the sample time in place by the stream offset and keeps the largest time
            // seen. Example: timeUs 1000 with offset 500 becomes 1500.
            long l2 = decoderInputBuffer.timeUs += this.streamOffsetUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, l2);
        } else if (n2 == -5) {
            AdConfigSource2 adConfigSource2 = (AdConfigSource2)taggedHolder2.holder;
            adConfigSource2.getClass();
            // A format offset of Long.MAX_VALUE is left as is; any other is rebuilt with the
            // stream offset added. Example: 200 + 1000 gives 1200.
            if ((l = adConfigSource2.offsetUs) != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = adConfigSource2.toBuilder();
                formatBuilder.offsetUs = l + this.streamOffsetUs;
                taggedHolder2.holder = new AdConfigSource2(formatBuilder);
            }
        }
        return n2;
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public abstract void onStreamChanged(AdConfigSource2[] formats, long startPositionUs, long offsetUs);

    public int rendererIndex;

    public final void replaceStream(AdConfigSource2[] adConfigSource2, SampleStream stream, long startPositionUs, long offsetUs) {
        // A final stream cannot be replaced. The reading position is only overwritten when it sits
        // at the end sentinel, and the hook runs after all fields are updated.
        Preconditions2.checkState(!this.streamIsFinal);
        this.stream = stream;
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = adConfigSource2;
        this.streamOffsetUs = offsetUs;
        this.onStreamChanged(adConfigSource2, startPositionUs, offsetUs);
    }
    /**
     * Must be 0 for reset to pass its check.
     */
    public byte streamState;

    public long streamOffsetUs;

    /**
     * Chooses between -4 and -3 at end of stream, and blocks replaceStream once set.
     */
    public boolean streamIsFinal;

    public AdConfigSource2[] streamFormats;

    public SampleStream stream;
}
