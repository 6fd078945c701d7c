package unnamed

/** The Amazon (APS) bid passed into a MAX request; null when there is none. */
fun interface DtbBidProvider {
    suspend fun fetch(): Any?
}

/** The APS bid as the MAX local extra that carries it. */
fun maxLocalExtraOf(bid: Any): Pair<String, Any> = "amazon_ad_response" to bid
