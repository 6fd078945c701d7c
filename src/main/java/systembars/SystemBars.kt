package systembars

import android.app.Activity
import androidx.annotation.ColorInt

/**
 * Colors the status bar; null keeps the color that the theme gives.
 */
fun Activity.applyConfig(@ColorInt statusBarColor: Int?) {
    if (statusBarColor != null) {
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarColor
    }
}
