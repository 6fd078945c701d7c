/*
 * A sharing-start policy set by a non-negative replayExpiration in milliseconds. command builds a
 * command flow from the given source: mapLatest with a CommandEmitter bound to this policy, inside
 * a ChannelLauncher, then through FlowUtilsKt.dedupe. equals, hashCode and toString each depend
 * only on replayExpiration.
 */
package unnamed;

public final class WhileSubscribed implements SharingStartPolicy {
    public final long replayExpiration;

    @Override
    public final Flow3 command(SumRingBuffer sumRingBuffer) {
        return FlowUtilsKt.dedupe(new ChannelLauncher(FlowOps.mapLatest(sumRingBuffer, new CommandEmitter(this, null)), new UnityEventCoroutine(2, null, (byte) 23), (byte) 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WhileSubscribed) {
            WhileSubscribed whileSubscribed = (WhileSubscribed) obj;
            if (this.replayExpiration == whileSubscribed.replayExpiration) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0) is 0, so the hash reduces to Long.hashCode(replayExpiration). Policies
        // that are equal therefore share it.
        return Long.hashCode(this.replayExpiration) + (Long.hashCode(0) * 31);
    }

    @Override
    public final String toString() {
        CollectionFactory collectionFactory = new CollectionFactory(2);
        long expiration = this.replayExpiration;
        // Long.MAX_VALUE adds no entry to the text. A value such as 5000 adds
        // replayExpiration=5000ms.
        if (expiration < Long.MAX_VALUE) {
            collectionFactory.add("replayExpiration=" + expiration + "ms");
        }
        return TextBuilders.finish(new StringBuilder("SharingStarted.WhileSubscribed("), Strings.joinToString(ListSupport.build(collectionFactory), null, null, null, null, 63), ')');
    }

    public WhileSubscribed(long replayExpiration) {
        this.replayExpiration = replayExpiration;
        // 0 is accepted. A negative value is passed to ErrorLog.illegalArgument with the value in
        // the message, after the field has already been assigned.
        if (this.replayExpiration < 0) {
            ErrorLog.illegalArgument(StringFormatter.wrap(this.replayExpiration, "replayExpiration(", " ms) cannot be negative"));
            throw null;
        }
    }
}
