/*
 * Base for ISDemandOnlyInterstitialListener implementations: each callback is an empty no-op, so
 * subclasses override only the events they handle, and the instance id given at construction stays
 * in a public final field.
 */
package unnamed;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public abstract class AbstractInterstitialListener implements ISDemandOnlyInterstitialListener {
    /**
     * Each callback also receives its own instanceId argument; nothing here compares that argument
     * with this field.
     */
    public final String instanceId;

    public AbstractInterstitialListener(String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {}

    @Override
    public void onInterstitialAdClosed(String instanceId) {}

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {}

    @Override
    public void onInterstitialAdOpened(String instanceId) {}

    @Override
    public void onInterstitialAdReady(String instanceId) {}

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {}
}
