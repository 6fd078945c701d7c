/*
 * Filters or transforms each emitted value by a numeric mode fixed at construction and passes the
 * result on to the wrapped collector. The emit method is one dispatch on that mode. Some branches
 * gate a value on an equality or emptiness check, some map it to a new value, and the default
 * branch decrypts strings. The only state is the downstream collector and the mode byte. Each
 * branch casts the value to the type it expects, so a value of the wrong type throws from emit
 * instead of being forwarded.
 */
package unnamed

import android.content.Intent
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.coroutines.coroutineContext

/**
 * Filters or maps each value passed to [emit] according to [mode] and forwards the result to [downstream].
 */
class SwitchFilterCollector(
    val downstream: FlowCollector2,
    val mode: Byte,
) : FlowCollector2 {

    // The extra argument is accepted but not used.
    constructor(downstream: FlowCollector2, ignored: Any?, mode: Byte) : this(downstream, mode)

    override suspend fun emit(value: Any?) {
        // The byte is widened to Int, so negative bytes and anything above 28 fall into the else
        // branch.
        when (mode.toInt()) {
            0 -> {
                // Converts a packed size into pixel extents: an unspecified size (both halves NaN) maps to
                // the default, sizes below half a pixel are dropped, non-finite sides stay undefined.
                val packed = (value as OffsetPacked).packed
                // The comparison uses the whole packed long as a sentinel, so the Unspecified case
                // is decided before either half is unpacked.
                val next: OffsetCompanion? = if (packed == 9205357640488583168L) {
                    OffsetCompanion.Unspecified
                } else if (OffsetPacked.unpackX(packed) >= 0.5f && OffsetPacked.unpackY(packed) >= 0.5f) {
                    val x = OffsetPacked.unpackX(packed)
                    val width: Extent = if (!x.isInfinite() && !x.isNaN()) {
                        PixelExtent(Rounding.roundToInt(OffsetPacked.unpackX(packed)))
                    } else {
                        Extents.undefined
                    }
                    val y = OffsetPacked.unpackY(packed)
                    val height: Extent = if (!y.isInfinite() && !y.isNaN()) {
                        PixelExtent(Rounding.roundToInt(OffsetPacked.unpackY(packed)))
                    } else {
                        Extents.undefined
                    }
                    OffsetCompanion(width, height)
                } else {
                    null
                }
                // A null result from either rejecting branch is dropped, not forwarded.
                if (next != null) downstream.emit(next)
            }

            1 -> {
                val policy = value as CodeEvent
                if (policy.code == 101) downstream.emit(policy)
            }
            2 -> {
                if ((value as Number).toInt() == 104) downstream.emit(value)
            }
            3 -> {
                val visible = value as Boolean
                if (!visible) downstream.emit(visible)
            }
            4 -> {
                val visible = value as Boolean
                if (visible) downstream.emit(visible)
            }
            5 -> {
                val visible = value as Boolean
                if (!visible) downstream.emit(visible)
            }
            6 -> {
                val initState = value as InitState
                // Every state except DELAYED passes, including any states added to InitDelayState
                // later.
                if (initState.state != InitDelayState.DELAYED) downstream.emit(initState)
            }
            7 -> {
                val pair = value as ValuePair<*, *>
                // Only the first component is forwarded, converted to Int, and the second is
                // discarded.
                downstream.emit((pair.first as Number).toInt())
            }
            8 -> {
                val triple = value as ValueTriple<*, *, *>
                downstream.emit(TriggerData(triple.first, triple.second, triple.third))
            }
            9 -> {
                if ((value as Number).toInt() == 102) {
                    downstream.emit(value)
                }
            }
            10 -> {
                // Both 101 and 103 pass, while a value such as 102 is dropped.
                if (listOf(101, 103).contains((value as Number).toInt())) {
                    downstream.emit(value)
                }
            }
            11 -> {
                val dataResult = value as MapWithDefault
                // The result is true only when the ETS entry equals true. A missing key or a null
                // entry emits false.
                downstream.emit(dataResult.map[Validatable.ETS] == true)
            }
            12 -> {
                val adResult = value as PreloadRecord
                downstream.emit(adResult.status)
            }
            13 -> {
                val pair = value as ValuePair<*, *>
                val status = pair.first as PreloadStatus
                val code = (pair.second as Number).toInt()
                // The result is true only when the status is preloading and the code is exactly
                // 101. Preloading with code 102 emits false.
                downstream.emit(
                    status.isPreloading && code == 101
                )
            }
            14 -> {
                val intent = value as Intent
                // Intents with any other action are dropped. The original Intent is forwarded
                // unchanged.
                if (intent.action == Intent.ACTION_POWER_CONNECTED || intent.action == Intent.ACTION_POWER_DISCONNECTED) {
                    downstream.emit(value)
                }
            }
            15 -> {
                val intent = value as Intent
                // Unlike mode 14, this mode never drops a value: any action other than power
                // connected, including a null action, emits false.
                downstream.emit(intent.action == Intent.ACTION_POWER_CONNECTED)
            }
            16 -> {
                if ((value as Set<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            17 -> {
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            18 -> {
                // filterNot returns a List even though the input is a Set, and that list is
                // emitted even when every entry was flagged and it is empty.
                val discoveredDevices = (value as Set<*>).filterNot { (it as FlaggedEntry).isFlagged }
                downstream.emit(discoveredDevices)
            }
            19 -> {
                if ((value as Number).toInt() == 101) downstream.emit(value)
            }
            20 -> {
                // The context check runs first, so if it throws, the value never reaches
                // downstream.
                coroutineScope2.ensureContext(coroutineContext)
                downstream.emit(value)
            }
            21 -> {
                if ((value as Number).toInt() == 101) downstream.emit(value)
            }
            22 -> {
                if ((value as CodeEvent).code == 101) downstream.emit(value)
            }
            23 -> {
                if ((value as String).isNotEmpty()) downstream.emit(value)
            }
            24 -> {
                if ((value as OptionalHolder).value != null) downstream.emit(value)
            }
            25 -> {
                // Parses a UTC date-time into epoch milliseconds; null when missing or unparsable.
                val dateString = value as String?
                downstream.emit(
                    runCatching {
                        // A null string makes parse throw, and runCatching turns that into a null
                        // emission. The text must be in ISO local date-time form without an
                        // offset, because UTC is applied afterwards.
                        LocalDateTime.parse(dateString?.trim())
                            .toInstant(ZoneOffset.UTC)
                            .toEpochMilli()
                    }.getOrNull()
                )
            }
            26 -> {
                if (value as Boolean) downstream.emit(value)
            }
            27 -> {
                // Builds the combined constraints from the raw config sections and session values.
                val config = value as CrossPromoConfigDto

                val mainConfig = config.mainConfig
                // Each section is optional, so a missing section passes null through the safe
                // calls, and isEnabled receives false as its first argument.
                val campaignEnabled = ConfigValues.isEnabled(false, mainConfig?.enabled)
                val campaignEntries = ConstraintMappers.main.mapEntries(mainConfig?.entries)
                val campaignConstraints = CampaignConstraints(campaignEntries, campaignEnabled)

                val rewardedConfig = config.rewardedConfig
                val rewardedEntries = ConstraintMappers.rewarded.mapEntries(rewardedConfig?.entries)
                val rewardedEnabled = ConfigValues.isEnabled(false, rewardedConfig?.enabled)
                val rewardedConstraints = RewardedConstraints(
                    rewardedEnabled,
                    ConstraintMapper.primaryOf(rewardedEntries),
                    rewardedEntries
                )

                val interstitialConfig = config.interstitialConfig
                val interstitialEntries = ConstraintMappers.interstitial.mapEntries(interstitialConfig?.entries)
                val interstitialEnabled = ConfigValues.isEnabled(false, interstitialConfig?.enabled)
                val interstitialConstraints = InterstitialConstraints(
                    interstitialEnabled,
                    ConstraintMapper.primaryOf(interstitialEntries),
                    interstitialEntries
                )

                // The parsed result is cast to Number and truncated to Int, and a non-numeric
                // result throws ClassCastException.
                val sessionCount = (ConfigValues.parseNumber(config.sessionCount, null, false, null, 5, 15) as Number).toInt()
                val sessionDuration = (ConfigValues.parseNumber(config.sessionDuration, null, false, null, 0, 15) as Number).toInt()
                // A limit counts as active only when its value is positive. A duration of 0
                // becomes Limit(false, 0).
                val sessionLimits = SessionLimits(
                    Limit(sessionCount > 0, sessionCount),
                    Limit(sessionDuration > 0, sessionDuration)
                )

                downstream.emit(
                    CombinedConstraints(
                        campaignConstraints,
                        rewardedConstraints,
                        interstitialConstraints,
                        sessionLimits
                    )
                )
            }
            28 -> {
                if ((value as String).isUrl()) downstream.emit(value)
            }
            else -> {
                val encoded = value as String
                // An empty string skips decryption and is emitted as an empty string. A null value
                // throws at the cast on the previous line instead.
                val decoded = if (encoded.isEmpty()) "" else RemoteConfigLoader.decrypt(encoded)
                downstream.emit(decoded)
            }
        }
    }
}
