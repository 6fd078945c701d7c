package com.lorrafen.ads.analytics

/** The id of one ad impression. */
data class ImpressionId(val id: String)
