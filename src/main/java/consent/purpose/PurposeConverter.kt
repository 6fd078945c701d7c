/*
 * Converts a PurposeType to and from its numeric code as text. parse maps non-numeric text such as
 * "abc", or a number that matches no code, to UNKNOWN.
 */
package consent.purpose

import ij.Serialization.ValueConverter

class PurposeConverter : ValueConverter {

    override fun serialize(value: Any?): String {
        return (value as PurposeType).code.toString()
    }

    override fun parse(value: String): PurposeType {
        val data = value.toIntOrNull()
        return PurposeType.values()
            .find { data != null && it.code == data }
            ?: PurposeType.UNKNOWN
    }

}
