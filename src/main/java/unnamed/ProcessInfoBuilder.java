/*
 * Collects process fields and builds a ProcessDetails only when every required one is present;
 * otherwise it logs which ones are absent and returns null. append and both branches of write copy
 * a byte range into a growable byte array kept in payload, and they use pid as the write position
 * and advance it after each copy. Copying only happens while enabled is true.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ProcessInfoBuilder {
    public static final byte[] startCodeA = new byte[] { 0, 0, 1 };
    public static final byte[] startCodeB = new byte[] { 0, 0, 1 };
    public static final byte[] startCodeC = new byte[] { 0, 0, 1 };
    public final byte kind;
    public int pid;
    public int importance;
    // bit 0: pid, bit 1: importance, bit 2: defaultProcess
    public byte setFlags;
    public Serializable payload;
    public boolean enabled;

    public ProcessInfoBuilder(byte kind) {
        this.kind = kind;
    }

    /**
     * The third argument acts as an end index, not a count: bytes from offset up to length are
     * copied to the buffer at pid, and pid then moves past them.
     */
    public void append(int offset, int length, byte[] data) {
        if (!enabled) {
            return;
        }
        length -= offset;
        byte[] buf = (byte[]) payload;
        var capacity = buf.length;
        var required = pid + length;
        // The buffer grows to twice the needed size. For example, a 10-byte buffer with pid 8 and
        // 4 new bytes gives required 12, so the buffer becomes 24 bytes.
        if (capacity < required) {
            buf = Arrays.copyOf(buf, required * 2);
            payload = buf;
        }
        System.arraycopy(data, offset, buf, pid, length);
        pid += length;
    }
    /**
     * Both kind branches do the same end-index copy as append, with size in the role of the end
     * index.
     */
    public void write(byte[] data, int offset, int size) {
        switch (kind) {
            case 0:
                if (!enabled) {
                    return;
                }
                byte[] buf;
                int cap;
                int required;
                size -= offset;
                buf = (byte[]) payload;
                cap = buf.length;
                required = pid + size;
                if (cap < required) {
                    buf = Arrays.copyOf(buf, required * 2);
                    payload = buf;
                }
                System.arraycopy(data, offset, buf, pid, size);
                pid += size;
                return;
            default:
                if (!enabled) {
                    return;
                }
                size -= offset;
                buf = (byte[]) payload;
                cap = buf.length;
                required = pid + size;
                if (cap < required) {
                    buf = Arrays.copyOf(buf, required * 2);
                    payload = buf;
                }
                System.arraycopy(data, offset, buf, pid, size);
                pid += size;
        }
    }

    public ProcessDetails build() {
        String processName = (String) this.payload;
        // Value 7 means all three flag bits are set; a null processName fails even when they are.
        if (setFlags != 7 || processName == null) {
            // Each absent item is added with a leading space, so missing pid and importance logs
            // the text " pid importance" after the prefix.
            StringBuilder missingPropsBuilder = new StringBuilder();
            processName = (String) this.payload;
            if (processName == null) {
                missingPropsBuilder.append(" processName");
            }
            if ((setFlags & 1) == 0) {
                missingPropsBuilder.append(" pid");
            }
            if ((setFlags & 2) == 0) {
                missingPropsBuilder.append(" importance");
            }
            if ((setFlags & 4) == 0) {
                missingPropsBuilder.append(" defaultProcess");
            }
            ErrorReporter.log(MathUtil.join("Missing required properties:", missingPropsBuilder));
            return null;
        }
        return new ProcessDetails(this.pid, this.importance, processName, this.enabled);
    }
}
