/*
 * Gson maps the interstitial cross-promo settings onto this class. Every field is nullable, so a
 * key missing from the JSON stays null rather than taking a default. equals and hashCode compare
 * all seven fields by value, including nulls.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InterstitialCrossPromoConfig {

    @SerializedName("placements")
    val placements: Set<String>? = null

    @SerializedName("impression_n")
    val impressionCount: Int? = null

    @SerializedName("session_n")
    val sessionCount: Int? = null

    @SerializedName("user_cap")
    val userCap: Int? = null

    @SerializedName("impression_delay")
    val impressionDelay: Int? = null

    @SerializedName("impression_every_n")
    val impressionEveryN: Int? = null

    /**
     * Read as an Int, the way the JSON key holds it, not as a Boolean.
     */
    @SerializedName("pass_enable")
    val passEnabled: Int? = null

    /**
     * Fields are compared one by one with Kotlin ==, so two nulls count as equal and the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InterstitialCrossPromoConfig) {
            return false
        }
        if (placements != other.placements) {
            return false
        }
        if (impressionCount != other.impressionCount) {
            return false
        }
        if (sessionCount != other.sessionCount) {
            return false
        }
        if (userCap != other.userCap) {
            return false
        }
        if (impressionDelay != other.impressionDelay) {
            return false
        }
        if (impressionEveryN != other.impressionEveryN) {
            return false
        }
        if (passEnabled != other.passEnabled) {
            return false
        }
        return true
    }

    /**
     * Each null contributes 0. Example: impressionCount 1 with every other field null gives 1
     * multiplied by 31 five times, which is 28629151; with all fields null it is 0.
     */
    override fun hashCode(): Int {
        var result = placements?.hashCode() ?: 0
        result = result * 31 + (impressionCount?.hashCode() ?: 0)
        result = result * 31 + (sessionCount?.hashCode() ?: 0)
        result = result * 31 + (userCap?.hashCode() ?: 0)
        result = result * 31 + (impressionDelay?.hashCode() ?: 0)
        result = result * 31 + (impressionEveryN?.hashCode() ?: 0)
        result = result * 31 + (passEnabled?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed label is InterstitialCrossPromoConfigDto, not the class name, so log searches
     * must use that label.
     */
    override fun toString(): String =
        "InterstitialCrossPromoConfigDto(placements=" + placements +
            ", impressionCount=" + impressionCount +
            ", sessionCount=" + sessionCount +
            ", userCap=" + userCap +
            ", impressionDelay=" + impressionDelay +
            ", impressionEveryN=" + impressionEveryN +
            ", passEnabled=" + passEnabled + ")"
}
