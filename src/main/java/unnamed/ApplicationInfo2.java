/*
 * Immutable-field value object for application state: an execution record, two attribute lists, a
 * background flag, the current process details, a list of process details and a UI orientation.
 * equals, hashCode and toString all read the same seven fields in the same order, so two instances
 * that compare equal also hash alike. toBuilder copies every field into an ApplicationInfoBuilder
 * so a changed copy can be built without touching this instance.
 */
package unnamed;

import java.util.List;

public final class ApplicationInfo2 extends ApplicationInfoBase {
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    /**
     * References are stored as given with no null checks. equals and hashCode call execution
     * directly, so execution must be non-null; every other reference field may be null.
     */
    public ApplicationInfo2(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final ApplicationInfoBuilder toBuilder() {
        ApplicationInfoBuilder builder = new ApplicationInfoBuilder();
        // Plain reference assignment, so the builder and this object share the same list and
        // details instances.
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.currentProcessDetails = this.currentProcessDetails;
        builder.appProcessDetails = this.appProcessDetails;
        builder.uiOrientation = this.uiOrientation;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApplicationInfoBase)) {
            return false;
        }
        ApplicationInfo2 other = (ApplicationInfo2) (ApplicationInfoBase) obj;
        List list;
        Boolean bool;
        ProcessDetails details;
        // Each nullable field counts as equal when both sides are null. Otherwise it uses the
        // field's own equals. Comparison stops at the first mismatch, and uiOrientation is
        // compared by value last.
        return this.execution.equals(other.execution) && ((list = this.customAttributes) == null ? other.customAttributes == null : list.equals(other.customAttributes)) && ((list = this.internalKeys) == null ? other.internalKeys == null : list.equals(other.internalKeys)) && ((bool = this.background) == null ? other.background == null : bool.equals(other.background)) && ((details = this.currentProcessDetails) == null ? other.currentProcessDetails == null : details.equals(other.currentProcessDetails)) && ((list = this.appProcessDetails) == null ? other.appProcessDetails == null : list.equals(other.appProcessDetails)) && this.uiOrientation == other.uiOrientation;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-1000003 and XOR chain, where a null field contributes 0. Example:
        // with all nullable fields null, execution hash h and orientation 0, the result is (h ^
        // 1000003) multiplied by 1000003 six times, wrapping on int overflow.
        int hashCode = ((this.execution.hashCode() ^ 1000003) * 1000003);
        List list = this.customAttributes;
        // Kept at 0 unless appProcessDetails is non-null, so a null list adds nothing at the final
        // XOR.
        int hashCode2 = 0;
        int hashCode3 = (hashCode ^ (list == null ? 0 : list.hashCode())) * 1000003;
        List list2 = this.internalKeys;
        int hashCode4 = (hashCode3 ^ (list2 == null ? 0 : list2.hashCode())) * 1000003;
        Boolean bool = this.background;
        int hashCode5 = (hashCode4 ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
        ProcessDetails details = this.currentProcessDetails;
        int hashCode6 = (hashCode5 ^ (details == null ? 0 : details.hashCode())) * 1000003;
        List list3 = this.appProcessDetails;
        if (list3 != null) {
            hashCode2 = list3.hashCode();
        }
        return ((hashCode6 ^ hashCode2) * 1000003) ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("Application{execution=").append(this.execution).append(", customAttributes=").append(this.customAttributes).append(", internalKeys=");
        builder.append(this.internalKeys).append(", background=").append(this.background).append(", currentProcessDetails=").append(this.currentProcessDetails).append(", appProcessDetails=").append(this.appProcessDetails).append(", uiOrientation=");
        // The helper receives the orientation, the closing brace and the partly built text, and
        // returns the finished string.
        return StringFormatter.appendWithSuffix(this.uiOrientation, "}", builder);
    }

}
