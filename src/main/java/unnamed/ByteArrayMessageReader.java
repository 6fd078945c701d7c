/*
 * Decodes a binary tagged message straight out of a byte array: varints, little-endian fixed 32-
 * and 64-bit values, zigzag-encoded signed ints, strings and byte chunks. Each read advances
 * bufferPos and checks it against bufferEnd. Truncated input, negative lengths and over-long
 * varints throw InvalidMessageException. readTag records the last tag so that skipField can check
 * group ends through checkLastTagWas. pushLimit and popLimit pull bufferEnd in to a nested message
 * and restore it later, so calls must pair in last-in, first-out order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayMessageReader extends MessageReader {
    /**
     * The reader only reads from this array; ByteChunk.fromRange is handed it by readBytes.
     */
    public final byte[] buffer;
    /**
     * Index of the next byte to read; reads that succeed keep it between initialPos and bufferEnd.
     */
    public int bufferPos;
    /**
     * Offset given to the constructor; getTotalBytesRead and all limits count from here, not from
     * index zero.
     */
    public final int initialPos;
    /**
     * Tag returned by the latest readTag, or 0 once the end was reached; checkLastTagWas compares
     * against it.
     */
    public int lastTag;
    /**
     * Absolute limit set by pushLimit, counted in bytes from initialPos; Integer.MAX_VALUE means
     * no limit is active.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Number of bytes past the active limit that are hidden by shrinking bufferEnd;
     * recomputeBufferSizeAfterLimit adds them back before it recomputes.
     */
    public int bufferSizePastLimit;
    /**
     * Exclusive end of the readable data. It is pulled in to the current limit while one is
     * pushed.
     */
    public int bufferEnd;

    public ByteArrayMessageReader(byte[] buffer, int offset, int length, boolean immutable) {
        super((byte) 1);
        this.buffer = buffer;
        // Example: offset 4 and length 10 give bufferPos 4 and bufferEnd 14, so bytes 4 to 13 are
        // readable.
        this.bufferEnd = length + offset;
        this.bufferPos = offset;
        this.initialPos = offset;
    }

    /**
     * Reads a varint length, decodes that many bytes through Utf8Decoding.processor and then
     * advances past them. A length of 0 gives the empty string. A negative length, which any
     * varint above Integer.MAX_VALUE becomes after the int cast, throws negativeSize. A length
     * beyond the remaining bytes throws truncatedMessage and leaves bufferPos just after the
     * length prefix.
     */
    @Override
    public final String readStringRequireUtf8() throws InvalidMessageException {
        int tempPos = this.readRawVarint32();
        if (tempPos > 0 && tempPos <= this.bufferEnd - this.bufferPos) {
            String s = Utf8Decoding.processor.decode(this.bufferPos, tempPos, this.buffer);
            this.bufferPos += tempPos;
            return s;
        }
        if (tempPos == 0) {
            return "";
        }
        if (tempPos <= 0) {
            throw InvalidMessageException.negativeSize();
        } else {
            throw InvalidMessageException.truncatedMessage();
        }
    }

    /**
     * Returns 0 at the end of data instead of throwing, so callers can treat tag 0 as the end
     * marker. The low three bits of a tag hold the wire type and the rest hold the field number; a
     * field number of zero is rejected. Example: byte 0x08 gives tag 8, which is field 1 with wire
     * type 0.
     */
    @Override
    public final int readTag() throws InvalidMessageException {
        if (this.isAtEnd()) {
            this.lastTag = 0;
            return 0;
        } else {
            this.lastTag = this.readRawVarint32();
            if (this.lastTag >>> 3 == 0) {
                throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
            } else {
                return this.lastTag;
            }
        }
    }

    /**
     * Uses the same raw varint as readUInt32 and readEnum. A negative value written as a ten-byte
     * varint still decodes, because readRawVarint32 keeps only the low 32 bits.
     */
    @Override
    public final int readInt32() throws InvalidMessageException {
        return this.readRawVarint32();
    }

    @Override
    public final long readInt64() throws InvalidMessageException {
        return this.readRawVarint64();
    }

    /**
     * Skips one field according to its wire type (tag & 7) and returns true. It returns false for
     * an end-group tag (type 4), which tells the caller the enclosing group has closed. Types 6
     * and 7 throw invalidWireType.
     */
    @Override
    public final boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            // A varint ends at the first byte with its high bit clear, which is a non-negative
            // Java byte; more than ten bytes is malformed. This first loop skips the per-byte end
            // check because ten bytes are known to remain.
            case 0: {
                int pos;
                if (this.bufferEnd - this.bufferPos >= 10) {
                    final byte[] buffer = this.buffer;
                    for (int i = 0; i < 10; ++i) {
                        pos = this.bufferPos;
                        this.bufferPos = pos + 1;
                        if (buffer[pos] >= 0) {
                            return true;
                        }
                    }
                    throw InvalidMessageException.malformedVarint();
                }
                // Fewer than ten bytes remain, so each step must check for the end of data before
                // it reads.
                for (int i = 0; i < 10; ++i) {
                    if (this.bufferPos == this.bufferEnd) {
                        throw InvalidMessageException.truncatedMessage();
                    }
                    pos = this.bufferPos;
                    this.bufferPos = pos + 1;
                    if (this.buffer[pos] >= 0) {
                        return true;
                    }
                }
                throw InvalidMessageException.malformedVarint();

            }
            case 1: {
                this.skipRawBytes(8);
                return true;
            }
            case 2: {
                this.skipRawBytes(this.readRawVarint32());
                return true;
            }
            // A start group is skipped through skipMessage, and the tag it stops on must be the
            // matching end group: the same field number with wire type 4. Example: tag 27 (field
            // 3, type 3) expects lastTag 28.
            case 3: {
                this.skipMessage();
                this.checkLastTagWas(tag >>> 3 << 3 | 4);
                return true;
            }
            case 4: {
                return false;
            }
            case 5: {
                this.skipRawBytes(4);
                return true;
            }
            default: {
                throw InvalidMessageException.invalidWireType();
            }
        }

    }


    /**
     * Assembles four bytes least significant first, so bytes 01 02 03 04 give 0x04030201. Fewer
     * than four remaining bytes throw truncatedMessage and leave bufferPos unchanged.
     */
    public final int readRawLittleEndian32() throws InvalidMessageException {
        final int n = this.bufferPos;
        if (this.bufferEnd - n < 4) {
            throw InvalidMessageException.truncatedMessage();
        }
        this.bufferPos = n + 4;
        final byte[] buffer = this.buffer;
        return ((buffer[n] & 0xFF) | (buffer[n + 1] & 0xFF) << 8 | (buffer[n + 2] & 0xFF) << 16 | (buffer[n + 3] & 0xFF) << 24);
    }

    /**
     * Works like the 32-bit read over eight bytes. Each byte is widened to long and masked with
     * 0xFF before shifting, so sign extension cannot set higher bits.
     */
    public final long readRawLittleEndian64() throws InvalidMessageException {
        final int n = this.bufferPos;
        if (this.bufferEnd - n < 8) {
            throw InvalidMessageException.truncatedMessage();
        }
        this.bufferPos = n + 8;
        final byte[] buffer = this.buffer;
        return ((long) buffer[n] & 0xFFL) | ((long) buffer[n + 1] & 0xFFL) << 8 | ((long) buffer[n + 2] & 0xFFL) << 16 | ((long) buffer[n + 3] & 0xFFL) << 24 | ((long) buffer[n + 4] & 0xFFL) << 32 | ((long) buffer[n + 5] & 0xFFL) << 40 | ((long) buffer[n + 6] & 0xFFL) << 48 | ((long) buffer[n + 7] & 0xFFL) << 56;
    }


    // Unrolled decoding when at least ten bytes remain; otherwise falls back to the byte-by-byte loop.
    public final int readRawVarint32() throws InvalidMessageException {
        // Each step XORs the next byte, shifted seven bits further, into the running value.
        // Because Java bytes are signed, the sign of the running value flips with each byte and
        // shows whether the varint has ended.
        int pos = this.bufferPos;
        int bufferEnd = this.bufferEnd;
        // At the end of data, or with fewer than ten bytes left, the slow path does the reading;
        // it throws truncatedMessage when nothing is left.
        if (bufferEnd != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            // A single-byte varint, 0 to 127, returns at once.
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            if (bufferEnd - next >= 9) {
                int newPos = pos + 2;
                int x = buffer[next] << 7 ^ first;
                int result;
                // Example with bytes AC 02: first is -84, and x = (2 << 7) ^ -84 is negative. That
                // means the second byte ended the varint, and the XOR below yields 300 with
                // bufferPos advanced by two.
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int probe = pos + 3;
                    int x14 = buffer[newPos] << 14 ^ x;
                    if (x14 < 0) {
                        newPos = pos + 4;
                        int x21 = x14 ^ buffer[probe] << 21;
                        if (x21 >= 0) {
                            probe = pos + 5;
                            byte high = buffer[newPos];
                            result = x21 ^ high << 28 ^ 0xfe03f80;
                            // After the fifth byte the int result is complete. Bytes six to ten
                            // only have their high bit checked, so the position lands after the
                            // varint, and their payload is dropped.
                            if (high < 0) {
                                newPos = pos + 6;
                                if (buffer[probe] < 0) {
                                    probe = pos + 7;
                                    if (buffer[newPos] >= 0) {
                                        newPos = probe;
                                    } else {
                                        newPos = pos + 8;
                                        if (buffer[probe] < 0) {
                                            probe = pos + 9;
                                            if (buffer[newPos] >= 0) {
                                                newPos = probe;
                                            } else {
                                                pos += 10;
                                                // If the tenth byte still has its high bit set,
                                                // bufferPos has not moved yet. The slow path
                                                // therefore rereads the same bytes and throws
                                                // malformedVarint.
                                                if (buffer[probe] < 0) {
                                                    return (int) this.readRawVarint64SlowPath();
                                                }
                                                newPos = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                newPos = probe;
                            }
                        } else {
                            result = 0xffe03f80 ^ x21;
                        }
                    } else {
                        result = x14 ^ 0x3f80;
                        newPos = probe;
                    }
                }
                this.bufferPos = newPos;
                return result;
            }
        }
        return (int) this.readRawVarint64SlowPath();
    }

    // Unrolled decoding when at least ten bytes remain; otherwise falls back to the byte-by-byte loop.
    public final long readRawVarint64() throws InvalidMessageException {
        // Uses the same unrolled scheme as readRawVarint32, carried through up to ten bytes. From
        // the fifth byte on, the running value is a long, so the payload above bit 31 is kept.
        int pos = this.bufferPos;
        int bufferEnd = this.bufferEnd;
        if (bufferEnd != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            if (bufferEnd - next >= 9) {
                int newPos = pos + 2;
                int x = buffer[next] << 7 ^ first;
                long result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int probe = pos + 3;
                    int x14 = buffer[newPos] << 14 ^ x;
                    if (x14 >= 0) {
                        result = x14 ^ 0x3f80;
                        newPos = probe;
                    } else {
                        int probe2 = pos + 4;
                        int x21 = x14 ^ buffer[probe] << 21;
                        if (x21 >= 0) {
                            newPos = pos + 5;
                            // Widening to long before shifting by 28 and more keeps the upper bits
                            // that an int shift would lose.
                            long partial = x21 ^ (long) buffer[probe2] << 28;
                            long positiveMask;
                            if (partial < 0L) {
                                probe2 = pos + 6;
                                long partial2 = partial ^ (long) buffer[newPos] << 35;
                                long negativeMask;
                                if (partial2 < 0L) {
                                    negativeMask = -34093383808L;
                                    result = negativeMask ^ partial2;
                                    newPos = probe2;
                                } else {
                                    newPos = pos + 7;
                                    partial = partial2 ^ (long) buffer[probe2] << 42;
                                    if (partial >= 0L) {
                                        positiveMask = 4363953127296L;
                                        result = positiveMask ^ partial;
                                    } else {
                                        probe2 = pos + 8;
                                        partial2 = partial ^ (long) buffer[newPos] << 49;
                                        if (partial2 >= 0L) {
                                            newPos = pos + 9;
                                            result = partial2 ^ (long) buffer[probe2] << 56 ^ 0xfe03f80fe03f80L;
                                            // A negative result after nine bytes means the ninth
                                            // byte had its high bit set, so a tenth byte must end
                                            // the varint. If that byte also continues, the slow
                                            // path rereads from the unchanged bufferPos and throws
                                            // malformedVarint.
                                            if (result < 0L) {
                                                pos += 10;
                                                if (buffer[newPos] < 0L) {
                                                    return this.readRawVarint64SlowPath();
                                                }
                                                newPos = pos;
                                            }
                                        } else {
                                            negativeMask = -558586000294016L;
                                            result = negativeMask ^ partial2;
                                            newPos = probe2;
                                        }
                                    }
                                }
                            } else {
                                positiveMask = 266354560L;
                                result = positiveMask ^ partial;
                            }
                        } else {
                            result = 0xffe03f80 ^ x21;
                            newPos = probe2;
                        }
                    }
                }
                this.bufferPos = newPos;
                return result;
            }
        }
        return this.readRawVarint64SlowPath();
    }

    /**
     * Decodes seven bits per byte, least significant group first, for at most ten bytes (shifts 0
     * to 63). Example: AC 02 gives 0x2C | (2 << 7) = 300. Running out of data throws
     * truncatedMessage. A tenth byte that still continues throws malformedVarint. Either exception
     * leaves bufferPos past the bytes already consumed.
     */
    public final long readRawVarint64SlowPath() throws InvalidMessageException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (this.bufferPos == this.bufferEnd) {
                throw InvalidMessageException.truncatedMessage();
            }
            int tempPos = this.bufferPos;
            this.bufferPos = tempPos + 1;
            result |= (long) (this.buffer[tempPos] & 127) << shift;
            if ((this.buffer[tempPos] & 128) == 0)
                return result;
        }
        throw InvalidMessageException.malformedVarint();
    }


    /**
     * Throws when the tag from the last readTag differs from the expected one; skipField calls
     * this after skipping a group.
     */
    @Override
    public final void checkLastTagWas(int value) throws InvalidMessageException {
        if (this.lastTag != value) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /**
     * Counts from initialPos, so a reader built with offset 4 reports 0 before its first read.
     */
    @Override
    public final int getTotalBytesRead() {
        return this.bufferPos - this.initialPos;
    }

    /**
     * True at the real end of data and also at the active limit, because bufferEnd is pulled in
     * while a limit is pushed.
     */
    @Override
    public final boolean isAtEnd() {
        return this.bufferPos == this.bufferEnd;
    }

    /**
     * oldLimit should be the value returned by the matching pushLimit; restoring it widens
     * bufferEnd again.
     */
    @Override
    public final void popLimit(int oldLimit) {
        this.currentLimit = oldLimit;
        this.recomputeBufferSizeAfterLimit();
    }

    /**
     * Turns a byte count relative to the current position into an absolute limit and returns the
     * previous limit for popLimit. A nested limit may not reach beyond the enclosing one. Example:
     * with 5 bytes read and no limit active, pushLimit(10) sets currentLimit to 15 and returns
     * Integer.MAX_VALUE.
     */
    @Override
    public final int pushLimit(int byteLimit) throws InvalidMessageException {
        if (byteLimit < 0) {
            throw InvalidMessageException.negativeSize();
        }
        byteLimit += this.getTotalBytesRead();
        // An addition that overflows int turns negative and is rejected here.
        if (byteLimit < 0) {
            throw new InvalidMessageException("Failed to parse the message.");
        }
        final int currentLimit = this.currentLimit;
        if (byteLimit > currentLimit) {
            throw InvalidMessageException.truncatedMessage();
        }
        this.currentLimit = byteLimit;
        this.recomputeBufferSizeAfterLimit();
        return currentLimit;
    }


    /**
     * First adds back any hidden bytes so the real end is known, then hides whatever lies past
     * currentLimit. Example: with initialPos 0, a real end of 100 and a limit of 15,
     * bufferSizePastLimit becomes 85 and bufferEnd becomes 15. Popping back to Integer.MAX_VALUE
     * restores bufferEnd to 100.
     */
    public final void recomputeBufferSizeAfterLimit() {
        this.bufferEnd += this.bufferSizePastLimit;
        final int n = this.bufferEnd - this.initialPos;
        final int currentLimit = this.currentLimit;
        if (n > currentLimit) {
            this.bufferSizePastLimit = n - currentLimit;
            this.bufferEnd -= this.bufferSizePastLimit;
        } else {
            this.bufferSizePastLimit = 0;
        }
    }


    /**
     * Moves bufferPos forward by n within the readable range, and n of 0 does nothing. A negative
     * n throws negativeSize, and an n past bufferEnd throws truncatedMessage with bufferPos
     * unchanged.
     */
    public final void skipRawBytes(int n) throws InvalidMessageException {
        if (n < 0 || n > this.bufferEnd - this.bufferPos) {
            if (n < 0) {
                throw InvalidMessageException.negativeSize();
            }
            throw InvalidMessageException.truncatedMessage();
        } else {
            this.bufferPos += n;
        }
    }

    /**
     * Any non-zero varint counts as true; reading it as 64 bits decodes large encodings in full
     * before the zero test.
     */
    @Override
    public final boolean readBool() throws InvalidMessageException {
        return this.readRawVarint64() != 0L;
    }


    /**
     * Reinterprets eight little-endian bytes as IEEE 754 double bits; readFloat does the same with
     * four bytes.
     */
    @Override
    public final double readDouble() throws InvalidMessageException {
        return Double.longBitsToDouble(this.readRawLittleEndian64());
    }

    @Override
    public final int readFixed32() throws InvalidMessageException {
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() throws InvalidMessageException {
        return this.readRawLittleEndian64();
    }


    @Override
    public final float readFloat() throws InvalidMessageException {
        return Float.intBitsToFloat(this.readRawLittleEndian32());
    }


    /**
     * Applies the same length checks as readStringRequireUtf8, but decodes with new String and
     * MessageConstants.CHARSET instead of the UTF-8 processor.
     */
    @Override
    public final String readString() throws InvalidMessageException {
        final int rawVarint32 = this.readRawVarint32();
        if (rawVarint32 > 0 && rawVarint32 <= this.bufferEnd - this.bufferPos) {
            final String s = new String(this.buffer, this.bufferPos, rawVarint32, MessageConstants.CHARSET);
            this.bufferPos += rawVarint32;
            return s;
        }
        if (rawVarint32 == 0) {
            return "";
        }
        if (rawVarint32 <= 0) {
            throw InvalidMessageException.negativeSize();
        }
        throw InvalidMessageException.truncatedMessage();
    }

    @Override
    public final int readUInt32() throws InvalidMessageException {
        return this.readRawVarint32();
    }

    @Override
    public final long readUInt64() throws InvalidMessageException {
        return this.readRawVarint64();
    }

    @Override
    public final int readSFixed32() throws InvalidMessageException {
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws InvalidMessageException {
        return this.readRawLittleEndian64();
    }

    /**
     * Zigzag decoding maps even raw values to non-negative numbers and odd raw values to
     * negatives, so 0, 1, 2 and 3 give 0, -1, 1 and -2. Example: raw 3 gives -(3 & 1) ^ (3 >>> 1)
     * = -1 ^ 1 = -2.
     */
    @Override
    public final int readSInt32() throws InvalidMessageException {
        final int rawVarint32 = this.readRawVarint32();
        return -(rawVarint32 & 0x1) ^ rawVarint32 >>> 1;
    }

    /**
     * Applies the same zigzag mapping to a 64-bit varint.
     */
    @Override
    public final long readSInt64() throws InvalidMessageException {
        final long rawVarint64 = this.readRawVarint64();
        return -(rawVarint64 & 0x1L) ^ rawVarint64 >>> 1;
    }

    @Override
    public final int readEnum() throws InvalidMessageException {
        return this.readRawVarint32();
    }


    /**
     * Reads a varint length and returns a ByteChunk over that many bytes, then advances past them.
     * A length of 0 returns ByteChunk.EMPTY. A negative length throws negativeSize, and a length
     * past the remaining bytes throws truncatedMessage.
     */
    @Override
    public final ByteChunk readBytes() throws InvalidMessageException {
        final int rawVarint32 = this.readRawVarint32();
        final int n = this.bufferEnd - this.bufferPos;
        final byte[] buffer = this.buffer;
        if (rawVarint32 <= 0 || rawVarint32 > n) {
            if (rawVarint32 == 0) {
                return ByteChunk.EMPTY;
            }
            if (rawVarint32 > 0) {
                final int bufferEnd = this.bufferEnd;
                final int bufferPos = this.bufferPos;
                if (rawVarint32 <= bufferEnd - bufferPos) {
                    int newPos = bufferPos + rawVarint32;
                    final byte[] bytes = Arrays.copyOfRange(buffer, bufferPos, newPos);
                    this.bufferPos = newPos;
                    return new ByteChunk(bytes);
                }
            }
            if (rawVarint32 <= 0) {
                if (rawVarint32 != 0) {
                    throw InvalidMessageException.negativeSize();
                }
                return new ByteChunk(MessageConstants.EMPTY_BYTES);
            } else {
                throw InvalidMessageException.truncatedMessage();
            }
        }
        // ByteChunk.fromRange receives the start position, the length and the backing array.
        final ByteChunk chunk = ByteChunk.fromRange(this.bufferPos, rawVarint32, buffer);
        this.bufferPos += rawVarint32;
        return chunk;
    }
}
