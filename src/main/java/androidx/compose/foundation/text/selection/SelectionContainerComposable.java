/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes kind: the Selection constructor sets 0 and
 * routes to SelectionContainerKt.i, and the other sets 1 and routes to f_2.a. Both shapes share
 * the same fields, so what each field means depends on kind. Invoke casts the fields back to the
 * types that constructor accepted.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.e_2;

import core.Invocable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.Function5;

public final class SelectionContainerComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the Selection when kind is 0 and the e_2 value when kind is 1.
     */
    public final Object selection;
    public final Invocable action;
    public final Invocable content;
    /**
     * Passed unchanged as the first of the two trailing integers in both kinds; extraFlags always
     * follows it.
     */
    public final int flags;
    public final int extraFlags;

    public SelectionContainerComposable(Modifier modifier, Selection selection, Function1 function1, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.selection = selection;
        this.action = function1;
        this.content = function2;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Argument order here differs from kind 1: modifier goes first, and flags follow
                // the content lambda.
                Modifier modifier = this.modifier;
                Selection selection = (Selection) this.selection;
                Function1 function1 = (Function1) this.action;
                Function2 function2 = (Function2) this.content;
                return SelectionContainerKt.i(modifier, selection, function1, function2, this.flags, this.extraFlags, (Composer) obj, (Integer) obj2);
            default:
                e_2 vastRenderCore = (e_2) this.selection;
                Function0 factory = (Function0) this.action;
                Function5 function5 = (Function5) this.content;
                // Modifier goes after the three captured objects, matching the order of the second
                // constructor's parameters.
                return f_2.a(vastRenderCore, factory, function5, this.modifier, this.flags, this.extraFlags, (Composer) obj, (Integer) obj2);
        }
    }

    public SelectionContainerComposable(e_2 vastRenderCore, Function0 factory, Function5 function5, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.selection = vastRenderCore;
        this.action = factory;
        this.content = function5;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }
}
