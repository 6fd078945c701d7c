/*
 * Reads and writes go through the read and write functions given at construction, so one class
 * serves any value type. Writes are saved with apply(), so the disk write happens in the
 * background.
 */
package prefs

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

/** A boolean in SharedPreferences under [key]; [asObservable] emits it now and on every change. */
class PreferenceImpl<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: (SharedPreferences, String) -> T,
    private val write: (SharedPreferences.Editor, String, T) -> Unit,
) : Preference<T> {
    override fun get(): T = read(preferences, key)

    override fun set(value: T) {
        preferences.edit().also { write(it, key, value) }.apply()
    }

    /**
     * Subscribers get the current value first, then the value after each later change of this key.
     * A null value is never emitted, and disposing the subscription unregisters the listener.
     */
    fun asObservable(): Observable<T & Any> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) get()?.let { emitter.onNext(it) }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        get()?.let { emitter.onNext(it) }
    }
}
