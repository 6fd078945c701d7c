package com.lorrafen.analytics.config

import rd.SegmentConfig
import unnamed.ServerEventsConfig as ServerSideEventsConfig

/** The analytics section of the remote config: server-side events and the segment. */
data class AnalyticsConfig(val serverSideEvents: ServerSideEventsConfig, val segment: SegmentConfig) {
    companion object {
        /** Without an analytics section: server-side events off, no segment. */
        fun default() = AnalyticsConfig(ServerSideEventsConfig(false), SegmentConfig(false))
    }
}
