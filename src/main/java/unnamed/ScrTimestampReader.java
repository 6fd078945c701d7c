/*
 * Parses a 33-bit timestamp from nine bytes of a buffer, returning -9223372036854775807L whenever
 * the bytes do not fit. That same value is the initial value of the three time fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfm;

public final class ScrTimestampReader {
    public final zzfj timestampAdjuster = new zzfj();
    public long firstSampleTimeUs = -9223372036854775807L;
    public long lastSampleTimeUs = -9223372036854775807L;
    public long pendingSeekTimeUs = -9223372036854775807L;
    public final zzeu scratch = new zzeu();
    public boolean dataWritten = false;
    public boolean keyFrameFound = false;
    public boolean seekPending = false;

    public ScrTimestampReader(byte b) {
    }

    public void writeStreamHeader(zzagi extractorOutput) {
        byte[] header = zzfm.b;
        int length = header.length;
        this.scratch.z(0, header);
        this.dataWritten = true;
        extractorOutput.zzl();
    }

    public static long readScrTimestamp(zzeu timestampBuffer) {
        int startPosition = timestampBuffer.b;
        // When B() reports fewer than nine, the unset value is returned. Otherwise scrBytes is
        // filled through F, and D then receives the position read from b before the fill.
        if (timestampBuffer.B() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        timestampBuffer.F(0, 9, scrBytes);
        timestampBuffer.D(startPosition);
        byte byte0 = scrBytes[0];
        // Fixed bit patterns are required in bytes 0, 2, 4, 5 and 8; any mismatch returns the
        // unset value.
        if ((byte0 & 196) != 68) {
            return -9223372036854775807L;
        }
        byte byte2 = scrBytes[2];
        if ((byte2 & 4) != 4) {
            return -9223372036854775807L;
        }
        byte byte4 = scrBytes[4];
        if ((byte4 & 4) == 4) {
            byte byte5 = scrBytes[5];
            if ((byte5 & 1) != 1) {
                return -9223372036854775807L;
            }
            byte byte8 = scrBytes[8];
            if ((byte8 & 3) != 3) {
                return -9223372036854775807L;
            }
            long first = byte0;
            long second = scrBytes[1];
            long third = byte2;
            // The value is built from 33 bits: 3 from byte 0 at bits 30 to 32 and 2 more at 28 and
            // 29; all of byte 1 at 20 to 27; 5 from byte 2 at 15 to 19 and 2 at 13 and 14; all of
            // byte 3 at 5 to 12; and the top 5 bits of byte 4 at 0 to 4.
            return (third & 3L) << 13 | ((second & 0xffL) << 20 | ((first & 3L) << 28 | (first & 0x38L) >> 3 << 30)
                    | (0xf8L & third) >> 3 << 15) | (scrBytes[3] & 0xffL) << 5 | (byte4 & 0xf8L) >> 3;
        }
        return -9223372036854775807L;
    }

    public static final int readBigEndianInt(int offset, byte[] bytes) {
        // Big-endian read of four bytes at offset. Masking with 255 stops sign extension, so bytes
        // 1, 2, 3, 4 give 0x01020304, and a 0xFF byte adds 255 rather than -1.
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }
}
