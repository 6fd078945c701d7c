package agate

import android.content.SharedPreferences
import app.suppliers.AGateConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import range.RangeConfig

/** What the age gate asks of the app, most restrictive first; [level] is what the server sends. */
enum class AgateMode(val level: Int) {
    BLOCKED(0),
    NPA(1),
    BASIC(2);

    companion object {
        fun fromLevel(level: Int?): AgateMode? = entries.firstOrNull { it.level == level }
    }
}

/** The gate as stored: on or off, and the mode it gives ([blockConsent]). */
data class AgateSnapshot(val enabled: Boolean, val blockConsent: AgateMode)

/** What reaches the gate: the server's gate config (`X-Easy-Agate`, `X-Easy-A-Range`). */
sealed class AgateEvent {
    data class AppliesReceived(val payload: AGateConfig) : AgateEvent()
}

/**
 * The age gate. The server turns it on with a range table, "threshold:level;...;defaultLevel":
 * an age up to a threshold gets that level's mode, and a user whose age is not known gets the
 * default mode. A default mode never lifts a BLOCKED or NPA mode already in force; turning the
 * gate off resets it to BASIC.
 */
class AgateState(private val preferences: SharedPreferences) {
    private val snapshots = MutableStateFlow(
        AgateSnapshot(
            preferences.getBoolean("enabled", false),
            AgateMode.fromLevel(preferences.getInt("mode", AgateMode.BASIC.level)) ?: AgateMode.BASIC,
        )
    )
    val state: StateFlow<AgateSnapshot> get() = snapshots

    fun handle(event: AgateEvent) {
        when (event) {
            is AgateEvent.AppliesReceived -> updateConfig(event.payload)
        }
    }

    private fun updateConfig(config: AGateConfig) {
        if (!config.isEnabled) {
            save(AgateSnapshot(false, AgateMode.BASIC))
            return
        }
        val current = snapshots.value.blockConsent
        val mode = if (current == AgateMode.BLOCKED || current == AgateMode.NPA) minOf(current, defaultMode(config.rangeConfig)) else defaultMode(config.rangeConfig)
        save(AgateSnapshot(true, mode))
    }

    private fun save(snapshot: AgateSnapshot) {
        preferences.edit().putBoolean("enabled", snapshot.enabled).putInt("mode", snapshot.blockConsent.level).commit()
        snapshots.value = snapshot
    }

    /** The last group that is a lone number is the default level; BASIC when there is none. */
    private fun defaultMode(ranges: RangeConfig): AgateMode =
        AgateMode.fromLevel(ranges.groups.lastOrNull()?.takeIf { it.size == 1 }?.first()) ?: AgateMode.BASIC
}

/** The gate counts only while the server has it on. */
fun AgateState.isValid(): Boolean = state.value.enabled

object AgateRules {
    /** The block stands while the gate's mode is BLOCKED. */
    fun allowsBlock(mode: AgateMode): Boolean = mode == AgateMode.BLOCKED
}
