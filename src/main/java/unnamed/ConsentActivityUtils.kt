package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.core.view.WindowCompat
import java.util.logging.Level

/** Light status-bar icons when [light] is true, dark ones when false; null keeps the current look. */
fun setLightStatusBar(activity: Activity, light: Boolean?) {
    if (light == null) return
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !light
}

/** The theme's boolean [attr], or null when the theme does not set it. */
fun resolveBooleanAttribute(context: Context, attr: Int): Boolean? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) {
        return null
    }
    return value.data != 0
}

/** The consent module was not started: the consent screen closes. */
fun finishConsentProcessWithError(activity: Activity) {
    val logger = ConsentLogger.log
    if (logger.enabled) {
        logger.logger.log(Level.SEVERE, "[ConsentActivity] consent is not initialized, closing")
    }
    activity.finish()
}
