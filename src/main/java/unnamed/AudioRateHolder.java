/*
 * Delegate holding two audio state flags and rateIndex, an index into the four SAMPLE_RATES
 * entries.
 */
package unnamed;

public final class AudioRateHolder extends AbstractDelegate {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean isActive;
    public boolean hasFormat;
    public int rateIndex;

    public AudioRateHolder(Object obj) {
        super(obj);
    }
}
