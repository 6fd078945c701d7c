/*
 * Native ad that hands its clickable asset views to a bid native handler for tracking and later
 * unregisters them. trackViews copies the clickable views without two fixed keys, sets this object
 * as the media listener on the first MBMediaView child of the first MediaView it meets, then
 * registers the container and the remaining views with the campaign.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralBidNativeAd extends MintegralNativeAdBase {
    /**
     * Not set by the constructor; while it is null, trackViews and untrackView skip the handler
     * calls.
     */
    public MBBidNativeHandler bidHandler;

    @Override
    public final void trackViews(View container, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        // Copying keeps the caller's map unchanged when the two keys are removed.
        HashMap<String, View> map = new HashMap<>(clickableAssetViews);
        map.remove("3011");
        map.remove("3012");
        // HashMap iteration order is unspecified, so which MediaView counts as first is not fixed.
        ArrayList<View> views = new ArrayList<>(map.values());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof MediaView) {
                ViewGroup group = (MediaView) view;
                // Only the first media view is inspected for an MBMediaView child.
                for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
                    View childAt = group.getChildAt(childIndex);
                    if (childAt instanceof MBMediaView) {
                        ((MBMediaView) childAt).setOnMediaViewListener(this);
                        break;
                    }
                }
                break;
            }
        }
        MBBidNativeHandler handler = this.bidHandler;
        if (handler != null) {
            handler.registerView(container, views, this.campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBBidNativeHandler handler = this.bidHandler;
        if (handler != null) {
            // Unregisters the views collected from the given view, not the list passed at
            // registration.
            handler.unregisterView(view, MintegralNativeAdBase.collectViews(view), this.campaign);
        }
    }

    public MintegralBidNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }
}
