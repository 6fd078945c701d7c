/*
 * onConfigure accepts five input encodings and, for four of them, requests output encoding 4 at
 * the same sample rate and channel count. queueInput then reads the input according to the
 * configured encoding and widens each sample into the top bits of an int. writeFloatSample scales
 * that int to a float and writes its raw bits. Each successful call consumes the whole input
 * buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts 24-bit and 32-bit integer PCM audio, little- and big-endian, to float PCM.
 */
public final class PcmFloatEncoder extends BaseAudioProcessor {

    /**
     * Bit pattern of the canonical NaN, used for comparison in writeFloatSample.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final AudioFormat onConfigure(AudioFormat samples) throws UnhandledAudioFormatException {
        int encoding = samples.encoding;
        if (encoding != 21
                && encoding != 1342177280
                && encoding != 22
                && encoding != 1610612736
                && encoding != 4) {
            throw new UnhandledAudioFormatException(samples);
        }
        // Input already in encoding 4 returns NOT_SET instead of a converted format.
        return encoding != 4
                ? new AudioFormat(samples.sampleRate, samples.channelCount, 4)
                : AudioFormat.NOT_SET;
    }

    /**
     * The input must hold whole samples: a trailing partial sample makes the absolute get() reach
     * the limit, which throws IndexOutOfBoundsException.
     */
    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;

        // Encoding of the input format
        int encoding = inputAudioFormat.encoding;

        final ByteBuffer data;
        // This logic resolves the encoded sample, convert it into float and place it into
        // a newly allocated ByteBuffer stored in 'data'.
        switch (encoding) {
            case 21:
                // Three input bytes give one sample and four output bytes, so 6 input bytes give 2
                // samples and an 8-byte output buffer.
                size /= 3;
                data = replaceOutputBuffer(size * 4);
                int index = position;
                while (index < limit) {
                    // Little-endian order puts the first byte lowest, and the shift by 8 places
                    // the 24-bit value in bits 8 to 31 so its sign lands in bit 31; bytes 01 02 03
                    // give 0x03020100.
                    int sample = (buffer.get(index++) & 0xFF) << 8;
                    sample |= (buffer.get(index++) & 0xFF) << 16;
                    sample |= (buffer.get(index++) & 0xFF) << 24;
                    writeFloatSample(sample, data);
                }
                break;
            case 22:
                // Four bytes in and four bytes out, so the output is the same size as the input.
                data = replaceOutputBuffer(size);
                index = position;
                while (index < limit) {
                    int sample = buffer.get(index++) & 0xFF;
                    sample |= (buffer.get(index++) & 0xFF) << 8;
                    sample |= (buffer.get(index++) & 0xFF) << 16;
                    sample |= (buffer.get(index++) & 0xFF) << 24;
                    writeFloatSample(sample, data);
                }
                break;
            case 1342177280:
                // Same size rule as encoding 21: three bytes in, four bytes out.
                data = replaceOutputBuffer((size / 3) * 4);
                index = position;
                while (index < limit) {
                    // Big-endian order sends the first byte to bits 24 to 31; bytes 03 02 01 give
                    // 0x03020100, the same value as the little-endian 01 02 03.
                    int sample = (buffer.get(index++) & 0xFF) << 24;
                    sample |= (buffer.get(index++) & 0xFF) << 16;
                    sample |= (buffer.get(index++) & 0xFF) << 8;
                    writeFloatSample(sample, data);
                }
                break;
            case 1610612736:
                data = replaceOutputBuffer(size);
                index = position;
                while (index < limit) {
                    int sample = (buffer.get(index++) & 0xFF) << 24;
                    sample |= (buffer.get(index++) & 0xFF) << 16;
                    sample |= (buffer.get(index++) & 0xFF) << 8;
                    sample |= buffer.get(index++) & 0xFF;
                    writeFloatSample(sample, data);
                }
                break;
            default:
                // Unsupported encodings are rejected in onConfigure().
                Failures.illegalState();
                // Returning here leaves the input position unchanged and skips the flip.
                return;
        }
        // We used the data from the input buffer - update the position.
        ((Buffer) buffer).position(buffer.limit());
        // Update the output buffer.
        ((Buffer) data).flip();
    }

    public static void writeFloatSample(int sample, ByteBuffer buffer) {
        // The factor maps Integer.MIN_VALUE to -1.0 and 0x40000000 to 0.5, so every 24-bit and
        // 32-bit input lands in the same float range.
        int floatBits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10));
        // NaN is written as 0.
        if (floatBits == NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        // putInt writes the float's bits in the output buffer's byte order.
        buffer.putInt(floatBits);
    }
}
