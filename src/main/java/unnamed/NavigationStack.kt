package unnamed

/** The names of the consent screens shown, oldest first. */
class NavigationStack {
    val entries: MutableList<String> = mutableListOf()
}
