/*
 * Runs one of two actions chosen by the kind fixed at construction, using the two objects stored
 * with it. Kind 0 passes them as a TransformedTextFieldState and an OutputTransformation to a
 * static helper; any other kind hides a View and then runs an optional callback.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

import androidx.compose.foundation.text.input.OutputTransformation;

import kotlin.jvm.functions.Function0;

import core.Unit;

public final class TransformedStateSupplier implements Function0 {
    public final int kind;
    public final Object view;
    public final Object callback;

    public TransformedStateSupplier(int i, Object view, Object callback) {
        this.kind = i;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.view, (OutputTransformation) this.callback);
            // 8 is View.GONE, so the view stops taking layout space before the callback runs.
            default:
                ((View) this.view).setVisibility(8);
                Function0 factory = (Function0) this.callback;
                // A null callback is skipped; when present, its return value is discarded and Unit
                // is returned either way.
                if (factory != null) {
                    factory.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
