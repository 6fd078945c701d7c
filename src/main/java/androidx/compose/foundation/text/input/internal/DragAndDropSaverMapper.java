package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragAndDropSaverMapper implements Function1 {
    public final int kind;
    public final Object target;

    public DragAndDropSaverMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 treats target as a Function0 and the argument as a drag event. Otherwise target is
        // a Saver and the argument a MutableState.
        switch (this.kind) {
            case 0:
                return TextFieldDragAndDropNode_androidKt.a((Function0) this.target, (DragAndDropEvent) obj);
            default:
                return SavedStateHandleSaverKt.c((Saver) this.target, (MutableState) obj);
        }
    }
}
