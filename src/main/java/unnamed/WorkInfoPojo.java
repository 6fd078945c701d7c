/*
 * Builds a value object for one unit of work, with field-wise equality, a hash over all seven
 * fields and text that shows the state by name. The constructor checks only the id and the state;
 * equals and hashCode call methods on output, tags and progress.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Snapshot of a unit of work: its id, state, output, attempt count, generation, tags and progress.
 */
public final class WorkInfoPojo {
    public final String workId;
    public final int state;
    public final aj2 output;
    public final int runAttemptCount;
    public final int generation;
    public final ArrayList tags;
    public final ArrayList progress;

    public WorkInfoPojo(String workId, int state, aj2 output, int runAttemptCount, int generation, ArrayList tags, ArrayList progress) {
        // getClass throws NullPointerException for a null id, and throw null does the same for
        // state 0, so state is always a non-zero code.
        workId.getClass();
        if (state == 0) {
            throw null;
        }
        this.workId = workId;
        this.state = state;
        this.output = output;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.tags = tags;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkInfoPojo)) {
            return false;
        }
        WorkInfoPojo other2 = (WorkInfoPojo) other;
        // The id is compared null-safely, but output, tags and progress are dereferenced, so each
        // must be non-null. Tags and progress compare by ArrayList equality, element by element
        // and in order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.workId, other2.workId) && this.state == other2.state && this.output.equals(other2.output) && this.runAttemptCount == other2.runAttemptCount && this.generation == other2.generation && this.tags.equals(other2.tags) && this.progress.equals(other2.progress);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, hashing state through
        // LogUtils.hashInt and the two counts through StringFormatter.hashCombine. Equal instances
        // give equal hashes.
        return this.progress.hashCode() + ((this.tags.hashCode() + StringFormatter.hashCombine(this.generation, StringFormatter.hashCombine(this.runAttemptCount, (this.output.hashCode() + ((LogUtils.hashInt(this.state) + (this.workId.hashCode() * 31)) * 31)) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.workId;
        // The state is printed by the name from LogUtils2.workStateName rather than as its number.
        String stateName = LogUtils2.workStateName(this.state);
        aj2 data = this.output;
        int attempts = this.runAttemptCount;
        int generation = this.generation;
        ArrayList tagList = this.tags;
        ArrayList progressList = this.progress;
        StringBuilder sb = new StringBuilder();
        sb.append("WorkInfoPojo(id=");
        sb.append(str);
        sb.append(", state=");
        sb.append(stateName);
        sb.append(", output=");
        sb.append(data);
        sb.append(", runAttemptCount=");
        sb.append(attempts);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", tags=");
        sb.append(tagList);
        sb.append(", progress=");
        sb.append(progressList);
        sb.append(")");
        return sb.toString();
    }
}
