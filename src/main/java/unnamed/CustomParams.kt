package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The custom parameters registered by the modules, by name. */
class CustomParams {
    @JvmField
    val params: MutableMap<ParamKey, ParamProvider> = ConcurrentHashMap()
}
