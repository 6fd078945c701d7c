package app.suppliers

/**
 * Where the stored region came from; [id] is what is stored.
 */
enum class RegionSource(val id: Int) {
    MANUAL(0),
    SERVER(1);

    companion object {
        fun fromId(id: Int): RegionSource = entries.firstOrNull { it.id == id } ?: MANUAL
    }
}
