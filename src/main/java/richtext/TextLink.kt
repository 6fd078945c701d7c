package richtext

import i9.ResourceProvider

/** A link put into a consent text. */
sealed class TextLink {
    abstract fun toHtml(resourceProvider: ResourceProvider): String

    /** Opens the consent screen named by [action]. */
    class Screen(private val textResId: Int, private val action: String) : TextLink() {
        override fun toHtml(resourceProvider: ResourceProvider): String =
            "<a href=\"action://$action\">${resourceProvider.getString(textResId)}</a>"
    }
}
