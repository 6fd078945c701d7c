package unnamed

/** Sends one ETS payload and tells how it went ([EtsSendResult]). */
internal interface EtsSender {
    suspend fun parse(event: EtsPayload): Enum<*>
}
