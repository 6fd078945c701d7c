package unnamed

import android.content.Context

/**
 * A module singleton created on first use: [get] builds it once from [factory] with the
 * application context that the process start stored in [appContext]; a [state] set beforehand is
 * handed out as it is.
 */
open class InstanceHolder {
    @JvmField var factory: Function1<Context, Any>? = null
    @JvmField @Volatile var state: Any? = null

    fun get(): Any = state ?: synchronized(this) {
        state ?: factory!!.invoke(appContext).also { state = it }
    }

    fun getInstance(): Any = get()

    /** As [get], building with [context] when the instance doesn't exist yet. */
    fun getOrCompute(context: Context): Any = state ?: synchronized(this) {
        state ?: factory!!.invoke(context.applicationContext).also { state = it }
    }

    fun getValue(): Any = get()

    companion object {
        @JvmStatic lateinit var appContext: Context
    }
}
