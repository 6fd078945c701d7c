/*
 * An application class that turns off three library loggers once the base context is attached. In
 * initModules it starts ads and notifications and enables WebView debugging on debuggable builds.
 */
package com.lorrafen.block.puzzle.games;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import com.lorrafen.ads.AdsManager;
import com.lorrafen.ads.internal.log.InternalLog;
import com.lorrafen.ads.log.AdsLog;
import com.lorrafen.modules.ModulesApplication;
import com.lorrafen.modules.log.ModulesLog;
import com.lorrafen.notifications.NotificationsManager;

import java.util.logging.Level;

public class UnityApplication extends ModulesApplication {

    private void disableLibraryLogs() {
        ModulesLog.instance.setLevel(Level.OFF);
        InternalLog.instance.setLevel(Level.OFF);
        AdsLog.instance.setLevel(Level.OFF);
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // This runs after the base context is attached and before the application's onCreate, so
        // these library logs are off from that point.
        disableLibraryLogs();
    }

    @Override
    protected void initModules() {
        AdsManager.init(this);

        // The debuggable flag comes from the manifest, so non-debuggable builds keep WebView
        // debugging off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        NotificationsManager.init(getApplicationContext(), R.drawable.icon_notif, false);
        NotificationsManager.getInstance().setEnabled(true);
    }
}
