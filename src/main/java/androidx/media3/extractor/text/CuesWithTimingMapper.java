/*
 * Maps a CuesWithTiming item through CuesWithTimingSubtitle.mapCues so it fits the generic Mapper
 * contract.
 */
package androidx.media3.extractor.text;

import mapping.Mapper;

public final class CuesWithTimingMapper implements Mapper {
    @Override
    public final Object apply(final Object o) {
        return CuesWithTimingSubtitle.mapCues((CuesWithTiming) o);
    }
}
