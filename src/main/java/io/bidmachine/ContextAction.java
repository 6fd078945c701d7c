/*
 * A zero-argument action whose result depends on the type byte. Type 0 returns the device's last
 * known location, or null. Type 1 resolves the context through ContextResolver. Type 2 obtains a
 * RenderingHelper for that resolved context. Type 3 builds a privacy icon view with a default
 * click listener. Any other type builds a privacy dialog view. The context is held strongly for as
 * long as the action lives.
 */
package io.bidmachine;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;

import io.bidmachine.internal.ContextResolver;
import io.bidmachine.rendering.RenderingHelper;
import io.bidmachine.rendering.internal.view.DefaultClickListener;
import io.bidmachine.rendering.internal.view.privacy.PrivacyDialogView;
import io.bidmachine.rendering.internal.view.privacy.PrivacyIconView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Action;
import unnamed.ComposableLambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class ContextAction extends ComposableLambdaBase implements Action {
    public final byte type;
    public final Context context;

    public ContextAction(Context context, byte type) {
        super(0);
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Location location = null;
                Boolean granted = null;
                try {
                    try {
                        // A result of 0 means granted; if the check itself throws, granted stays
                        // null and the method returns null, the same as a denial.
                        granted = context.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                                android.os.Process.myPid(), android.os.Process.myUid()) == 0;
                    } catch (Throwable th) {
                        // treated as not granted
                    }
                    if (!Intrinsics.areEqual(granted, Boolean.TRUE)) {
                        return location;
                    }
                } catch (Exception e) {
                    return location;
                }

                LocationManager locationManager = null;
                try {
                    try {
                        Object systemService = context.getSystemService("location");
                        // A service of another type is treated as absent instead of failing the
                        // cast.
                        if (!(systemService instanceof LocationManager)) {
                            systemService = null;
                        }
                        locationManager = (LocationManager) systemService;
                    } catch (Throwable th2) {
                        // no location service available
                    }
                    if (locationManager != null) {
                        // On API 34 and above the "fused" provider name is used directly; below
                        // that, getBestProvider with an empty Criteria and enabledOnly false may
                        // name a disabled provider.
                        String best = Build.VERSION.SDK_INT >= 34 ? "fused" : locationManager.getBestProvider(new Criteria(), false);
                        if (best != null) {
                            Location lastKnownLocation = locationManager.getLastKnownLocation(best);
                            if (lastKnownLocation == null) {
                                List<String> allProviders = locationManager.getAllProviders();
                                // With zero or one provider there is no other candidate to try, so
                                // null is returned.
                                if (allProviders.size() <= 1) {
                                    return location;
                                }
                                // fall back to the first other provider that has a last known location
                                Iterator<String> it = allProviders.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        return location;
                                    }
                                    String next = it.next();
                                    // Example: providers [gps, network, passive], best is gps and
                                    // gps has no fix; network is asked next, and if it also has
                                    // none, passive is tried before returning null.
                                    if (next != null && !next.equals(best)) {
                                        lastKnownLocation = locationManager.getLastKnownLocation(next);
                                        if (lastKnownLocation != null) {
                                            break;
                                        }
                                    }
                                }
                            }
                            location = lastKnownLocation;
                        }
                    }
                } catch (Exception e2) {
                    // location stays unknown
                }
                // Still null when there is no manager or no best provider, or when lookup threw,
                // for example a SecurityException from getLastKnownLocation.
                return location;
            }
            case 1:
                return ContextResolver.resolve(this.context);
            case 2:
                AtomicBoolean atomicBoolean = RenderingHelper.initialized;
                // Like case 1, this uses the resolved context rather than the raw one.
                return RenderingHelper.obtain(ContextResolver.resolve(this.context));

            case 3:
                PrivacyIconView iconView = new PrivacyIconView(this.context);
                // Only the icon gets a click listener; the dialog built by the default case is
                // returned as constructed.
                iconView.setOnClickListener(new DefaultClickListener());
                return iconView;
            default:
                return new PrivacyDialogView(this.context);
        }
    }
}
