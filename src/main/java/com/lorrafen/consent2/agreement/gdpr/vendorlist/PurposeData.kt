package com.lorrafen.consent2.agreement.gdpr.vendorlist

import unnamed.PurposeType

/**
 * A purpose from the vendor list.
 *
 * @property purposeType A type of this purpose.
 * @property purposeId An [Int] - Id of the purpose.
 * @property purposeName A string - a name of the purpose.
 * @property purposeDescription A string - a description of the purpose.
 * @property illustrations A list of strings - a list of purpose illustrations.
 */
data class PurposeData(
    val purposeType: PurposeType,
    val purposeId: Int,
    val purposeName: String,
    val purposeDescription: String,
    val illustrations: List<String>,
) {
    val id: Int get() = purposeId

    val title: String get() = purposeName

    val description: String get() = purposeDescription


    /**
     * Replaces the generated toString with shorter id, name and description labels; illustrations
     * print through the list's own toString.
     */
    override fun toString(): String =
        "PurposeData(purposeType=$purposeType, id=$purposeId, name=$purposeName, " +
            "description=$purposeDescription, illustrations=$illustrations)"
}
