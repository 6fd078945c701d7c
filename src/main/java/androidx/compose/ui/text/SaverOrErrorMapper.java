/*
 * A Function1 that forwards its argument to one of two mappers, picked by a kind code fixed in the
 * constructor.
 */
package androidx.compose.ui.text;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o$a;

import kotlin.jvm.functions.Function1;

public final class SaverOrErrorMapper implements Function1 {
    /**
     * 0 passes the argument uncast to SaversKt.k; any other value casts it to c_2 and calls o$a.a.
     */
    public final int kind;

    public SaverOrErrorMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SaversKt.k(obj);
            default:
                return o$a.a((c_2) obj);
        }
    }
}
