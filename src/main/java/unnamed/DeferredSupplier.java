/*
 * Zero-argument Action that picks one of many fixed suppliers by the kind byte given at
 * construction. Each invoke runs the chosen branch again, so branches that construct objects
 * return a new one on every call. Kind 13 yields null, and kinds above 28 or below 0 run the
 * default branch, which returns a Boolean from a reflection check. Any throwable raised by a
 * branch is rethrown unchecked through sneakyThrow, so callers can receive checked exceptions
 * without a throws clause.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.chartboost.sdk.internal.Model.openrtb26.Regs;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.inmobi.media.Ol;
import com.inmobi.media.P6;
import com.inmobi.media.Qq;
import com.ironsource.Q7;

import java.lang.reflect.Method;
import java.util.List;

public final class DeferredSupplier implements Action {
    /**
     * Selects the branch in invoke; it is set once and never changed.
     */
    public final byte kind;

    public DeferredSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return Ol.e();
                case 1:
                    return Ol.f();
                case 2:
                    return Ol.g();
                case 3:
                    return Ol.h();
                case 4:
                    return Ol.j();
                case 5:
                    return Ol.k();
                case 6:
                    return P6.a();
                case 7:
                    return P6.c();
                case 8:
                    return P6.e();
                case 9:
                    return P6.b();
                case 10:
                    return P6.d();
                case 11:
                    return P6.f();
                case 12:
                    // Builds and wraps a fresh PathMeasure on every call.
                    return new PathMeasureWrapper(new PathMeasure());
                case 13:
                    return null;
                case 14:
                    return Q7.i();
                case 15:
                    return Q7.h();
                case 16:
                    return Qq.a();
                case 17:
                    return Regs.a();
                case 18:
                    {
                        List list = RewardedImpl.s;
                        return new TaggedValue(DefaultValues.standard, (byte) 5);
                    }
                case 19:
                    return new RippleSettings();
                case 20:
                    {
                        ProvidableValue providableValue = RippleLocals.configuration;
                        // Returns the shared DefaultRipple.instance, so every call gives the same
                        // object.
                        return DefaultRipple.instance;
                    }
                case 21:
                    return BuilderFactory.createDefault();
                case 22:
                    return BuilderFactory.createForContext();
                case 23:
                    return BuilderFactory.createPlain();
                case 24:
                    return BuilderFactory.createBasic();
                case 25:
                    return BuilderFactory.createWithExtension();
                case 26:
                    return BuilderFactory.createDirect();
                case 27:
                    return BuilderFactory.createStandard();
                case 28:
                    return BuilderFactory.createSimple();
                // Negative bytes also land here, since -128 to -1 match no case.
                default:
                    {
                        // The method is looked up by its name "a"
                        Method method = StringProvider.class.getMethod("a", null);
                        // True only when the method passes ReflectionChecks.isUsable and declares
                        // String as its return type. If no public no-argument method of that name
                        // exists, getMethod throws NoSuchMethodException, which the catch passes
                        // on.
                        return ReflectionChecks.isUsable(method) && method.getReturnType().equals(String.class);
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws before returning, so this throw is never reached; the
            // RuntimeException return type only lets the line be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
