package unnamed

import entity.EventEntity

/** What the ETS sender posts: one event at once (/v2/track) or a pack of stored ones (/v2/pack). */
internal sealed class EtsPayload {
    abstract val adid: String
}

internal class SingleEventPayload(val record: EventEntity, override val adid: String) : EtsPayload()

internal class EventPackPayload(val records: List<EventEntity>, override val adid: String) : EtsPayload()
