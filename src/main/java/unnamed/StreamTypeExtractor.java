/*
 * Detects which of three stream kinds a paged input carries, then drives the chosen ChunkReader
 * through header parsing, seeking and sample output. sniff, or the first read, peeks the first
 * page and picks a FlacReader, VorbisReader or SignatureProbe. read wires that reader to a single
 * track once and runs a state machine on the reader's state byte: 0 parses header pages, 1 skips
 * to the data offset, 2 emits samples or asks for a seek, and 3 reports end of input. seek resets
 * page parsing and turns a target time into a granule that state 2 waits for. init must run before
 * read.
 */
package unnamed;

import java.util.Arrays;

public final class StreamTypeExtractor implements Extractor {
    public ExtractorOutput output;
    public boolean outputInitialized;
    public ChunkReader reader;

    /**
     * Peeks without consuming: the first page header must have bit 2 of its type set, and up to 8
     * body bytes are checked by each candidate in order; the first match sets reader.
     */
    public final boolean sniffStreamType(PeekableInput input) throws ParseException {
        PageHeader streamHeader = new PageHeader((byte) 1);
        if (!streamHeader.populate(input, true) || (streamHeader.type & 2) != 2) {
            return false;
        }
        int bytesToRead = Math.min(streamHeader.bodySize, 8);
        SampleBuffer scratch = new SampleBuffer(bytesToRead);
        input.peekFully(scratch.data, 0, bytesToRead);
        scratch.setPosition(0);
        // The first candidate needs at least 5 bytes: byte 127 followed by a fixed unsigned 32-bit
        // value.
        if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563L) {
            reader = new FlacReader((byte) 1);
            return true;
        }
        // Each candidate rereads from offset 0 because the previous check advanced the buffer
        // position.
        scratch.setPosition(0);
        boolean z = false;
        try {
            // A ParseException from the header check counts as no match, so the last candidate
            // still gets a try.
            z = SdkLogHolder.verifyHeader(1, scratch, true);
        } catch (ParseException unused) {
        }
        if (z) {
            reader = new VorbisReader((byte) 1);
            return true;
        }
        scratch.setPosition(0);
        if (SignatureProbe.matches(scratch, SignatureProbe.SIGNATURE)) {
            reader = new SignatureProbe((byte) 1);
            return true;
        }
        return false;
    }

    @Override
    public final int read(PeekableInput input, SeekPosition seekPosition) throws ParseException {
        // Fails unless init has supplied the output.
        Preconditions3.checkNotNull(output);
        if (reader == null) {
            if (!sniffStreamType(input)) {
                throw ParseException.create(null, "Failed to determine bitstream type");
            }
            // Rewinds the peeks made while sniffing so parsing starts at the first page.
            input.resetPeekPosition();
        }
        // One track (id 0, type 1) is declared and the track list closed only once, on the first
        // read.
        if (!outputInitialized) {
            TrackOutput2 track = output.track(0, 1);
            output.endTracks();
            ChunkReader chunkReader = reader;
            chunkReader.output = output;
            chunkReader.track = track;
            chunkReader.markSeekable(true);
            outputInitialized = true;
        }
        ChunkReader chunkReader2 = reader;
        PageReader pageReader = (PageReader) chunkReader2.pageReader;
        SampleBuffer sampleBuffer = (SampleBuffer) pageReader.buffer;
        Preconditions3.checkNotNull((TrackOutput2) chunkReader2.track);
        String str = Constants6.LABEL;
        byte b2 = chunkReader2.state;
        // Header state: each page the reader still probes as a header moves offset past it;
        // segmentBytes records the bytes read since the previous offset.
        if (b2 == 0) {
            while (pageReader.hasPendingPage(input)) {
                long position = input.getPosition();
                long offset = chunkReader2.offset;
                chunkReader2.segmentBytes = position - offset;
                if (chunkReader2.probe(sampleBuffer, offset, (IntPreference) chunkReader2.probeResult)) {
                    chunkReader2.offset = input.getPosition();
                } else {
                    // The first page the probe does not take as a header ends header parsing; its
                    // format sets frameRate and is sent to the track only once.
                    androidx.media3.common.d format = (androidx.media3.common.d) ((IntPreference) chunkReader2.probeResult).format;
                    chunkReader2.frameRate = format.G;
                    if (!chunkReader2.formatSent) {
                        ((TrackOutput2) chunkReader2.track).setFormat(format);
                        chunkReader2.formatSent = true;
                    }
                    PageSeeker pageSeeker = (PageSeeker) ((IntPreference) chunkReader2.probeResult).seeker;
                    if (pageSeeker != null) {
                        chunkReader2.seekStrategy = pageSeeker;
                    } else if (input.getLength() == -1) {
                        chunkReader2.seekStrategy = new TaggedExtractor((byte) 26);
                    } else {
                        PageHeader header = (PageHeader) pageReader.header;
                        chunkReader2.seekStrategy = new ChunkSeekStrategy(chunkReader2, chunkReader2.offset, input.getLength(), header.headerSize + header.bodySize, header.granulePosition, (header.type & 4) != 0, (byte) 0);
                    }
                    chunkReader2.state = (byte) 2;
                    // The buffer is grown to at least 65025 bytes before sampling, unless it is
                    // already exactly that size.
                    if (sampleBuffer.data.length == 65025) {
                        return 0;
                    }
                    sampleBuffer.replaceData(Arrays.copyOf(sampleBuffer.data, Math.max(65025, sampleBuffer.limit)), sampleBuffer.limit);
                    return 0;
                }
            }
            // Running out of pages during headers ends the stream.
            chunkReader2.state = (byte) 3;
            return -1;
        }
        if (b2 == 1) {
            // Skips to the data start recorded during header parsing.
            input.skipFully((int) chunkReader2.offset);
            chunkReader2.state = (byte) 2;
            return 0;
        } else if (b2 == 2) {
            // A non-negative value is a byte position for the caller to seek to, signalled by
            // returning 1. A value below -1 encodes a granule: for example, -5 gives seekTo(3). -1
            // means no seek is needed.
            long readSeekPosition = ((SeekStrategy) chunkReader2.seekStrategy).readSeekPosition(input);
            if (readSeekPosition >= 0) {
                seekPosition.position = readSeekPosition;
                return 1;
            }
            if (readSeekPosition < -1) {
                chunkReader2.seekTo(-(readSeekPosition + 2));
            }
            // The seek map is sent to the output only once.
            if (!chunkReader2.seekMapEmitted) {
                SeekMap createSeekMap = ((SeekStrategy) chunkReader2.seekStrategy).createSeekMap();
                Preconditions3.checkNotNull(createSeekMap);
                ((ExtractorOutput) chunkReader2.output).seekMap(createSeekMap);
                TrackOutput2 trackOutput = (TrackOutput2) chunkReader2.track;
                createSeekMap.getDurationUs();
                trackOutput.getClass();
                chunkReader2.seekMapEmitted = true;
            }
            // Ends when no bytes were read since the last page and no further page is pending.
            if (chunkReader2.segmentBytes <= 0 && !pageReader.hasPendingPage(input)) {
                chunkReader2.state = (byte) 3;
                return -1;
            }
            chunkReader2.segmentBytes = 0L;
            long readSample = chunkReader2.readSample(sampleBuffer);
            if (readSample >= 0) {
                long j = chunkReader2.elapsedSamples;
                // Samples before the pending seek granule are dropped. The timestamp is elapsed
                // samples × 1,000,000 / frameRate, so 44100 samples at 44100 give 1,000,000 µs.
                // Resetting the target to -1 lets every later sample through.
                if (j + readSample >= chunkReader2.pendingSeekUs) {
                    long j2 = (j * 1000000) / chunkReader2.frameRate;
                    ((TrackOutput2) chunkReader2.track).consume(sampleBuffer, sampleBuffer.limit, 0);
                    ((TrackOutput2) chunkReader2.track).outputSample(j2, 1, sampleBuffer.limit, 0, null);
                    chunkReader2.pendingSeekUs = -1L;
                }
            }
            chunkReader2.elapsedSamples += readSample;
            return 0;
        } else if (b2 == 3) {
            return -1;
        } else {
            JsonErrors.throwIllegalState();
            return 0;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    /**
     * A ParseException while peeking means the input is not one of the three kinds.
     */
    @Override
    public final boolean sniff(PeekableInput input) {
        try {
            return sniffStreamType(input);
        } catch (ParseException unused) {
            return false;
        }
    }

    @Override
    public final void release() {
    }

    /**
     * Clears the page header and buffer so parsing restarts at the new byte position. A seek to
     * position 0 re-arms seeking according to whether the seek map was already sent. Otherwise,
     * once headers are parsed, timeUs becomes a granule: frameRate 48000 and 2,000,000 µs give
     * 96000. During header parsing only the page state is cleared.
     */
    @Override
    public final void seek(long position, long timeUs) {
        ChunkReader chunkReader = reader;
        if (chunkReader != null) {
            PageReader pageReader = (PageReader) chunkReader.pageReader;
            PageHeader header = (PageHeader) pageReader.header;
            header.type = 0;
            header.granulePosition = 0L;
            header.pageSegmentCount = 0;
            header.headerSize = 0;
            header.bodySize = 0;
            ((SampleBuffer) pageReader.buffer).reset(0);
            pageReader.pageIndex = -1;
            pageReader.populated = false;
            if (position == 0) {
                chunkReader.markSeekable(!chunkReader.seekMapEmitted);
            } else if (chunkReader.state != 0) {
                long seekGranule = (chunkReader.frameRate * timeUs) / 1000000;
                chunkReader.pendingSeekUs = seekGranule;
                SeekStrategy seekStrategy = (SeekStrategy) chunkReader.seekStrategy;
                String str = Constants6.LABEL;
                seekStrategy.startSeek(seekGranule);
                chunkReader.state = (byte) 2;
            }
        }
    }
}
