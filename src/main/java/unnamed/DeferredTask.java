/*
 * One class carries many deferred actions: the kind byte picks the branch that invoke runs, and
 * source and target are untyped objects cast differently in each branch. A caller must therefore
 * pair each kind with objects of the types that branch casts to. The branches fill device and geo
 * protobuf builders, build log message strings, resolve preference storage, or drive rendering
 * controllers. Branches that only act return o19.a; the others return the built string or object.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.PointF;
import android.location.Location;
import android.view.View;
import android.webkit.ConsoleMessage;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdvertisingDataManager;
import io.bidmachine.DeviceInfo;
import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.Device;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public final class DeferredTask extends ComposableLambdaBase implements Action {
    public final byte kind;
    public final Object target;
    public final Object source;

    /**
     * Fixes kind 4, with the builder as target and the Android context as source.
     */
    public DeferredTask(Context.Device.Builder builder, android.content.Context context) {
        super(0);
        this.kind = 4;
        this.target = builder;
        this.source = context;
    }

    /**
     * The first argument becomes source and the second becomes target.
     */
    public DeferredTask(Object obj, Object obj2, byte b) {
        super(0);
        this.kind = b;
        this.source = obj;
        this.target = obj2;
    }

    // Each kind runs a different deferred action on its source and target.
    @Override
    public final Object invoke() {
        // A kind paired with objects of the wrong types fails with ClassCastException at that
        // branch's cast.
        switch (this.kind) {
            case 0:
                // Appends ".preferences_pb" to the store name, so a store named "settings"
                // resolves "settings.preferences_pb" against the context.
                return StorageFiles.resolve((android.content.Context) this.source,
                        ((PreferencesStore) this.target).name.concat(".preferences_pb"));
            case 1: {
                // Target is the preferences name, opened with mode 0.
                SharedPreferences sharedPreferences = ((android.content.Context) this.source).getSharedPreferences((String) this.target, 0);
                return sharedPreferences;
            }
            case 2:
                return ((io.bidmachine.o) this.source).c.getActionValue() + ". Collected cache params: " + io.bidmachine.util.p.c0((JsonMap) this.target);
            case 3: {
                String str = (String) ((io.bidmachine.a2) this.source).n.a;
                // A null or blank identifier leaves the builder unset.
                if (str != null) {
                    Device.Builder b = (Device.Builder) this.target;
                    if (!StringChecks.isBlank(str)) {
                        b.setIfv(str);
                    }
                    new ArrayList<>();
                }
                return o19.a;
            }
            case 4: {
                Context.Device.Builder builder = (Context.Device.Builder) this.target;
                // lmt is true only when advertising data exists and limit-ad-tracking is enabled;
                // null data gives false.
                builder.setIfa(io.bidmachine.w.a((android.content.Context) this.source));
                AdvertisingDataManager.AdvertisingData advertisingData = io.bidmachine.w.d;
                builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled());
                return o19.a;
            }
            case 5: {
                Context.Device.Builder builder = (Context.Device.Builder) this.target;
                DeviceInfo deviceInfo = (DeviceInfo) this.source;
                String phoneMCCMNC = deviceInfo.getPhoneMCCMNC();
                // Carrier code and carrier name are each set only when non-null and not blank,
                // independently of each other.
                if (phoneMCCMNC != null) {
                    if (!StringChecks.isBlank(phoneMCCMNC)) {
                        builder.setMccmnc(phoneMCCMNC);
                    }
                    new ArrayList<>();
                }
                String phoneCarrier = deviceInfo.getPhoneCarrier();
                if (phoneCarrier != null) {
                    if (!StringChecks.isBlank(phoneCarrier)) {
                        builder.setCarrier(phoneCarrier);
                    }
                    new ArrayList<>();
                }
                return o19.a;
            }
            case 6: {
                String distribution = String.valueOf((io.bidmachine.iab.utils.j) this.source);
                PointF point = (PointF) this.target;
                // Example: point (0.5, 0.25) ends in "normalized=(0.5, 0.25)".
                return "SimulateClick: distribution=" + distribution + ", normalized=(" + point.x + ", " + point.y + ")";
            }
            case 7: {
                ConsoleMessage consoleMessage = (ConsoleMessage) this.target;
                String sourceId = (String) this.source;
                String location = sourceId != null && sourceId.length() != 0 ? " at ".concat(sourceId) : "";
                return consoleMessage.message() + location + ":" + consoleMessage.lineNumber();
            }
            case 8: {
                Location location = (Location) ((io.bidmachine.u0) this.source).invoke();
                // With no location the builder is untouched. Latitude and longitude are narrowed
                // to float, and accuracy is truncated to int.
                if (location != null) {
                    Context.Geo.Builder geo = (Context.Geo.Builder) this.target;
                    geo.setLat((float) location.getLatitude());
                    geo.setLon((float) location.getLongitude());
                    geo.setAccur((int) location.getAccuracy());
                    geo.setLastfix(location.getTime());
                }
                return o19.a;
            }
            case 9: {
                Context.Geo.Builder geo = (Context.Geo.Builder) this.target;
                TargetingParams.Data data = (TargetingParams.Data) this.source;
                String city = data.getCity();
                // Each field is set only when present. Device location supplies latitude and
                // longitude only, with no accuracy or fix time as in kind 8.
                if (city != null) {
                    geo.setCity(city);
                }
                String zip = data.getZip();
                if (zip != null) {
                    geo.setZip(zip);
                }
                Location deviceLocation = data.getDeviceLocation();
                if (deviceLocation != null) {
                    geo.setLat((float) deviceLocation.getLatitude());
                    geo.setLon((float) deviceLocation.getLongitude());
                }
                return o19.a;
            }
            case 10: {
                Object[] args = new Object[1];
                io.bidmachine.rendering.internal.controller.c0 phaseController = (io.bidmachine.rendering.internal.controller.c0) this.source;
                args[0] = phaseController;
                // Calls o(true) on the phase controller before logging it, then removes it from
                // the controller's f collection and passes it to f.
                phaseController.o(true);
                io.bidmachine.rendering.internal.controller.d adController = (io.bidmachine.rendering.internal.controller.d) this.target;
                io.bidmachine.media3.common.audio.c.c(adController.c_3, "removeAndDestroyAdPhaseController (%s)", false, args);
                adController.f.remove(phaseController);
                adController.f(phaseController);
                return o19.a;
            }
            case 11: {
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) ((io.bidmachine.rendering.internal.controller.d) this.source).b.b
                        .get();
                // When b.b.get() yields a view, it receives the timeout error and a() is called;
                // the target is invoked either way.
                if (adView != null) {
                    adView.d(new io.bidmachine.util.e("Ad loading timeout after display"));
                    adView.a();
                }
                ((io.bidmachine.rendering.internal.event.e) this.target).invoke();
                return o19.a;
            }
            case 12: {
                io.bidmachine.rendering.internal.view.n placeholder = (io.bidmachine.rendering.internal.view.n) this.source;
                // o(true) on the placeholder's c runs first. Logging and the scheduled view.c task
                // happen only when a view is available.
                placeholder.c.o(true);
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) ((io.bidmachine.rendering.internal.controller.d) this.target).b.b
                        .get();
                if (adView != null) {
                    io.bidmachine.media3.common.audio.c.c(adView.c_3, "removePlaceholder (%s)", false, placeholder);
                    io.bidmachine.util.n.a(new io.bidmachine.rendering.ad.view.c(placeholder, (byte) 0));
                }
                return o19.a;
            }
            case 13: {
                io.bidmachine.rendering.internal.controller.c0 phaseController = (io.bidmachine.rendering.internal.controller.c0) this.source;
                // Throws NullPointerException when the phase controller's e is null.
                return new io.bidmachine.rendering.internal.q(phaseController.a,
                        Objects.requireNonNull(phaseController.e), (io.bidmachine.rendering.d) phaseController.f.getValue(),
                        (io.bidmachine.rendering.model.d) this.target);
            }
            case 14: {
                // The referenced view may already be cleared, so Y is applied only to a live view,
                // while the target is invoked regardless.
                View view = (View) ((WeakReference<?>) this.source).get();
                if (view != null) {
                    io.bidmachine.util.p.Y(view);
                }
                ((io.bidmachine.t0) this.target).invoke();
                return o19.a;
            }
            case 15:
                // Builds a log line from the target name and the holder's lockVisibility flag.
                return "target - " + (String) this.source + ", lockVisibility - " + ((ResultHolder) this.target).lockVisibility;
            case 16:
                ((ModelListener) this.source).invoke((io.bidmachine.rendering.model.p0) this.target);
                return o19.a;
            case 17:
                ((xi1) this.source).resumeWith((View) this.target);
                return o19.a;
            case 18:
                // Log line built from the file's name and the holder's string form.
                return "Hold media file " + ((File) this.source).getName() + ", holder: " + this.target;
            default:
                // Every kind not matched above, including 19 and negative bytes, builds this
                // download-failure message from the source error's message and the target string.
                return "Download failed (" + ((io.bidmachine.util.network.a) this.source).a.getMessage() + "): " + (String) this.target;
        }
    }
}
