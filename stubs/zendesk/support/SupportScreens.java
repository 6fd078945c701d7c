// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
// The support screens: show starts the screen's activity, which is an empty page here.
package zendesk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zendesk.configurations.Configuration;

public final class SupportScreens {
    private SupportScreens() {
    }

    public static final class Builder {
        private final Class<? extends Activity> screen;

        public Builder(Class<? extends Activity> screen) {
            this.screen = screen;
        }

        public void show(Context context, Configuration... configurations) {
            context.startActivity(new Intent(context, screen));
        }
    }
}
