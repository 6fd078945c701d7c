package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.os.Build;

import com.inmobi.media.Yc;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 type for several deferred values; the kind fixes what value must be, and a
 * mismatched pair fails with ClassCastException.
 */
public final class WebViewSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public WebViewSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public Object invoke() {
        try {
            Object result;
            // kind selects which deferred value this supplier produces from the captured value
            switch (this.kind) {
                case 0:
                    result = WebViewFactory$Bindings.callFactory((Function0) this.value);
                    break;
                case 1:
                    Context context = (Context) this.value;
                    // Android 33 and later use the PackageInfoFlags overload, older versions the
                    // int-flags one; the result is firstInstallTime as a boxed long.
                    result = (Build.VERSION.SDK_INT >= 33 ? context.getPackageManager().getPackageInfo(context.getPackageName(), compat.PackageInfoFlagsCompat.create()) : context.getPackageManager().getPackageInfo(context.getPackageName(), 4096)).firstInstallTime;
                    break;
                case 2:
                    result = androidx.browser.trusted.c_2.a("handleJsCommand - ", (String) this.value);
                    break;
                default:
                    result = Yc.e((Yc) this.value);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as a missing package in case 1, reach the caller unwrapped
            // even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
