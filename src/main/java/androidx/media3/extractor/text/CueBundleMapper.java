/*
 * Turns each Cue passed to apply into its serializable Bundle form, wherever a generic Mapper is
 * expected.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.text.Cue;

import mapping.Mapper;

public final class CueBundleMapper implements Mapper {
    @Override
    public final Object apply(final Object o) {
        return ((Cue) o).toSerializableBundle();
    }
}
