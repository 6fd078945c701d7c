/*
 * Adds only an empty companion object to ConfigAdapter's behavior.
 */
package com.lorrafen.config.adapters

class ConfigExtendedAdapter<T>(modelClass: Class<T>, keyPath: List<String>) : ConfigAdapter<T>(modelClass, keyPath) {
    companion object {}
}
