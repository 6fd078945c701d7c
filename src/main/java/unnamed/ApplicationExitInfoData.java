/*
 * Immutable record of one process exit: pid, process name, reason code, importance, pss and rss
 * memory figures, timestamp, an optional trace file path and an optional build-id list. equals and
 * hashCode cover every field, treating traceFile and buildIdMappingForArch as nullable and
 * processName as non-null. toString prints the fields inside braces.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfoData extends ApplicationExitInfoBase {
    /**
     * May be null; equals and hashCode treat null as a value of its own, and toString passes it to
     * StringUtil.appendList along with the closing brace.
     */
    public final List buildIdMappingForArch;
    public final int pid;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;

    public ApplicationExitInfoData(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApplicationExitInfoBase) {
            ApplicationExitInfoData applicationExitInfoData = (ApplicationExitInfoData) ((ApplicationExitInfoBase) o);
            // The primitive fields and the name are compared first; the nullable traceFile and
            // list are checked only when all of those match.
            if (this.pid == applicationExitInfoData.pid && this.processName.equals(applicationExitInfoData.processName) && this.reasonCode == applicationExitInfoData.reasonCode && this.importance == applicationExitInfoData.importance && this.pss == applicationExitInfoData.pss && this.rss == applicationExitInfoData.rss && this.timestamp == applicationExitInfoData.timestamp) {
                String str = this.traceFile;
                if (str == null) {
                    if (applicationExitInfoData.traceFile != null) {
                        return false;
                    }
                } else if (!str.equals(applicationExitInfoData.traceFile)) {
                    return false;
                }
                List list = this.buildIdMappingForArch;
                return list == null ? applicationExitInfoData.buildIdMappingForArch == null : list.equals(applicationExitInfoData.buildIdMappingForArch);
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs one field into the running value and multiplies by 1000003, starting from
        // pid ^ 1000003; for pid 1 that seed is 1000002 before the first multiply.
        int hashCode = (((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003;
        long j = this.pss;
        // Long fields fold to int by XORing their high and low 32 bits, as Long.hashCode does; pss
        // = 2^32 + 5 folds to 1 ^ 5 = 4.
        int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.rss;
        int i2 = (i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        long j3 = this.timestamp;
        int i3 = (i2 ^ ((int) ((j3 >>> 32) ^ j3))) * 1000003;
        String str = this.traceFile;
        // A null traceFile or a null list contributes 0, which matches equals treating two nulls
        // as equal.
        int hashCode2 = (i3 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List list = this.buildIdMappingForArch;
        return hashCode2 ^ (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("ApplicationExitInfo{pid=").append(this.pid).append(", processName=").append(this.processName).append(", reasonCode=").append(this.reasonCode).append(", importance=").append(this.importance).append(", pss=").append(this.pss).append(", rss=").append(this.rss).append(", timestamp=").append(this.timestamp).append(", traceFile=").append(this.traceFile).append(", buildIdMappingForArch=");
        return StringUtil.appendList(append, this.buildIdMappingForArch, "}");
    }
}
