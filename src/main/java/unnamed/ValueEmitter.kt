/*
 * Forwards each collected value to the channel, tagged with this collector's index, then yields so
 * other coroutines can run.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ValueEmitter<T>(
    val channel: SendChannel<EmitPayload>,
    val index: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(
            EmitPayload(
                index,
                value
            )
        )
        yield()
    }
}
