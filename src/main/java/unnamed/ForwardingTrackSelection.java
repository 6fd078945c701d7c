/*
 * Wraps a FormatSelection and reports its own TrackGroup in place of the delegate's. Every other
 * call is passed straight to the delegate, including playback, enable state, format and index
 * lookups. Two wrappers are equal when both the delegate and the group are equal.
 */
package unnamed;

public final class ForwardingTrackSelection implements FormatSelection {

    public final FormatSelection delegate;
    public final TrackGroup trackGroup;

    public ForwardingTrackSelection(FormatSelection delegate, TrackGroup trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    @Override
    public final void startPlayback() {
        this.delegate.startPlayback();
    }

    @Override
    public final void stopPlayback() {
        this.delegate.stopPlayback();
    }

    @Override
    public final void setSuppressed(boolean z) {
        this.delegate.setSuppressed(z);
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final void enable() {
        this.delegate.enable();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardingTrackSelection)) {
            return false;
        }
        ForwardingTrackSelection other = (ForwardingTrackSelection) obj;
        // Compares both parts, matching hashCode, which mixes both.
        return this.delegate.equals(other.delegate) && this.trackGroup.equals(other.trackGroup);
    }

    @Override
    public final TrackFormat getFormat(int i) {
        // Indices and formats come from the delegate unchanged; only getTrackGroup answers from
        // this wrapper.
        FormatSelection selection = this.delegate;
        return selection.getFormat(i);
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        FormatSelection selection = this.delegate;
        return selection.getIndexInTrackGroup(i);
    }

    @Override
    public final TrackFormat getSelectedFormat() {
        FormatSelection selection = this.delegate;
        return selection.getSelectedFormat();
    }

    @Override
    public final TrackGroup getTrackGroup() {
        // Returns the group given at construction, not the delegate's.
        return this.trackGroup;
    }

    public final int hashCode() {
        // Example: a group hash of 1 and a delegate hash of 2 give (1 + 527) * 31 + 2 = 16370.
        return this.delegate.hashCode() + ((this.trackGroup.hashCode() + 527) * 31);
    }

    @Override
    public final int indexOf(int i) {
        FormatSelection selection = this.delegate;
        return selection.indexOf(i);
    }

    @Override
    public final int length() {
        FormatSelection selection = this.delegate;
        return selection.length();
    }

    @Override
    public final void onPlaybackSpeed(float f) {
        this.delegate.onPlaybackSpeed(f);
    }
}
