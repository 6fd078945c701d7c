/*
 * Renderer that reads metadata samples from its stream, decodes them with a decoder from the type
 * dispatcher, and delivers each decoded group once playback reaches its time. render drives the
 * work: when nothing is pending it reads one sample, and it flattens nested entries through
 * decodeMetadata. It then hands a due group to the output, either directly or as a Handler message
 * that handleMessage receives on the output looper. Only one group is held at a time, in
 * pendingMetadata. Times are compared relative to the streamOffsetUs set by onStreamChanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public final DecoderInputBuffer inputBuffer;
    public MetadataDecoder metadataDecoder;
    public final Handler outputHandler;
    public boolean inputStreamEnded;
    public VideoEntries pendingMetadata;
    public final MetadataOutput metadataOutput;
    public final TypeDispatcher decoderFactory;
    public boolean outputStreamEnded;
    /**
     * This value marks the offset as unset; toStreamRelativeTime fails its state check while it is
     * held.
     */
    public long streamOffsetUs;
    /**
     * Refreshed from field s of each format read, and copied into every sample buffer before
     * decoding.
     */
    public long subsampleOffsetUs;

    public MetadataRenderer(MetadataOutput metadataOutput, Looper looper) {
        super(5);
        TypeDispatcher dispatcher = TypeDispatcher.instance;
        this.metadataOutput = metadataOutput;
        // Without a looper, groups are delivered synchronously on the rendering thread instead of
        // being posted.
        this.outputHandler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = dispatcher;
        this.inputBuffer = new DecoderInputBuffer(1);
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final int supportsFormat(androidx.media3.common.d format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // Supported formats report 4 when field O is 0 and 2 otherwise; unsupported formats
            // report 0.
            return RendererCapabilities.create(format.O == 0 ? 4 : 2, 0, 0, 0);
        } else {
            return RendererCapabilities.create(0, 0, 0, 0);
        }
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Message 1 carries a group posted by render; any other what goes to onUnhandled.
        if (message.what == 1) {
            VideoEntries metadata = (VideoEntries) message.obj;
            MetadataOutput output = this.metadataOutput;
            output.onMetadata(metadata);
            return true;
        } else {
            Constants4.onUnhandled();
            return false;
        }
    }

    @Override
    public final boolean isEnded() {
        return this.outputStreamEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        this.pendingMetadata = null;
        this.metadataDecoder = null;
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // A position reset drops the pending group and clears both end flags so reading starts
        // again.
        this.pendingMetadata = null;
        this.inputStreamEnded = false;
        this.outputStreamEnded = false;
    }

    @Override
    public final void onStreamChanged(androidx.media3.common.d[] formats, long startPositionUs, long offsetUs, StreamEvents streamEvents) {
        androidx.media3.common.d format = formats[0];
        // The decoder is created from the first format only; any later formats are ignored.
        this.metadataDecoder = this.decoderFactory.createDecoder(format);
        VideoEntries pending = pendingMetadata;
        if (pending != null) {
            long presentationTimeUs = pending.presentationTimeUs;
            // Rebases a group held across the switch from the old offset to the new one. With old
            // offset 1000, new offset 400 and time 200, the stored time becomes 800, keeping the
            // absolute time at 1200.
            long adjusted = streamOffsetUs + presentationTimeUs - offsetUs;
            pendingMetadata = presentationTimeUs != adjusted ? new VideoEntries(adjusted, pending.entries) : pending;
        }
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        boolean keepGoing = true;

        // Loops so that several groups due by the same position are all delivered in one call; it
        // stops once nothing pending is due.
        while (keepGoing) {
            // A new sample is read only when no group is pending, so at most one decoded group
            // waits at a time.
            if (!this.inputStreamEnded && this.pendingMetadata == null) {
                DecoderInputBuffer buffer = this.inputBuffer;
                buffer.clear();
                FormatHolder holder = this.formatHolder;
                holder.clear();
                int readResult = this.readSource(holder, buffer, 0);
                // A result of -4 has filled the buffer and -5 has filled the holder's format; any
                // other result changes nothing.
                if (readResult == -4) {
                    // Flag 4 ends the input. Samples earlier than the last reset position are
                    // dropped without decoding.
                    if (buffer.getFlag(4)) {
                        this.inputStreamEnded = true;
                    } else if (buffer.timeUs >= this.lastResetPositionUs) {
                        buffer.subsampleOffsetUs = this.subsampleOffsetUs;
                        buffer.flip();
                        MetadataDecoder decoder = this.metadataDecoder;
                        String info = Constants6.INFO;
                        VideoEntries decoded = decoder.decode(buffer);
                        if (decoded != null) {
                            ArrayList list = new ArrayList(decoded.entries.length);
                            // Entries are flattened into list. If nothing survives, no pending
                            // group is made, and the next pass reads another sample.
                            decodeMetadata(decoded, list);
                            if (!list.isEmpty()) {
                                pendingMetadata = new VideoEntries(toStreamRelativeTime(buffer.timeUs), (MediaInfoProvider[]) list.toArray(new MediaInfoProvider[0]));
                            }
                        }
                    }
                } else if (readResult == -5) {
                    androidx.media3.common.d format = (androidx.media3.common.d) holder.format;
                    format.getClass();
                    subsampleOffsetUs = format.s;
                }
            }

            VideoEntries pending = pendingMetadata;
            // Delivered only when its stream-relative time is at or before the playback position
            // converted the same way.
            if (pending != null && pending.presentationTimeUs <= toStreamRelativeTime(positionUs)) {
                VideoEntries ready = this.pendingMetadata;
                Handler handler = this.outputHandler;
                if (handler != null) {
                    handler.obtainMessage(1, ready).sendToTarget();
                } else {
                    metadataOutput.onMetadata(ready);
                }

                pendingMetadata = null;
                keepGoing = true;
            } else {
                keepGoing = false;
            }

            // Output ends only once input has ended and the last pending group has been delivered.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }

    }


    /**
     * Recursively flattens entries. An entry whose wrapped format the dispatcher supports is
     * decoded from its data, and the result is expanded in turn. Every other entry is appended
     * unchanged. It reuses inputBuffer, so it must not run while that buffer holds an undecoded
     * sample; render calls it only after decode has consumed the buffer.
     */
    public final void decodeMetadata(VideoEntries metadata, ArrayList list) {
        int i = 0;

        while (true) {
            MediaInfoProvider[] entriesArray = metadata.entries;
            if (i >= entriesArray.length) {
                return;
            }

            MediaInfoProvider entry = entriesArray[i];
            androidx.media3.common.d format = entry.getMediaItem();
            if (format != null && this.decoderFactory.supportsFormat(format)) {
                TypeDispatcher factory = this.decoderFactory;

                MetadataDecoder decoder = factory.createDecoder(format);
                byte[] bs = entriesArray[i].getData();
                // getClass acts as a null check, throwing NullPointerException when a supported
                // entry has no data.
                bs.getClass();
                DecoderInputBuffer buffer = this.inputBuffer;
                buffer.clear();
                buffer.ensureSpaceForWrite(bs.length);
                ByteBuffer data = buffer.data;
                String info = Constants6.INFO;
                data.put(bs);
                buffer.flip();
                VideoEntries decoded = decoder.decode(buffer);
                if (decoded != null) {
                    decodeMetadata(decoded, list);
                }
            } else {
                list.add(entriesArray[i]);
            }

            i++;
        }
    }

    /**
     * Both the time and the offset must be set or checkState fails. With streamOffsetUs 1000, a
     * time of 1500 becomes 500.
     */
    public final long toStreamRelativeTime(long timeUs) {
        Preconditions3.checkState(timeUs != -9223372036854775807L);
        Preconditions3.checkState(this.streamOffsetUs != -9223372036854775807L);
        return timeUs - this.streamOffsetUs;
    }
}
