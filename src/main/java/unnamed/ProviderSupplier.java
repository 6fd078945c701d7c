/*
 * Supplies a value chosen by a byte kind fixed at construction, and each invoke runs the matching
 * case. Kinds 0 through 7 call ServiceProvider and 20 through 25 call U. Several other kinds call
 * static methods of Chartboost and InMobi classes, and the rest build or return local values.
 * Cases that construct an object return a new instance on each call, while the INSTANCE and
 * Boolean cases hand back shared ones.
 */
package unnamed;

import com.chartboost.sdk.internal.Model.openrtb26.StructuredUserAgent;
import com.chartboost.sdk.internal.Model.openrtb26.Video;
import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService;
import com.inmobi.media.Sq;
import com.inmobi.media.T9;
import com.inmobi.media.Ti;
import com.inmobi.media.Vj;
import com.ironsource.U;
import com.unity3d.services.core.di.ServiceProvider;

// Returns the value selected by kind.
public final class ProviderSupplier implements Action {
    /**
     * Set once in the constructor; values 0 to 28 have their own cases.
     */
    public final byte kind;

    public ProviderSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Kinds 12 and 26 both return this same unit object.
        NoResult unit = NoResult.INSTANCE;
        switch (kind) {
            case 0:
                Object resultZ0 = ServiceProvider.Z0();
                return resultZ0;
            case 1:
                Object resultK2 = ServiceProvider.K2();
                return resultK2;
            case 2:
                Object resultC = ServiceProvider.C();
                return resultC;
            case 3:
                Object resultL0 = ServiceProvider.L0();
                return resultL0;
            case 4:
                Object resultF2 = ServiceProvider.f2();
                return resultF2;
            case 5:
                Object resultG0 = ServiceProvider.G0();
                return resultG0;
            case 6:
                Object resultG1 = ServiceProvider.G1();
                return resultG1;
            case 7:
                Object resultX0 = ServiceProvider.x0();
                return resultX0;
            case 8:
                // Pairs the string codec for keys with the element codec for values.
                return new MapCodec(StringCodec.INSTANCE, ElementCodec.INSTANCE);
            case 9:
                // The first two corner shapes are rounded by 4.0 and the third by 0.0.
                return new ShapeSet(CornerShapes.rounded(4.0f), CornerShapes.rounded(4.0f), CornerShapes.rounded(0.0f));
            case 10:
                Object sq = Sq.a();
                return sq;
            case 11:
                Object userAgent = StructuredUserAgent.a();
                return userAgent;
            case 12:
                return unit;
            case 13:
                Object t9A = T9.a();
                return t9A;
            case 14:
                Object t9C = T9.c();
                return t9C;
            case 15:
                return DefaultProvider.INSTANCE;
            case 16:
                return FallbackProvider.INSTANCE;
            case 17:
                Object ti = Ti.a();
                return ti;
            case 18:
                return Boolean.TRUE;
            case 19:
                // Built with a null first argument and 16383 as its second on every call.
                return new ProviderOptions(null, 16383);
            case 20:
                return U.l();
            case 21:
                return U.h();
            case 22:
                return U.k();
            case 23:
                return U.i();
            case 24:
                return U.m();
            case 25:
                return U.j();
            case 26:
                return unit;
            case 27:
                Object video = Video.a();
                return video;
            case 28:
                Object downloadService = VideoRepositoryDownloadService.a();
                return downloadService;
            // Any kind not listed above, meaning 29 or higher or any negative byte, falls through
            // to Vj.a().
            default:
                Object vj = Vj.a();
                return vj;
        }
    }
}
