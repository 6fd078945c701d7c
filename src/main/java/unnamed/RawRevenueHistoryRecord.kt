/*
 * Holds one revenue history entry, a time and a CPM read by Gson from "time" and "cpm", with value
 * equality over both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class RawRevenueHistoryRecord(
    @SerializedName("time")
    val time: Long,
    @SerializedName("cpm")
    val cpm: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawRevenueHistoryRecord) return false
        if (time != other.time) return false
        // compareTo gives a total order, so NaN equals NaN while 0.0 differs from -0.0, which
        // matches cpm.hashCode.
        if (cpm.compareTo(other.cpm) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + cpm.hashCode()
        return result
    }

    override fun toString(): String {
        return "RawRevenueHistoryRecord(time=$time, cpm=$cpm)"
    }
}
