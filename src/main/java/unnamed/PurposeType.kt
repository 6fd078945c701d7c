package unnamed

/** Which section of the vendor list a purpose comes from. */
enum class PurposeType {
    PURPOSE,
    SPECIAL_PURPOSE,
    FEATURE,
}
