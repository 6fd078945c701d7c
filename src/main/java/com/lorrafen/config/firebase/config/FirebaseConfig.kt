package com.lorrafen.config.firebase.config

/** The firebase_config part of the analytics section: whether Firebase analytics is on. */
interface FirebaseConfig {
    val enabled: Boolean
}

internal data class FirebaseConfigImpl(override val enabled: Boolean) : FirebaseConfig
