/*
 * Declares the contract for loading and holding configuration, on top of ConfigSource. Callers
 * fetch through a suspend call that can override data, attach a holder, toggle it on and off,
 * reset it, and observe changes through a state flow, listeners or subscribers.
 */
package app.config

import com.google.gson.JsonElement
import configholder.ConfigHolder
import configlisteners.ConfigListener
import configstate.ConfigStateFlow
import subscription.Subscriber

internal interface ConfigManager : ConfigSource {

    val state: ConfigStateFlow

    /**
     * Declared to throw IllegalStateException. With the defaults it checks the date, leaves the
     * interval alone and applies no overrides.
     */
    @Throws(IllegalStateException::class)
    suspend fun fetchConfig(checkDate: Boolean = true,
                            adjustInterval: Boolean = false,
                            overrideData: Map<String, JsonElement>? = null): ApiResult<Config>

    fun attachHolder(holder: ConfigHolder)

    fun setEnabled(enabled: Boolean)

    fun applyOverrides(overrideData: Map<String, JsonElement>?)

    fun reset()

    fun addObserver(listener: ConfigListener)

    fun subscribe(callback: Subscriber<Unit>)
}
