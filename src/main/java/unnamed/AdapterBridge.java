/*
 * Routes many unrelated callbacks and helpers through one class whose role is set by the kind byte
 * and the target object given at construction. Each method casts target to the type it needs, so
 * only the methods that match that role work, and any other call fails at runtime. The roles
 * include flinging a NestedScrollView, feeding Matroska/EBML elements into an MkvReader, reading a
 * disk cache entry, JSON serialization, preference flags, analytics parameter filtering, pointer
 * change tracking, and forwarding ad network and messaging attachment events. parseBlock keeps its
 * progress in reader.blockState between calls, so the parts of one block must arrive in stream
 * order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.widget.NestedScrollView;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import zendesk.classic.messaging.MessagingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterBridge implements PropertyWriter, InitListener, FlingTarget, AttachmentClickListener, PAGAppOpenAdInteractionListener, PAGRewardedAdInteractionListener, PropertyReader {
    /**
     * Role selector. The ad callbacks use 24 to pick the app-open renderer and treat every other
     * value as the rewarded one, while the byte-only constructor uses 8 and 26 to decide what
     * target starts as.
     */
    public final byte kind;
    /**
     * Each method casts this object to its own expected type, and it is the only mutable field.
     */
    public Object target;

    /**
     * Builds a bridge that owns a fresh target. 8 gets a ConcurrentHashMap and 26 gets an empty
     * LongKeyedMap for pointer tracking, while 22 and every other byte leave target null.
     */
    public AdapterBridge(byte b) {
        this.kind = b;
        switch(b) {
            case 8: {
                target = new ConcurrentHashMap<>();
                return;
            }
            case 22: {
                return;
            }
            case 26: {
                target = new LongKeyedMap(null);
                return;
            }
            default: {
                target = null;
                return;
            }
        }
    }

    /**
     * Kind 19: keeps the value carried by the cache entry result, not the result itself.
     */
    public AdapterBridge(CacheEntryResult cacheEntryResult) {
        this.kind = 19;
        this.target = cacheEntryResult.value;
    }

    /**
     * Kind 21 holds the consent manager as target. Building it also launches a ChannelLauncher
     * over sourceFlow in AppScopes.scope, with a task bound to this bridge, so construction has
     * that side effect.
     */
    public AdapterBridge(ConsentManager2 consentManager2, SourceFlow sourceFlow) {
        this.kind = 21;
        this.target = consentManager2;
        TaskCoroutine task = new TaskCoroutine(this, null, (byte) 24);
        CoroutineLauncher.launchIn(new ChannelLauncher(sourceFlow, task, (byte) 3), AppScopes.scope);
    }

    /**
     * Kind 0: wraps the context in a new ContextStore.
     */
    public AdapterBridge(Context context) {
        this.kind = 0;
        this.target = new ContextStore(context);
    }

    /**
     * General form. The caller picks both the kind and the target, and they must match the methods
     * it will later call.
     */
    public AdapterBridge(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    /**
     * Returns the view's vertical scroll factor with its sign flipped.
     */
    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    /**
     * Starts a fling with velocity f truncated to int. A velocity of exactly zero returns false
     * and leaves any running scroll untouched.
     */
    @Override
    public boolean scrollBy(float f) {
        if (f == 0.0F) {
            return false;
        }
        // Any running scroller animation is aborted before the new fling starts.
        stopScroll();
        ((NestedScrollView) target).fling((int) f);
        return true;
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) this.target).mScroller.abortAnimation();
    }

    /**
     * Shifts a scaler by the negated offset of the OffsetSource target, but a RelativeCornerSize
     * passes through unchanged. For example, an offset of 12 wraps the scaler in an OffsetScaler
     * with -12.
     */
    public RectScaler wrapDataSource(RectScaler scaler) {
        if (scaler instanceof RelativeCornerSize) {
            return scaler;
        }
        return new OffsetScaler(-((OffsetSource) target).offset(), scaler);
    }

    /**
     * Handles a binary element of the given id and byte size. Ids 161 and 163 are split into laced
     * samples and written to the track's output, and 165 carries block additional data. The listed
     * others fill byte arrays on the current track or the seek entry id, and any unlisted id
     * throws ContainerParseException. blockState is 0 before the track number, 1 before the lacing
     * header and 2 while samples are written, so stages already done are skipped on a later call.
     */
    public void parseBlock(int id, int size, PeekableInput input) throws ContainerParseException {
        MkvReader reader = (MkvReader) target;
        VarIntDecoder varintReader = reader.varintReader;
        SparseArray tracks = reader.tracks;
        SampleBuffer seekEntryIdBytes = reader.seekEntryIdBytes;
        SampleBuffer scratch = reader.scratch;
        if (id != 161 && id != 163) {
            if (id != 165) {
                if (id == 16877) {
                    reader.assertInTrackEntry(id);
                    MkvTrack track = reader.currentTrack;
                    int blockAddIdType = track.blockAddIdType;
                    // Only these two block addition types carry data that is kept
                    if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                        input.skipFully(size);
                    } else {
                        byte[] bytes = new byte[size];
                        track.dolbyVisionConfigBytes = bytes;
                        input.readFully(bytes, 0, size);
                    }
                } else if (id == 16981) {
                    reader.assertInTrackEntry(id);
                    byte[] bytes = new byte[size];
                    reader.currentTrack.sampleStrippedBytes = bytes;
                    input.readFully(bytes, 0, size);
                } else if (id != 18402) {
                    if (id == 21419) {
                        // Up to four bytes are read right-aligned into a zeroed 4-byte buffer and
                        // read back as one unsigned int. For example, size 2 with bytes 3 and 7
                        // gives 3 * 256 + 7 = 775.
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        input.readFully(seekEntryIdBytes.data, 4 - size, size);
                        seekEntryIdBytes.setPosition(0);
                        reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                    } else if (id == 25506) {
                        reader.assertInTrackEntry(id);
                        byte[] bytes = new byte[size];
                        reader.currentTrack.codecPrivate = bytes;
                        input.readFully(bytes, 0, size);
                    } else if (id != 30322) {
                        throw ContainerParseException.create(null, "Unexpected id: " + id);
                    } else {
                        reader.assertInTrackEntry(id);
                        byte[] bytes = new byte[size];
                        reader.currentTrack.projectionData = bytes;
                        input.readFully(bytes, 0, size);
                    }
                } else {
                    // Here the bytes are consumed before assertInTrackEntry runs, and are then
                    // wrapped in a new EncryptionData on the current track.
                    byte[] bytes = new byte[size];
                    input.readFully(bytes, 0, size);
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.cryptoData = new EncryptionData(1, bytes, 0, 0);
                }
            } else if (reader.blockState == 2) {
                MkvTrack track = (MkvTrack) tracks.get(reader.blockTrackNumber);
                int additionalId = reader.blockAdditionalId;
                SampleBuffer blockAdditionalData = reader.blockAdditionalData;
                // Only additional id 4 on a V_VP9 track is kept, in blockAdditionalData sized to
                // the element. Every other combination is skipped.
                if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
                    blockAdditionalData.reset(size);
                    input.readFully(blockAdditionalData.data, 0, size);
                } else {
                    input.skipFully(size);
                }
            }
        } else {
            // First stage of a block: read the track number as a varint and remember how many
            // bytes it took. Then clear the scratch header buffer and move to state 1.
            if (reader.blockState == 0) {
                reader.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.lastLength;
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(reader.blockTrackNumber);
            // A block for a track that was never declared is skipped whole. The remaining bytes
            // are size minus the track-number bytes already read, and the state returns to 0 for
            // the next block.
            if (track == null) {
                input.skipFully(size - reader.blockTrackNumberLength);
                reader.blockState = 0;
                return;
            }
            Objects.requireNonNull(track.output);
            if (reader.blockState == 1) {
                // Three header bytes follow the track number: two of relative timecode and one of
                // flags, whose bits 1 and 2 give the lacing mode. A flags byte of 6 gives (6 & 6)
                // >> 1 = 3.
                reader.readScratch(input, 3);
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    // The sizes array is reused between blocks and only grows, to double its
                    // length or the needed count, whichever is larger.
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // With no lacing, the single sample is everything after the track number and
                    // the 3 header bytes. For size 100 and a 1-byte track number it is 96.
                    sizes[0] = size - reader.blockTrackNumberLength - 3;
                } else {
                    reader.readScratch(input, 4);
                    // The fourth header byte holds the sample count minus one, so 0 means one
                    // sample and 255 means 256.
                    int sampleCount = (scratch.data[3] & 255) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                // Each size sums bytes until a byte below 255 ends it. Offset 4 is
                                // the first byte after the count byte.
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    reader.readScratch(input, nextHeaderSize);
                                    int byteValue = scratch.data[headerSize] & 255;
                                    int sampleSize = reader.blockSampleSizes[sampleIndex] += byteValue;
                                    if (byteValue != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last size is what remains after the track number, the header and
                            // all earlier samples. With size 400, a 1-byte track number, count
                            // byte 2 and size bytes 255, 10, 20, sample 0 is 265 and sample 1 is
                            // 20. The header then ends at offset 7, and the last sample is 400 - 1
                            // - 7 - 285 = 107.
                            sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.create(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: the first size is a varint, the later ones are signed differences
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                int readOffset = headerSize + 1;
                                reader.readScratch(input, readOffset);
                                // The first byte of each varint must carry a length-marker bit,
                                // and a zero byte has none, so it is rejected.
                                if (scratch.data[headerSize] == 0) {
                                    throw ContainerParseException.create(null, "No valid varint length mask found");
                                }
                                long readValue = 0L;
                                int endOffset = readOffset;
                                // The highest set bit gives the length: bit index b means b more
                                // bytes follow, and the marker bit itself is cleared from the
                                // value.
                                for (int bit = 0; bit < 8; bit++) {
                                    int lengthMask = 1 << 7 - bit;
                                    if ((scratch.data[headerSize] & lengthMask) != 0) {
                                        endOffset = readOffset + bit;
                                        reader.readScratch(input, endOffset);
                                        readValue = ~lengthMask & (scratch.data[headerSize] & 255);
                                        for (int offset = readOffset; offset < endOffset; offset++) {
                                            readValue = (readValue << 8) | (scratch.data[offset] & 255);
                                        }
                                        if (sampleIndex > 0) {
                                            // Sizes after the first are signed differences biased
                                            // by 2^(7b+6) - 1. For a one-byte value the bias is
                                            // 63, so 0xC1 gives 65 - 63 = 2.
                                            readValue -= (1L << bit * 7 + 6) - 1L;
                                        }
                                        break;
                                    }
                                }
                                // Values outside the int range are rejected before the cast.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ContainerParseException.create(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) readValue;
                                int[] currentSizes = reader.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // A difference is added to the previous sample's size. A first
                                    // size of 10 followed by a difference of 2 gives 12.
                                    sampleSize += currentSizes[sampleIndex - 1];
                                }
                                currentSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = endOffset;
                            }
                            // As with Xiph lacing, the last sample takes the remaining bytes. With
                            // the sizes 10 and 12 each read from one byte, headerSize ends at 6.
                            sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining bytes equally
                        int laceSize = size - reader.blockTrackNumberLength - 4;
                        int count = reader.blockSampleCount;
                        // With 300 remaining bytes and 3 samples, each sample is 100 bytes.
                        Arrays.fill(sizes, 0, count, laceSize / count);
                    }
                }
                byte[] header = scratch.data;
                long clusterTimeUs = reader.clusterTimecodeUs;
                // The 16-bit relative timecode is signed because header[0] is sign-extended by the
                // shift. It is scaled to microseconds and added to the cluster's start time.
                reader.blockTimeUs = reader.scaleTimecodeToUs((header[1] & 255) | (header[0] << 8)) + clusterTimeUs;
                // Flag 1 is set for every block on a track of type 2, and for id 163 blocks whose
                // flags byte has its top bit set. Id 161 blocks on other tracks get 0.
                reader.blockFlags = (track.type != 2 && (id != 163 || (scratch.data[2] & 128) != 128)) ? 0 : 1;
                // With the header done, later calls go straight to writing samples, starting at
                // index 0.
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed at once, spaced by the track's
            // default duration. With 20,000,000 ns per sample, index 2 is stamped blockTimeUs +
            // 40,000 us.
            if (id == 163) {
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex >= reader.blockSampleCount) {
                        break;
                    }
                    int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = reader.blockTimeUs;
                    reader.commitSampleToOutput(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0);
                    reader.blockSampleIndex++;
                }
                // The whole block is consumed, so the next block starts again from the track
                // number.
                reader.blockState = 0;
            } else {
                // For id 161 samples are only written. The sizes actually written replace the
                // laced sizes, and blockState stays 2, so block additional data can still follow.
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex >= reader.blockSampleCount) {
                        break;
                    }
                    int[] sampleSizes = reader.blockSampleSizes;
                    sampleSizes[sampleIndex] = reader.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                    reader.blockSampleIndex++;
                }
            }
        }
    }

    /**
     * Commits the editor's entry as successful and fetches the snapshot under the cache lock, so
     * nothing else can change the entry between the two steps. Returns null when the cache has no
     * snapshot for the key, otherwise wraps it in a ResourceCloser.
     */
    public ResourceCloser getCachedValue() {
        CacheEditor editor = (CacheEditor) target;
        DiskCache cache = (DiskCache) editor.cache;
        CacheSnapshot snapshot;
        synchronized (cache) {
            editor.complete(true);
            snapshot = cache.get(((CacheEntryEditor) editor.entry).key);
        }
        if (snapshot != null) {
            return new ResourceCloser(snapshot);
        }
        return null;
    }

    /**
     * Encodes obj to JSON with the builder's object and value encoders, fallback encoder and null
     * setting. An IOException stops encoding but is not rethrown, so the text written so far is
     * returned.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            ClassMapBuilder builder = (ClassMapBuilder) target;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
            context.add(obj);
            context.finish();
            context.jsonWriter.flush();
        } catch (IOException ignored) {
            // Output written so far is still returned
        }
        return stringWriter.toString();
    }

    /**
     * The cast assumes the stored value is a String.
     */
    public String getStoredId() {
        return (String) ((StoredPreference) this.target).value.read();
    }

    /**
     * Reads the cross-promo flag, defaulting to true when it was never written, and prints the
     * value to standard output on every read.
     */
    @Override
    public Boolean getValue(Object obj, PropertyRef property) {
        boolean enabled = ((InterModulePrefs) target).prefs.getBoolean("cross_promo_main_pass_enable", true);
        Boolean result = enabled;
        String message = TextUtil.concat("[InterModulePrefs][READ] cross_promo_main_pass_enable ", enabled);
        System.out.println(message);
        return result;
    }

    /**
     * Applies an unsigned-integer element to the MkvReader's state. Track fields need an open
     * track entry through assertInTrackEntry, and cue fields need the cues section. Version and
     * encoding ids only validate, throwing ContainerParseException for unsupported values. Ids not
     * listed are ignored.
     */
    public void parseIntElement(int id, long value) throws ContainerParseException {
        MkvReader reader = (MkvReader) this.target;
        // 20529 must carry 0 and 20530 must carry 1, checked in the outer branches at the end.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.type = (int) value;
                        return;
                    case 136:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.flagDefault = value == 1L;
                        return;
                    case 155:
                        reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.width = (int) value;
                        return;
                    case 179:
                        reader.assertInCues(id);
                        reader.cueTimesUs.add(reader.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.height = (int) value;
                        return;
                    case 215:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.number = (int) value;
                        return;
                    case 231:
                        reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        reader.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Only the first cluster position is recorded, and while seenCuePosition
                        // is set, further positions are ignored.
                        if (!reader.seenCuePosition) {
                            reader.assertInCues(id);
                            reader.cueClusterPositions.add(value);
                            reader.seenCuePosition = true;
                            return;
                        }
                        break;
                    case 251:
                        reader.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw ContainerParseException.create(null, "ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        // Only read versions 1 and 2 are accepted.
                        if (value < 1L || value > 2L) {
                            throw ContainerParseException.create(null, "DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ContainerParseException.create(null, "EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ContainerParseException.create(null, "ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ContainerParseException.create(null, "AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // The seek position is offset by segmentContentPosition. For example, 4000
                        // with a start of 52 gives 4052.
                        reader.seekEntryPosition = value + reader.segmentContentPosition;
                        return;
                    case 21432: {
                        int mode = (int) value;
                        reader.assertInTrackEntry(id);
                        // Stereo codes are remapped: 0 to 0, 1 to 2, 3 to 1 and 15 to 3. Any other
                        // code leaves the track unchanged.
                        if (mode != 0) {
                            if (mode != 1) {
                                if (mode != 3) {
                                    if (mode != 15) {
                                        break;
                                    }
                                    reader.currentTrack.stereoMode = 3;
                                    return;
                                }
                                reader.currentTrack.stereoMode = 1;
                                return;
                            }
                            reader.currentTrack.stereoMode = 2;
                            return;
                        }
                        reader.currentTrack.stereoMode = 0;
                        return;
                    }
                    case 21680:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.flagForced = value == 1L;
                        return;
                    case 21938: {
                        reader.assertInTrackEntry(id);
                        MkvTrack track = reader.currentTrack;
                        track.hasColorInfo = true;
                        track.bitsPerChannel = (int) value;
                        return;
                    }
                    case 21998:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        reader.discardPaddingNs = value;
                        return;
                    case 30321: {
                        reader.assertInTrackEntry(id);
                        int projection = (int) value;
                        // Projection codes 0 to 3 are stored as they are, and other values are
                        // ignored.
                        if (projection != 0) {
                            if (projection != 1) {
                                if (projection != 2) {
                                    if (projection != 3) {
                                        break;
                                    }
                                    reader.currentTrack.projectionType = 3;
                                    return;
                                }
                                reader.currentTrack.projectionType = 2;
                                return;
                            }
                            reader.currentTrack.projectionType = 1;
                            return;
                        }
                        reader.currentTrack.projectionType = 0;
                        return;
                    }
                    case 2352003:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        reader.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945: {
                                reader.assertInTrackEntry(id);
                                int range = (int) value;
                                // Range code 1 is stored as 2 and 2 as 1, and other codes are
                                // ignored.
                                if (range != 1) {
                                    if (range != 2) {
                                        break;
                                    }
                                    reader.currentTrack.colorRange = 1;
                                    return;
                                }
                                reader.currentTrack.colorRange = 2;
                                return;
                            }
                            case 21946: {
                                reader.assertInTrackEntry(id);
                                // Codes are mapped through ColorCodes, where -1 leaves the field
                                // as it was. The color space element below still marks the track
                                // as having color info in that case.
                                int transfer = ColorCodes.transferFromIso((int) value);
                                if (transfer != -1) {
                                    reader.currentTrack.colorTransfer = transfer;
                                    return;
                                }
                                break;
                            }
                            case 21947: {
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.hasColorInfo = true;
                                int colorSpace = ColorCodes.colorSpaceFromIso((int) value);
                                if (colorSpace != -1) {
                                    reader.currentTrack.colorSpace = colorSpace;
                                    return;
                                }
                                break;
                            }
                            case 21948:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw ContainerParseException.create(null, "ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw ContainerParseException.create(null, "ContentEncodingOrder " + value + " not supported");
        }
    }

    /**
     * Turns an analytics event into an EventRecord whose payload is the JSON text of only the
     * allowed parameters. Keys missing from allowedParams are dropped, numbers and booleans keep
     * their JSON types, and null stays null. Any other value becomes its toString text. For data
     * with keys a and b where only a is allowed, the payload holds only a.
     */
    public EventRecord buildEventParams(AnalyticsEvent event) {
        String name = event.getName();
        BaseBundle data = event.getData();
        JsonParams params = new JsonParams();
        Set<String> keys = data.keySet();
        ArrayList allowedKeys = new ArrayList<>();
        for (Object element : keys) {
            String key = (String) element;
            // The configuration is fetched through the supplier again for every key, so each check
            // uses its value at that moment.
            if (((ParamsConfig) ((ConfigSupplier) target).invoke()).allowedParams.contains(key)) {
                allowedKeys.add(element);
            }
        }
        for (Object element : allowedKeys) {
            String key = (String) element;
            Object paramValue = data.get(key);
            if (paramValue == null) {
                params.putElement(key, null);
            } else if (paramValue instanceof String) {
                params.putString(key, (String) paramValue);
            } else if (paramValue instanceof Integer) {
                params.putNumber((Number) paramValue, key);
            } else if (paramValue instanceof Long) {
                params.putNumber((Number) paramValue, key);
            } else if (paramValue instanceof Float) {
                params.putNumber((Number) paramValue, key);
            } else if (paramValue instanceof Double) {
                params.putNumber((Number) paramValue, key);
            } else if (paramValue instanceof Boolean) {
                params.putBoolean(key, (Boolean) paramValue);
            } else {
                params.putString(key, paramValue.toString());
            }
        }
        String jsonString = params.toString();

        LogChannel channel = AnalyticsLog.channel;
        Level level = Level.INFO;
        // The filtered payload is logged only when the channel is enabled, and the record is
        // returned either way.
        if (channel.enabled) {
            channel.logger.log(level, LogText.join("[FAIRFAX][PARAMS][FILTER]: Event: ", event.getName(), ", params: ", jsonString));
        }

        long timestamp = event.getTimestamp();
        // The record takes 0 as its first field and the event's own timestamp, not the time of
        // filtering.
        return new EventRecord(0L, timestamp, name, jsonString);
    }

    /**
     * Logs the error, then posts it to the renderer's event dispatcher handler. When no handler is
     * set, the error is only logged.
     */
    public void onAudioSinkError(Exception exc) {
        SdkLogHolder.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        TypedHolder eventDispatcher = ((CodecAudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.first;
        if (handler != null) {
            handler.post(new DispatchTask(eventDispatcher, exc, (byte) 1));
        }
    }

    /**
     * Throws through Messages.unexpectedElement when the registry still has any entry, and returns
     * normally when it is empty.
     */
    public void assertNoRemaining(ArrayList list) {
        Iterator iterator = ((ListenerRegistry) this.target).entries.iterator();
        if (iterator.hasNext()) {
            throw Messages.unexpectedElement(iterator);
        }
    }

    /**
     * Builds the pointer changes for one input event by pairing each pointer with its state from
     * the previous event. target maps the ids of pointers that were down, and it is updated as the
     * loop runs, so events must be passed in order.
     */
    public GamesAuthCallback mergeSnapshot(DispatchHolder2 event, AndroidComposeView androidComposeView) {
        LongKeyedMap previousStates = (LongKeyedMap) target;
        ArrayList pointers = (ArrayList) event.pointers;
        LongKeyedMap changes = new LongKeyedMap(pointers.size());
        int size = pointers.size();
        for (int index = 0; index < size; index++) {
            PointerEventData pointer = (PointerEventData) pointers.get(index);
            long id = pointer.id;
            PointerState previous = (PointerState) previousStates.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer not seen before reports its own uptime and position as the previous ones,
            // with previousDown false, so it reads as newly pressed without movement.
            if (previous == null) {
                previousUptime = pointer.uptime;
                previousPosition = pointer.position;
                previousDown = false;
            } else {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // A known pointer takes its stored uptime and pressed state, and its stored
                // positionOnScreen is passed through androidComposeView.C for the previous
                // position.
                previousPosition = androidComposeView.C(previous.positionOnScreen);
            }
            changes.put(pointer.id, new PointerChange(pointer.id, pointer.uptime, pointer.position, pointer.down, pointer.pressure, previousUptime, previousPosition, previousDown, pointer.type, pointer.historical, pointer.scrollDelta, pointer.originalEventPosition, pointer.scaleGestureFactor, pointer.panGestureOffset));
            boolean down = pointer.down;
            // Only pressed pointers are kept, and on release the entry is removed, so the next
            // press of that id counts as new. For example, id 3 pressed at 100 ms is stored, and
            // its next event at 116 ms sees previous uptime 100 and previousDown true.
            if (down) {
                previousStates.put(id, new PointerState(down, pointer.uptime, pointer.positionOnScreen));
            } else {
                previousStates.remove(id);
            }
        }
        // The result carries the change map and the original event.
        GamesAuthCallback result = new GamesAuthCallback();
        result.changes = changes;
        result.pointerEvent = event;
        return result;
    }

    /**
     * Stores a new EUID and logs it, and an empty string is ignored. The read, compare and write
     * run under this bridge's lock, so an equal value is neither rewritten nor logged and
     * concurrent callers are serialized.
     */
    public void updateEuid(String str) {
        if (str.length() > 0) {
            synchronized (this) {
                if (!str.equals(((StoredPreference) this.target).value.read())) {
                    ((StoredPreference) this.target).value.write(str);
                    LogChannel channel = EuidLog.channel;
                    Level level = Level.FINE;
                    if (channel.enabled) {
                        channel.logger.log(level, "[EUID] euid updated, value = ".concat(str));
                    }
                }
            }
        }
    }

    /**
     * Forwards the click to the renderer's mediation callback. Kind 24 uses the app-open renderer
     * and every other kind the rewarded one, and nothing happens while no callback is set.
     */
    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 24: {
                MediationAdCallback e = ((PangleAppOpenRenderer) target).adCallback;
                if (e != null) {
                    e.reportAdClicked();
                }
                return;
            }
            default: {
                MediationAdCallback e = ((PangleRewardedRenderer) target).adCallback;
                if (e != null) {
                    e.reportAdClicked();
                }
                return;
            }
        }
    }

    /**
     * Same routing as onAdClicked, with the dismissal reported as onAdClosed.
     */
    @Override
    public void onAdDismissed() {
        switch (this.kind) {
            case 24: {
                MediationAdCallback e = ((PangleAppOpenRenderer) target).adCallback;
                if (e != null) {
                    e.onAdClosed();
                }
                return;
            }
            default: {
                MediationAdCallback e = ((PangleRewardedRenderer) target).adCallback;
                if (e != null) {
                    e.onAdClosed();
                }
                return;
            }
        }
    }

    /**
     * Reports the ad as opened and then records an impression, both only when a callback is set.
     */
    @Override
    public void onAdShowed() {
        switch (this.kind) {
            case 24: {
                PangleAppOpenRenderer renderer = (PangleAppOpenRenderer) target;
                MediationAdCallback e = renderer.adCallback;
                if (e != null) {
                    e.onAdOpened();
                    renderer.adCallback.reportAdImpression();
                }
                return;
            }
            default: {
                PangleRewardedRenderer renderer = (PangleRewardedRenderer) target;
                MediationAdCallback e = renderer.adCallback;
                if (e != null) {
                    e.onAdOpened();
                    renderer.adCallback.reportAdImpression();
                }
                return;
            }
        }
    }

    /**
     * Passes only the SDK error's message on to the initialization callback.
     */
    @Override
    public void onInitFailed(IronSourceError ironSourceError) {
        ((InitializationCompleteCallback) target).onInitializationFailed(ironSourceError.getErrorMessage());
    }

    @Override
    public void onInitSuccess() {
        IronSourceMediationAdapter.c.set(true);
        ((InitializationCompleteCallback) target).onInitializationSucceeded();
    }

    /**
     * Opens the document picker with the activity's MIME types. An uninitialized documentPicker
     * raises the Kotlin uninitialized-property exception instead.
     */
    @Override
    public void onSelectDocumentClicked() {
        PhotoPicker picker = ((MessagingActivity) target).z;
        String[] mimeTypes = MessagingActivity.A;
        DocumentLauncher launcher = picker.documentPicker;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentPicker");
            // Never reached, because the call above always throws.
            throw null;
        }
        launcher.launch(mimeTypes);
    }

    @Override
    public void onSelectMediaClicked() {
        ((MessagingActivity) this.target).z.launchGalleryPicker();
    }

    /**
     * Saves uri on the activity first, then launches the camera only if CAMERA permission is
     * already granted. Otherwise it requests the permission with request code 1001 and does not
     * launch.
     */
    @Override
    public void onTakePhotoClicked(Uri uri) {
        MessagingActivity messagingActivity = (MessagingActivity) target;
        messagingActivity.p = uri;
        if (ResponseCloser.checkSelfPermission(messagingActivity.x.a, "android.permission.CAMERA") != 0) {
            ResponseCloser.requestPermissions(messagingActivity.x.a, new String[]{"android.permission.CAMERA"}, 1001);
        } else {
            messagingActivity.z.launchCamera(uri);
        }
    }

    /**
     * Forwards the reward to the rewarded callback when one is set.
     */
    @Override
    public void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        MediationRewardedAdCallback e = ((PangleRewardedRenderer) target).adCallback;
        if (e != null) {
            e.onUserEarnedReward();
        }
    }

    /**
     * A failed reward is only logged as an AdError under the adapter's tag, and no callback is
     * told.
     */
    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        AdError error = Preconditions3.createAdError(code, "Failed to reward user: " + message);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }

    /**
     * Persists the flag with apply, which writes in the background, and prints the new value to
     * standard output.
     */
    public void writeFlag(Object obj, PropertyRef property, boolean enabled) {
        ((InterModulePrefs) target).prefs.edit().putBoolean("cross_promo_main_pass_enable", enabled).apply();
        String message = "[InterModulePrefs][WRITE] cross_promo_main_pass_enable " + enabled;
        System.out.println(message);
    }

    /**
     * Property-delegate setter. newValue must be a Boolean because it is unboxed before writeFlag.
     */
    @Override
    public void setValue(Object obj, PropertyRef property, Object newValue) {
        writeFlag(obj, property, ((Boolean) newValue).booleanValue());
    }
}
