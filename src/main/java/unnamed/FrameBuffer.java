/*
 * Merges several incoming objects of the same base type into this one, up to maxFrames of them and
 * a combined buffer limit, while counting them in frameCount and recording the last timestamp in
 * timestampUs.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zziy;

import java.nio.ByteBuffer;

public final class FrameBuffer extends zziy {
    /**
     * Upper limit on frameCount, checked only after the first frame is in.
     */
    public byte maxFrames;
    public int frameCount;
    public long timestampUs;

    public FrameBuffer(int i) {
        super(i);
    }

    /**
     * Resets frameCount after the superclass reset, so the next appendFrame is again treated as
     * the first.
     */
    @Override
    public final void c() {
        super.c();
        this.frameCount = 0;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }

    public final boolean appendFrame(zziy zziy) {

        // Each of these three flag tests must be false for the incoming object.
        zzguk.a(!zziy.b(1073741824));
        zzguk.a(!zziy.b(268435456));
        zzguk.a(!zziy.b(4));
        // Limits apply only once a frame is held, so the first append is always accepted. Example:
        // with maxFrames 3, the fourth call returns false.
        if (hasFrames()) {
            if (this.frameCount >= this.maxFrames) {
                return false;
            }

            ByteBuffer buffer = zziy.d;
            if (!(buffer == null || this.d == null)) {
                int position = this.d.position();
                int remaining = position + buffer.remaining();

                // An append is refused if the bytes already written plus the incoming remaining
                // bytes would exceed 3072000.
                if (remaining > 3072000) {
                    return false;
                }
            }
        }

        int i = this.frameCount;
        this.frameCount = i + 1;

        // Only the first frame sets e and may set a, so these reflect the start of the batch.
        if (i == 0) {
            this.e = zziy.e;

            if (zziy.b(1)) {
                this.a = 1;
            }
        }

        ByteBuffer buffer2 = zziy.d;
        if (buffer2 != null) {
            int limit = buffer2.remaining();
            // d(limit) is called with the incoming remaining count before put copies the bytes.
            d(limit);
            this.d.put(buffer2);
        }

        // Each accepted append overwrites timestampUs, so it holds the value from the latest
        // frame.
        this.timestampUs = zziy.e;
        return true;
    }
}
