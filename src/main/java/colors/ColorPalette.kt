package colors

import android.graphics.Color

/** The cross-promo screens' two colours: the accent of rings and text, and the dimmed backdrop. */
object ColorPalette {
    @JvmStatic
    fun accentColor(): Int = Color.WHITE

    @JvmStatic
    fun backgroundColor(): Int = Color.argb(128, 0, 0, 0)
}
