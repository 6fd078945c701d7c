// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support.guide;

import android.app.Activity;

import zendesk.support.SupportScreens;

public class HelpCenterActivity extends Activity {
    public static SupportScreens.Builder builder() {
        return new SupportScreens.Builder(HelpCenterActivity.class);
    }
}
