/*
 * Extends LinkedHashMap with a public key list that put appends to and that the removals
 * overridden here shrink.
 */
package app.collections

import java.util.ArrayList
import java.util.LinkedHashMap

class OrderedKeyMap<K, V> : LinkedHashMap<K, V>() {
    val orderedKeys = ArrayList<K>()

    override fun put(key: K, value: V): V? {
        orderedKeys += key
        return super.put(key, value)
    }

    override fun remove(key: K): V? {
        orderedKeys -= key
        return super.remove(key)
    }

    override fun remove(key: K, value: V): Boolean {
        val removed = super.remove(key, value)
        // Touch the list only when the map really held that key with that value.
        if (removed) orderedKeys -= key
        return removed
    }

}
