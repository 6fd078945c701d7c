/*
 * Acts as a four-argument function that casts its inputs to ExecutionContext, Context,
 * SelectedTextType and LocaleList in that order and returns
 * PlatformSelectionBehaviors_androidKt.b's result. Arguments passed in any other order fail with
 * ClassCastException.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import execution.ExecutionContext;

import functions.Function4;

public final class PlatformSelectionBehaviorFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return PlatformSelectionBehaviors_androidKt.b((ExecutionContext) obj, (Context) obj2, (SelectedTextType) obj3, (LocaleList) obj4);
    }
}
