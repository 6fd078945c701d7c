package com.lorrafen.config.adapters

class ConfigExtendedAdapter<T> : ConfigAdapter<T>() {
    /**
     * The empty companion lets extension functions be declared on the class itself.
     */
    companion object {}
}
