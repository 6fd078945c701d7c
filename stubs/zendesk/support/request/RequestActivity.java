// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support.request;

import android.app.Activity;

import zendesk.support.SupportScreens;

public class RequestActivity extends Activity {
    public static SupportScreens.Builder builder() {
        return new SupportScreens.Builder(RequestActivity.class);
    }
}
