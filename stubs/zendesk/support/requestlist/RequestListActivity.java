// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support.requestlist;

import android.app.Activity;

import zendesk.support.SupportScreens;

public class RequestListActivity extends Activity {
    public static SupportScreens.Builder builder() {
        return new SupportScreens.Builder(RequestListActivity.class);
    }
}
