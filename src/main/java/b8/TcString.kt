package b8

import java.util.Base64

/**
 * Encodes the IAB TCF v2.2 consent string (`IABTCF_TCString`): the core segment, then the
 * disclosed-vendors segment, each as bits packed into URL-safe Base64 without padding.
 */
object TcString {
    fun encode(
        timeMillis: Long,
        vendorListVersion: Int,
        language: String,
        purposes: Set<Int>,
        vendors: Set<Int>,
        disclosedVendors: Set<Int>,
    ): String {
        // The dates are kept to the day, as TCF v2.2 asks.
        val day = timeMillis - timeMillis % DAY_MILLIS
        val core = Bits()
            .add(2, 6)
            .add(day / 100, 36)
            .add(day / 100, 36)
            .add(TcfStorage.CMP_SDK_ID.toLong(), 12)
            .add(TcfStorage.CMP_SDK_VERSION.toLong(), 12)
            .add(1, 6)
            .letters(language)
            .add(vendorListVersion.coerceAtLeast(0).toLong(), 12)
            .add(TcfStorage.POLICY_VERSION.toLong(), 6)
            .add(1, 1) // service-specific
            .add(0, 1) // standard texts
            .add(0, 12) // special feature opt-ins
            .flags(purposes, 24)
            .add(0, 24) // legitimate-interest purposes
            .add(0, 1) // purpose one treatment
            .letters("AA") // publisher country unknown
            .vendors(vendors)
            .vendors(emptySet())
            .add(0, 12) // publisher restrictions
        val disclosed = Bits().add(1, 3).vendors(disclosedVendors)
        return core.encoded() + "." + disclosed.encoded()
    }

    private class Bits {
        private val bits = StringBuilder()

        fun add(value: Long, size: Int) = apply {
            for (i in size - 1 downTo 0) bits.append(if ((value shr i) and 1L == 1L) '1' else '0')
        }

        /** Bit n (from 1) is set when id n is in [ids]. */
        fun flags(ids: Set<Int>, size: Int) = apply {
            for (id in 1..size) bits.append(if (id in ids) '1' else '0')
        }

        /** Two letters, A = 0. */
        fun letters(code: String) = apply {
            val upper = code.uppercase().takeIf { it.length >= 2 && it[0] in 'A'..'Z' && it[1] in 'A'..'Z' } ?: "EN"
            add((upper[0] - 'A').toLong(), 6).add((upper[1] - 'A').toLong(), 6)
        }

        /** Max vendor id, bit-field encoding, then one bit per vendor id. */
        fun vendors(ids: Set<Int>) = apply {
            val max = ids.maxOrNull() ?: 0
            add(max.toLong(), 16).add(0, 1).flags(ids, max)
        }

        fun encoded(): String {
            val bytes = ByteArray((bits.length + 7) / 8)
            for (i in bits.indices) {
                if (bits[i] == '1') bytes[i / 8] = (bytes[i / 8].toInt() or (0x80 shr (i % 8))).toByte()
            }
            return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        }
    }

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
}
