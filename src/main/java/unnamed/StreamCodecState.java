/*
 * Wraps a TrackOutput2 delegate with two SampleBuffers, sized from TaggedView.PREFIX and 4, plus
 * count, position and two flags that start at 0 and false.
 */
package unnamed;

public final class StreamCodecState extends AbstractDelegate {
    public final SampleBuffer bufferA;
    public final SampleBuffer bufferB;
    public int count;
    public int position;
    public boolean flagA;
    public boolean flagB;

    public StreamCodecState(TrackOutput2 delegate) {
        super(delegate);
        this.bufferA = new SampleBuffer(TaggedView.PREFIX);
        this.bufferB = new SampleBuffer(4);
    }
}
