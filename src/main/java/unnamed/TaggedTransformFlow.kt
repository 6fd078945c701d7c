/*
 * Flow that wraps each downstream collector based on the tag. Tags 0, 1 and 2 each pick a distinct
 * collector, and any other tag falls back to an event collector.
 */
package unnamed

class TaggedTransformFlow(
  private val upstream: mh1,
  private val tag: Byte,
) : Flow3 {
  override suspend fun collect(collector: rr3<Any?>) {
    when (this.tag.toInt()) {
      0 -> this.upstream.collect(SwitchFilterCollector(collector, 11.toByte()))
      1 -> this.upstream.collect(ChannelDelegatingCollector(collector, 14.toByte()))
      2 -> this.upstream.collect(EventCollector(collector, 9.toByte()))
      else -> this.upstream.collect(EventCollector(collector, 16.toByte()))
    }
  }
}
