// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
// The provider store exists once init has been given an initialised Zendesk instance.
package zendesk.support;

import zendesk.core.Zendesk;

public final class Support {
    public static final Support INSTANCE = new Support();

    private ProviderStore providerStore;

    private Support() {
    }

    public void init(Zendesk zendesk) {
        if (zendesk.isInitialized() && providerStore == null) providerStore = new ProviderStore();
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
