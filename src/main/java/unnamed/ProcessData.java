/*
 * A serializable pair of a process id and a UUID string, with value equality on both fields. The
 * constructor that takes a mask is the deserialization path and requires both fields to be
 * present. The two-argument constructor is the direct path and rejects a null uuid.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

@WithSerializer
public final class ProcessData {
    @NotNull
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();

    public final int pid;

    public final String uuid;

    public ProcessData(int seen, int pid, String uuid) {
        // Both low bits of `seen` must be set. For example, seen 1 or 2 throws through the
        // missing-field helper, with 3 given as the required mask.
        if ((seen & 0x3) != 0x3) {
            PluginExceptions.throwMissingFieldException(
                    seen, 3, ProcessDataSerializer.INSTANCE.getDescriptor()
            );
        }

        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ProcessData == false) return false;

        ProcessData data = (ProcessData) other;

        if (pid != data.pid) return false;
        if (Intrinsics.areEqual(uuid, data.uuid) == false) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(pid);

        // Calls `hashCode` on `uuid` directly, so this relies on neither constructor leaving it
        // null.
        return 31 * result + uuid.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        String prefix = "ProcessData(pid=";
        builder.append(prefix);
        builder.append(pid);
        builder.append(", uuid=");

        return LogUtils2.appendStringChar(builder, uuid, ')');
    }

    public ProcessData(
            int pid,
            String uuid
    ) {
        // A null uuid throws NullPointerException here, before any field is set.
        uuid.getClass();

        this.pid = pid;
        this.uuid = uuid;
    }
}
