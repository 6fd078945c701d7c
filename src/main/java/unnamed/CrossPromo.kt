package unnamed

/**
 * The cross-promotion that may stand in for an ad. This build holds no cross-promo campaigns, so
 * it is available for no placement.
 */
class CrossPromo {
    fun isAvailable(@Suppress("UNUSED_PARAMETER") placement: String): Boolean = false
}
