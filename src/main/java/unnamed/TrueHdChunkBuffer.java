/*
 * Groups consecutive samples into chunks of up to 16 and emits each chunk as one combined sample,
 * but only after a sync header has been seen. A sniff method sets foundSync once a peeked header
 * matches. Append methods then collect the time, flags, total size and last offset, and flush
 * methods emit the pending chunk and reset it. Three method groups serve three input or output
 * types over the same state.
 */
package unnamed;

public final class TrueHdChunkBuffer {
    public boolean foundSync;
    public int chunkCount;
    public long startTimeUs;
    public int sampleFlags;
    public int sampleSize;
    public int sampleOffset;
    public final byte[] syncBuffer;

    /**
     * Every branch allocates 10 bytes, matching the 10-byte peek of the sniff methods.
     */
    public TrueHdChunkBuffer(byte kind) {
        switch (kind) {
            case 1:
                this.syncBuffer = new byte[10];
                break;
            case 2:
                this.syncBuffer = new byte[10];
                break;
            default:
                this.syncBuffer = new byte[10];
                break;
        }
    }

    public void flushPendingChunk(ms8 trackOutput, BufferKey bufferKey) {
        // Emits the chunk as one sample with the first sample's time and flags, the summed size
        // and the last offset. It then zeroes the count so the next append starts a new chunk.
        if (this.chunkCount > 0) {
            trackOutput.b(this.startTimeUs, this.sampleFlags, this.sampleSize, this.sampleOffset, bufferKey);
            this.chunkCount = 0;
        }
    }

    public void flushPendingChunkQueue(TrackOutput2 trackOutput2, SampleKey sampleKey) {
        if (this.chunkCount > 0) {
            trackOutput2.outputSample(this.startTimeUs, this.sampleFlags, this.sampleSize, this.sampleOffset, sampleKey);
            this.chunkCount = 0;
        }
    }

    public void flushPendingOutput(io.bidmachine.media3.extractor.a0 output, io.bidmachine.media3.extractor.z cryptoData) {
        if (this.chunkCount > 0) {
            output.b(this.startTimeUs, this.sampleFlags, this.sampleSize, this.sampleOffset, cryptoData);
            this.chunkCount = 0;
        }
    }

    public void appendSample(ms8 trackOutput, long timeUs, int flags, int size, int offset, BufferKey bufferKey) {
        boolean z = false;
        // Contiguity requires the stored offset to be at most offset plus size. For example,
        // stored 300 with size 100 at offset 200 passes, but stored 301 fails.
        if (this.sampleOffset <= size + offset) {
            z = true;
        }
        if (z) {
            // Until a sync header is found, the sample is neither counted nor emitted.
            if (this.foundSync) {
                int previousCount = this.chunkCount;
                this.chunkCount = previousCount + 1;
                // Only the first sample of a chunk sets time and flags; later ones just add their
                // size. For example, sizes 100, 120 and 110 give 330.
                if (previousCount == 0) {
                    this.startTimeUs = timeUs;
                    this.sampleFlags = flags;
                    this.sampleSize = 0;
                }
                this.sampleSize += size;
                this.sampleOffset = offset;
                // At 16 pending samples the chunk is emitted. Smaller chunks leave only through an
                // explicit flush call.
                if (this.chunkCount >= 16) {
                    flushPendingChunk(trackOutput, bufferKey);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only for a non-contiguous sample, which is reported and not added.
        ErrorLog.report("TrueHD chunk samples must be contiguous in the sample queue.");
    }

    public void appendSampleQueue(TrackOutput2 trackOutput2, long timeUs, int flags, int size, int offset, SampleKey sampleKey) {
        // Same accumulation as appendSample, for TrackOutput2. The contiguity result goes to
        // Preconditions3.check.
        boolean z = this.sampleOffset <= size + offset;
        Preconditions3.check("TrueHD chunk samples must be contiguous in the sample queue.", z);
        if (this.foundSync) {
            int previousCount = this.chunkCount;
            this.chunkCount = previousCount + 1;
            if (previousCount == 0) {
                this.startTimeUs = timeUs;
                this.sampleFlags = flags;
                this.sampleSize = 0;
            }
            this.sampleSize += size;
            this.sampleOffset = offset;
            if (this.chunkCount >= 16) {
                flushPendingChunkQueue(trackOutput2, sampleKey);
            }
        }
    }

    public void appendSampleOutput(io.bidmachine.media3.extractor.a0 output, long timeUs, int flags, int size, int offset, io.bidmachine.media3.extractor.z cryptoData) {
        io.bidmachine.media3.common.util.a.h("TrueHD chunk samples must be contiguous in the sample queue.", this.sampleOffset <= size + offset);
        if (this.foundSync) {
            int previousCount = this.chunkCount;
            this.chunkCount = previousCount + 1;
            if (previousCount == 0) {
                this.startTimeUs = timeUs;
                this.sampleFlags = flags;
                this.sampleSize = 0;
            }
            this.sampleSize += size;
            this.sampleOffset = offset;
            if (this.chunkCount >= 16) {
                flushPendingOutput(output, cryptoData);
            }
        }
    }

    public void sniffSyncHeader(PeekableInput input) {
        // foundSync is never cleared here, so after one match no further headers are peeked.
        if (this.foundSync) {
            return;
        }
        // Peeks 10 bytes without consuming them, then resets the peek position.
        byte[] header = this.syncBuffer;
        input.peekFully(header, 0, 10);
        input.resetPeekPosition();
        int sampleCount = 0;
        // Sync word F8 72 6F followed by BA or BB; the sample count comes from byte 8 or 9
        if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
            byte b = header[7];
            if ((b & 254) == 186) {
                // Masking with 254 accepts exactly 186 and 187, and 187 selects byte 9. Only bits
                // 4 to 6 of the selected byte count: 0x25 gives 2, and 40 << 2 = 160. The shift
                // stays between 0 and 7, so the count is never zero, and any matching header sets
                // foundSync.
                sampleCount = 40 << ((header[(b & 255) == 187 ? 9 : 8] >> 4) & 7);
            }
        }
        if (sampleCount != 0) {
            this.foundSync = true;
        }
    }

    /**
     * Same sync check as sniffSyncHeader, for a PeekableSource.
     */
    public void sniffSyncHeaderInput(PeekableSource source) {
        if (this.foundSync) {
            return;
        }
        byte[] header = this.syncBuffer;
        source.peekFully(header, 0, 10);
        source.resetPeekPosition();
        int sampleCount = 0;
        // Sync word F8 72 6F followed by BA or BB; the sample count comes from byte 8 or 9
        if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
            byte b = header[7];
            if ((b & 254) == 186) {
                sampleCount = 40 << ((header[(b & 255) == 187 ? 9 : 8] >> 4) & 7);
            }
        }
        if (sampleCount != 0) {
            this.foundSync = true;
        }
    }

    /**
     * Same sync check again, for the l input type.
     */
    public void sniffSyncHeaderExtractor(io.bidmachine.media3.extractor.l input) {
        if (this.foundSync) {
            return;
        }
        byte[] header = this.syncBuffer;
        input.peekFully(header, 0, 10);
        input.resetPeekPosition();
        int sampleCount = 0;
        // Sync word F8 72 6F followed by BA or BB; the sample count comes from byte 8 or 9
        if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
            byte b = header[7];
            if ((b & 254) == 186) {
                sampleCount = 40 << ((header[(b & 255) == 187 ? 9 : 8] >> 4) & 7);
            }
        }
        if (sampleCount != 0) {
            this.foundSync = true;
        }
    }
}
