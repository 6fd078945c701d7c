/*
 * Builds a revenue analytics event from ad data. It adds the network name, the revenue as a double
 * and the placement, using "unknown" when the placement is null. Then come the ad data's own
 * parameters, and finally any changes made by an optional configurer.
 */
package unnamed;

import android.os.Bundle;

public final class RevenueEventBuilder {
    public final EventTracker adUnit;
    public final PlacementInfo placement;

    public RevenueEventBuilder(EventTracker eventTracker, PlacementInfo placementInfo) {
        this.adUnit = eventTracker;
        this.placement = placementInfo;
    }

    public static AnalyticsEvent buildEvent(String str, AdData adData, Configurer configurer) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(str.toString(), false, false, 8);
        String networkName = adData.network.getNetworkName();
        String str2 = "networkName";
        // putParam takes the value first and the key second.
        analyticsEventBuilder.putParam(networkName, str2);
        double d = adData.revenue;
        Bundle bundle = (Bundle) analyticsEventBuilder.bundle;
        String str3 = "revenue";
        bundle.putDouble(str3, d);
        String str4 = "unknown";
        String str5 = adData.placement;
        String str6 = str5 != null ? str5 : str4;
        analyticsEventBuilder.putParam(str6, "networkPlacement");
        adData.addParams(analyticsEventBuilder);
        // The configurer runs only after every built-in parameter has been added, and it is
        // skipped when null.
        if (configurer != null) {
            configurer.invoke(analyticsEventBuilder);
        }
        return analyticsEventBuilder.build();
    }
}
