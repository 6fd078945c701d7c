package unnamed

/** How an ETS send went: answered (2xx-4xx), or the server could not be reached or failed. */
internal enum class EtsSendResult {
    OK,
    ERROR_SERVER_NOT_AVAILABLE,
}
