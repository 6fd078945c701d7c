/*
 * Delivers consent updates to ad network adapters. The constructor keeps only the adapters that
 * have an IAB callback or a boolean callback and orders them with NetworkOrder. It then launches
 * background work that collects the configuration flow and runs a state machine over that list.
 * sendConsent pushes one ConsentUpdate to one adapter through whichever callbacks it has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

public final class ConsentDispatcher {

    public final AppComponents config;
    public final AdUnitSettings executor;
    public final PayloadHolder listener;
    public final StartupTriggerHolder pending;
    /**
     * volatile, so the latest ConsentUpdate written by any thread is visible to readers on other
     * threads without locking.
     */
    public volatile ConsentUpdate consent;

    public ConsentDispatcher(final AppComponents config, final AdUnitSettings executor, final List adapters, final PayloadHolder listener) {
        // getClass() rejects a null executor with NullPointerException before any field is set.
        executor.getClass();
        this.config = config;
        this.executor = executor;
        this.listener = listener;
        this.pending = new StartupTriggerHolder();
        Iterable adapterList = (Iterable) adapters;
        Collection<Object> filtered = (Collection<Object>) new ArrayList<>();
        for (Object element : adapterList) {
            AdNetworkAdapter it = (AdNetworkAdapter) element;
            // Only adapters that can take IAB or boolean consent are kept
            if (it.retryTask != null || it.createAction() != null) {
                filtered.add(element);
            }
        }
        final List allowedAdapters = Strings.sortWith(filtered, new NetworkOrder(this, (byte) 0));
        final ConsentFlow flow = FlowBuilderKt.toFlow((ToFlowMapper) ((ConsentManager2)config.controller.sharedSource).configFlow);
        // The work on the filtered, sorted adapter list is launched on AppDispatchers.BACKGROUND
        // rather than run inline in the constructor.
        CoroutineLauncher.launch(new ChannelLauncher(flow, (SuspendStateMachine) new SuspendStateMachine(allowedAdapters, this, null, (byte) 2), (byte) 3), AppDispatchers.BACKGROUND);
    }

    public final void sendConsent(final AdNetworkAdapter adapter, final ConsentUpdate consent) {
        // In region OTHER an adapter whose isSupported() is false gets nothing; in every other
        // region every adapter passed in is served.
        if (consent.region == ConsentRegion.OTHER && !adapter.isSupported()) {
            final LogChannel channel = AdsConsentModule.ADS_CONSENT;
            if (channel.enabled) {
                channel.logger.log(Level.FINE, "Skip sending consent to " + adapter.network + " in RoW");
            }
        } else {
            // An adapter that has both callbacks gets the IAB form first and then the boolean
            // form.
            final DispatchingFunction iabCallback = adapter.retryTask;
            if (iabCallback != null) {
                final LogChannel channel = AdsConsentModule.ADS_CONSENT;
                if (channel.enabled) {
                    channel.logger.log(Level.CONFIG, "Sending IAB consent to " + adapter.network);
                }
                iabCallback.invoke(consent);
            }
            final BinaryInvoker boolCallback = adapter.createAction();
            if (boolCallback != null) {
                // The grant is looked up by network name, so two adapters with the same name get
                // the same grant or revoke, sent along with the config's current region.
                final boolean isConsented = consent.isGranted(adapter.network.getNetworkName());
                final LogChannel channel = AdsConsentModule.ADS_CONSENT;
                if (channel.enabled) {
                    channel.logger.log(Level.CONFIG, StringUtil.join("Sending bool consent to ", adapter.network.getNetworkName(), ": ", isConsented ? "grant" : "revoke"));
                }
                boolCallback.invoke(isConsented, this.config.getRegion());
            }
        }
    }
}
