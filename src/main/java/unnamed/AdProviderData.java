/*
 * Immutable record of a single ad provider result in mediation: provider and network, offered cpm,
 * start and end timestamps, a success flag, and optional details such as issue, reused value,
 * custom floor, placement, source, unit and strategy strings. It serves as MediationEventParams by
 * exposing its ad format and mediation id, and it has field-by-field equality, hashing and a
 * readable string for logging.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdProviderData implements MediationEventParams {
    /**
     * Nullable Integer, so a missing value stays distinct from 0; equality and hashing treat null
     * as a value of its own.
     */
    public final Integer reused;
    public final AdNetwork adNetwork;
    public final AdSourceType adProvider;
    public final AdFormat2 adType;
    public final String adUnit;
    public final String adSource;
    public final String issue;
    public final String profileName;
    public final String networkPlacement;
    public final String finalizationReason;
    public final String strategyStatus;
    public final String medId;
    public final String floorSource;
    public final CustomFloorData customFloor;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public final double cpm;
    public final long startTimestamp;
    public final long endTimestamp;
    public final boolean isSuccess;

    public AdProviderData(
        AdSourceType adProvider,
        AdNetwork adNetwork,
        double cpm,
        long startTimestamp,
        long endTimestamp,
        boolean isSuccess,
        String issue,
        Integer reused,
        CustomFloorData customFloor,
        String networkPlacement,
        AdFormat2 adType,
        String medId,
        String adSource,
        String adUnit,
        String floorSource,
        String profileName,
        String strategyStatus,
        String finalizationReason) {

        // Only adProvider and adNetwork must be non-null: getClass() throws NullPointerException
        // for either before any field is set, so no object is returned. Every other reference
        // argument may be null.
        adProvider.getClass();
        adNetwork.getClass();

        this.adProvider = adProvider;
        this.adNetwork = adNetwork;
        this.cpm = cpm;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.isSuccess = isSuccess;
        this.issue = issue;
        this.reused = reused;
        this.customFloor = customFloor;
        this.networkPlacement = networkPlacement;
        this.adType = adType;
        this.medId = medId;
        this.adSource = adSource;
        this.adUnit = adUnit;
        this.floorSource = floorSource;
        this.profileName = profileName;
        this.strategyStatus = strategyStatus;
        this.finalizationReason = finalizationReason;
    }

    /**
     * Ad format for MediationEventParams; it may be null because adType is never checked.
     */
    @Override
    public final AdFormat2 getType() { return this.adType; }
    /**
     * Mediation id for MediationEventParams, taken from medId and possibly null.
     */
    @Override
    public final String getMediationId() { return this.medId; }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only another AdProviderData can be equal, and no subclass can exist because the
            // class is final.
            if (!(obj instanceof AdProviderData)) return false;
            AdProviderData other = (AdProviderData) obj;
            // adProvider and adType are compared by identity and the other references by null-safe
            // Intrinsics.areEqual; the && chain stops at the first mismatch.
            return this.adProvider == other.adProvider &&
                   Intrinsics.areEqual(this.adNetwork, other.adNetwork) &&
                   Double.compare(this.cpm, other.cpm) == 0 &&
                   this.startTimestamp == other.startTimestamp &&
                   this.endTimestamp == other.endTimestamp &&
                   this.isSuccess == other.isSuccess &&
                   Intrinsics.areEqual(this.issue, other.issue) &&
                   Intrinsics.areEqual(this.reused, other.reused) &&
                   Intrinsics.areEqual(this.customFloor, other.customFloor) &&
                   Intrinsics.areEqual(this.networkPlacement, other.networkPlacement) &&
                   this.adType == other.adType &&
                   Intrinsics.areEqual(this.medId, other.medId) &&
                   Intrinsics.areEqual(this.adSource, other.adSource) &&
                   Intrinsics.areEqual(this.adUnit, other.adUnit) &&
                   Intrinsics.areEqual(this.floorSource, other.floorSource) &&
                   Intrinsics.areEqual(this.profileName, other.profileName) &&
                   Intrinsics.areEqual(this.strategyStatus, other.strategyStatus) &&
                   Intrinsics.areEqual(this.finalizationReason, other.finalizationReason);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all eighteen fields that equals compares, in constructor-parameter order,
        // starting from adProvider times 31.
        int result = this.adProvider.hashCode() * 31;
        // The primitive fields are folded in through the helper calls, innermost first: adNetwork
        // with cpm, then startTimestamp, endTimestamp and isSuccess, each with multiplier 31.
        result = HashHelpers.combineHashBoolean(
                ObjectHelpers.combineHashLong(
                        ObjectHelpers.combineHashLong(
                                StringFormatter.combineHashDouble((this.adNetwork.hashCode() + result) * 31, 31, this.cpm),
                                31, this.startTimestamp),
                        31, this.endTimestamp),
                31, this.isSuccess);
        // From here each nullable field adds 0 when null or its own hash otherwise, and the
        // running value is multiplied by 31 before the next; finalizationReason is added last with
        // no trailing multiply.
        result = (result + (this.issue == null ? 0 : this.issue.hashCode())) * 31;
        result = (result + (this.reused == null ? 0 : this.reused.hashCode())) * 31;
        result = (result + (this.customFloor == null ? 0 : this.customFloor.hashCode())) * 31;
        result = (result + (this.networkPlacement == null ? 0 : this.networkPlacement.hashCode())) * 31;
        result = (result + (this.adType == null ? 0 : this.adType.hashCode())) * 31;
        result = (result + (this.medId == null ? 0 : this.medId.hashCode())) * 31;
        result = (result + (this.adSource == null ? 0 : this.adSource.hashCode())) * 31;
        result = (result + (this.adUnit == null ? 0 : this.adUnit.hashCode())) * 31;
        result = (result + (this.floorSource == null ? 0 : this.floorSource.hashCode())) * 31;
        result = (result + (this.profileName == null ? 0 : this.profileName.hashCode())) * 31;
        result = (result + (this.strategyStatus == null ? 0 : this.strategyStatus.hashCode())) * 31;
        return result + (this.finalizationReason == null ? 0 : this.finalizationReason.hashCode());
    }

    @Override
    public String toString() {
        // Produces AdProviderData(adProvider=..., adNetwork=..., ...); fields appended directly
        // print null as "null".
        StringBuilder builder = new StringBuilder("AdProviderData(adProvider=");
        builder.append(this.adProvider);
        builder.append(", adNetwork=");
        builder.append(this.adNetwork);
        builder.append(", cpm=");
        builder.append(this.cpm);
        // The ", endTimestamp=" label is handed to this helper together with startTimestamp, so
        // the next line appends only the end value.
        LogUtils2.appendLongField(builder, ", startTimestamp=", this.startTimestamp, ", endTimestamp=");
        builder.append(this.endTimestamp);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", issue=");
        builder.append(this.issue);
        builder.append(", reused=");
        builder.append(this.reused);
        builder.append(", customFloor=");
        builder.append(this.customFloor);
        builder.append(", networkPlacement=");
        builder.append(this.networkPlacement);
        // adType is printed under the label mType, so log searches must use that name.
        builder.append(", mType=");
        builder.append(this.adType);
        builder.append(", medId=");
        builder.append(this.medId);
        // Each appendFields call passes two label and value pairs for the remaining strings.
        ObjectHelpers.appendFields(builder, ", adSource=", this.adSource, ", adUnit=", this.adUnit);
        ObjectHelpers.appendFields(builder, ", floorSource=", this.floorSource, ", profileName=", this.profileName);
        ObjectHelpers.appendFields(builder, ", strategyStatus=", this.strategyStatus, ", finalizationReason=", this.finalizationReason);
        return builder.append(")").toString();
    }
}
