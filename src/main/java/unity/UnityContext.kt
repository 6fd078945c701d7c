package unity

import android.app.Activity
import com.unity3d.player.UnityPlayer

/** The engine's activity, as the engine's player holds it. */
object UnityContext {
    @JvmStatic
    fun get(): Activity? = UnityPlayer.currentActivity
}
