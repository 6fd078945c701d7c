package unnamed

import android.os.Handler
import com.lorrafen.unity.JavaMessageHandler

/**
 * The channel to the engine: UnityPlugin.UnityInit stores the engine's handler and a Handler on
 * the engine's thread; each message is posted there and delivered when it runs.
 */
object UnityMessageDispatcher {
    @JvmField var messageHandler: JavaMessageHandler? = null
    @JvmField var mainHandler: Handler? = null

    /** Before UnityInit there is no Handler, and the message is dropped. */
    @JvmStatic
    fun send(name: String, json: String) {
        mainHandler?.post(HandlerRunnable(0, name, json))
    }
}
