/*
 * Declares a source-retained annotation whose companion holds the lowercase string names of known
 * analytics services.
 */
package com.lorrafen.analytics

import androidx.annotation.Keep

/**
 * Known analytics services names
 */
@Retention(AnnotationRetention.SOURCE)
@Keep
annotation class AnalyticsService {
    /**
     * These are compile-time constants, so their string values are inlined wherever they are used.
     */
    companion object {
        const val ADJUST = "adjust"
        const val CUSTOM = "custom"
        const val ETS = "ets"
        const val FAIRFAX = "fairfax"
        const val FACEBOOK = "facebook"
        const val FIREBASE = "firebase"
    }
}
