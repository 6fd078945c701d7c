/*
 * Routes four unrelated callbacks through one stored target: parsed subtitle cues, an activity
 * result, dispatcher events and a lazily built status message. Each method casts the target to the
 * type it needs, so only the method matching the target's real type runs without a
 * ClassCastException.
 */
package androidx.media3.extractor.text;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.motion.StringConcat;
import androidx.media3.common.util.Consumer;

import com.adsurge.adn.controller.Controller;
import com.adsurge.adn.controller.ControllerActions;
import com.adsurge.adn.dispatch.Dispatcher;
import com.adsurge.adn.model.Payload;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import io.bidmachine.NetworkAdapter;
import io.bidmachine.utils.lazy.LazyValue;

// One wrapped target serving several callback interfaces; each method casts it to the type it needs.
public final class SubtitleCuesConsumer implements ActivityResultCallback, Dispatcher.Listener, LazyValue, Consumer {

    public final Object target;

    public SubtitleCuesConsumer(final Object target) {
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        // Hands each parsed batch of timed cues back to the stored subtitle extractor.
        SubtitleExtractor.onCuesParsed((SubtitleExtractor) target, (CuesWithTiming) o);
    }

    @Override
    public void onActivityResult(final Object o) {
        // Forwards the result to the stored activity's static result handler.
        MraidActivity.onResult((MraidActivity) target, (ActivityResult) o);
    }

    @Override
    public void onEvent(final Object o) {
        // Casts the event to a payload item before passing it on with the stored controller.
        ControllerActions.processItem((Controller) target, (Payload.Item) o);
    }

    @Override
    public Object get() {
        NetworkAdapter adapter = (NetworkAdapter) target;
        // Builds the message from the adapter's network SDK version and its own adapter version,
        // for example "Initialization completed: X, Y". Both versions are queried again on every
        // call.
        return StringConcat.concat("Initialization completed: ", adapter.obtainNetworkSdkVersion(), ", ", adapter.getAdapterVersion());
    }
}
