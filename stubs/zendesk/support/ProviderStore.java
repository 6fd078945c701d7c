// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support;

public final class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
