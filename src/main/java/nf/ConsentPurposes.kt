package nf

/** The TCF purposes an analytics service needs consent to. */
object ConsentPurposes {
    /** Store or access information on a device (1), measure ad and content performance (7, 8), understand audiences (9), improve services (10). */
    fun defaultPurposes(): Set<Int> = setOf(1, 7, 8, 9, 10)

    /** The game's own event tracking: content measurement, audiences and improving the game (8, 9, 10). */
    fun etsPurposes(): Set<Int> = setOf(8, 9, 10)
}
