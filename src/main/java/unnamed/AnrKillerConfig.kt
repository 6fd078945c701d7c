/*
 * Holds settings that Gson maps from JSON; each @SerializedName pins the JSON key, so renaming a
 * property leaves the stored format unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AnrKillerConfig(
    @field:SerializedName("isEnabled")
    val isEnabled: Boolean,
    @field:SerializedName("anrBlockTimeoutMs")
    val anrBlockTimeoutMs: Long,
    @field:SerializedName("forceKillLimit")
    val forceKillLimit: Int,
    @field:SerializedName("appRestart")
    val appRestart: Boolean,
    @field:SerializedName("delayMode")
    val delayMode: StartMode
)
