/*
 * Wraps one of two single-argument operations over two captured objects, picked by kind. Kind 0
 * passes a task scope, a clipboard and the incoming AnnotatedString to SelectionContainerKt.l. Any
 * other kind passes a serializer, a saved-state configuration and the incoming Bundle to
 * SerializableSaverKt.a.
 */
package androidx.compose.foundation.text.selection;

import android.os.Bundle;

import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.savedstate.serialization.SavedStateConfiguration;

import async.TaskScope;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function1;

public final class SelectionClipboardSaver implements Function1 {
    public final int kind;
    /**
     * Holds the TaskScope for kind 0 and the KSerializer otherwise; the casts in invoke throw if
     * kind and the captured objects do not match.
     */
    public final Object first;
    public final Object second;

    public SelectionClipboardSaver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.l((TaskScope) this.first, (Clipboard) this.second, (AnnotatedString) obj);
            default:
                return SerializableSaverKt.a((KSerializer) this.first, (SavedStateConfiguration) this.second, (Bundle) obj);
        }
    }
}
