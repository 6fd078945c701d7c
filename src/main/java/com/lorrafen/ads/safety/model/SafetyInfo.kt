package com.lorrafen.ads.safety.model

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.ImpressionId
import unnamed.AdType

/** What the safety checks keep of a shown ad: its impression, format, creative and network. */
interface SafetyInfo {
    val id: ImpressionId
    val adType: AdType
    val creativeId: String
    val network: AdNetwork
}

data class SafetyInfoImpl(
    override val id: ImpressionId,
    override val adType: AdType,
    override val creativeId: String,
    override val network: AdNetwork
) : SafetyInfo
