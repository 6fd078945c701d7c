/*
 * Holds three optional URL lists that Gson fills from the JSON keys common, landscape and
 * portrait; any list whose key is missing stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

// Cache URLs of a playable creative, common and per orientation.
data class PlayableResources(
    @SerializedName("common")
    val commonUrls: List<String>? = null,

    @SerializedName("landscape")
    val landscapeUrls: List<String>? = null,

    @SerializedName("portrait")
    val portraitUrls: List<String>? = null
) {
    /**
     * The labels printed here differ from the property names, so log text does not match the
     * Kotlin fields.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("PlayableResourcesDto(")
            .append("commonCacheUrls=")
            .append(commonUrls)
            .append(", landscapeCacheUrls=")
            .append(landscapeUrls)
            .append(", portraitCacheUrls=")
            .append(portraitUrls)
            .append(")")
            .toString()
    }
}
