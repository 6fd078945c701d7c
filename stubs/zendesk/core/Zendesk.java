// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
// Holds the account settings that init is given; the SDK counts as initialised once all three are set.
package zendesk.core;

import android.content.Context;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private String url;
    private String appId;
    private String oauthClientId;
    private Identity identity;

    private Zendesk() {
    }

    public void init(Context context, String url, String appId, String oauthClientId) {
        this.url = url;
        this.appId = appId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return url != null && appId != null && oauthClientId != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
