/*
 * Reads a whole input stream into one byte array by filling a queue of growing chunks and then
 * joining them. Chunks start at 128 bytes and grow fourfold while below 4096, then double (128,
 * 512, 2048, 8192, 16384, ...), and the total is capped at 2147483639 bytes. concatChunks removes
 * the chunks in order, copying the first into an array of the final length and filling the rest
 * from later chunks.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteArrayUtils {

    static {
        new ByteStreamsHelper((byte) 0);
    }

    /**
     * The deque must hold the chunks in read order, and i is the number of valid bytes across
     * them. Chunks are removed as they are used. Example: chunks of 128 and 512 with i = 600 give
     * a 600-byte copy of the first chunk, and then 472 bytes of the second are copied in at offset
     * 128.
     */
    public static byte[] concatChunks(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == i) {
            // When the first chunk holds exactly i bytes, it is returned without copying.
            return first;
        }
        int length = i - first.length;
        // An empty stream still leaves one 128-byte chunk in the deque, with i = 0; copyOf with
        // length 0 then yields an empty array, and the loop is skipped because length is negative.
        byte[] copyOf = Arrays.copyOf(first, i);
        while (length > 0) {
            byte[] next = (byte[]) arrayDeque.remove();
            int min = Math.min(length, next.length);
            System.arraycopy(next, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        int max = Math.max(128, Integer.highestOneBit(0) * 2);
        max = Math.min(8192, max);
        int i = 0;
        while (i < 2147483639) {
            int chunkSize = Math.min(max, 2147483639 - i);
            byte[] chunk = new byte[chunkSize];
            arrayDeque.add(chunk);
            int offset = 0;
            // read may return fewer bytes than asked for, so each chunk is filled in a loop until
            // it is full or the stream ends.
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(arrayDeque, i);
                }
                offset += read;
                i += read;
            }
            max = FlowFactory.clampToInt(((long) max) * ((long) (max < 4096 ? 4 : 2)));
        }
        // Once the cap is reached, reading one more byte tells a stream that is exactly full from
        // one that is too large.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }
}
