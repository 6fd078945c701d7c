package com.lorrafen.analytics.fairfax.data.storage.db.entity

/** One row of the FairFax `events` table; params is the event's parameters as JSON text. */
data class EventDbo(val id: Long, val timestamp: Long, val name: String, val params: String)
