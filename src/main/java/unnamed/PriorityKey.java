/*
 * Ordering key for a track: the supported-audio-format result is compared first, and the lowest
 * bit of selectionFlags (the default flag) breaks ties.
 */
package unnamed;

public final class PriorityKey implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public PriorityKey(AdConfigSource2 adConfigSource2, int i) {
        this.isDefault = (adConfigSource2.selectionFlags & 1) != 0;
        this.isSupported = AudioTrackSelector.isSupportedAudioFormat(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityKey priorityKey = (PriorityKey) obj;
        return CompareChain.ACTIVE.compare(this.isSupported, priorityKey.isSupported).compare(this.isDefault, priorityKey.isDefault).result();
    }
}
