/*
 * Adapts one stored object to five callback contracts: seek-time conversion, progressive extractor
 * creation, lazy value retrieval, dispatcher events and controller resolution. Each method casts
 * the object to the type it expects, so an instance works only through the interface matching what
 * it was built with. Any other method throws ClassCastException when the value is a non-null
 * object of a different type.
 */
package androidx.media3.extractor.flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.adsurge.adn.controller.Controller;
import com.adsurge.adn.controller.ControllerActions;
import com.adsurge.adn.dispatch.Dispatcher;
import com.adsurge.adn.model.Payload;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import batch.BatchSendEventControllerImpl;
import batch.ControllerResolver;

// One wrapped value serving several callback interfaces; each method casts it to the type it needs.
public final class FlacSeekAdapter implements Dispatcher.Listener, BinarySearchSeeker.SeekTimestampConverter, ProgressiveMediaExtractor.Factory, LazyValue, ControllerResolver {

    /**
     * Held as Object because its real type depends on which interface the instance is used
     * through. It is set once and never reassigned.
     */
    public final Object value;

    public FlacSeekAdapter(final Object value) {
        this.value = value;
    }

    @Override
    public long timeUsToTargetTime(final long timeUs) {
        // Converts a seek time in microseconds into a sample number from the stream metadata, so
        // the binary search seeker targets samples rather than time.
        return ((FlacStreamMetadata) this.value).getSampleNumber(timeUs);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        // Passes the stored extractors factory and the player id to the progressive source
        // factory, which builds an extractor for that player.
        return ProgressiveMediaSource.Factory.createExtractor((ExtractorsFactory) value, playerId);
    }

    @Override
    public Object get() {
        // Parses the stored string through the imported static factory on every call, and nothing
        // is cached in this class.
        return BidMachine.fromString((String) value);
    }

    @Override
    public void onEvent(final Object obj) {
        // Casts the event to a payload item and passes it with the stored controller to a static
        // handler.
        ControllerActions.handleItem((Controller) value, (Payload.Item) obj);
    }

    @Override
    public Object resolve(final BatchSendEventControllerImpl batchSendEventControllerImpl) {
        // Returns the stored value uncast and ignores the batch controller argument.
        return value;
    }
}
