/*
 * Seeker subclass that passes every search bound straight to its base, plus a helper that reads
 * 32-bit big-endian integers from byte arrays.
 */
package unnamed;

public final class ChunkParser extends SearchSeekerBase {
    public ChunkParser(TimeConverter converter, PositionSeeker seeker, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int searchRange) {
        super(converter, seeker, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, searchRange);
    }

    /**
     * Needs bytes offset through offset+3 to exist; masking with 255 stops negative bytes from
     * sign-extending. Example: bytes 00 00 01 02 give (1 << 8) | 2 = 258.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }
}
