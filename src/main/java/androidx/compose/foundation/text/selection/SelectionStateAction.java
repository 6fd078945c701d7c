/*
 * Zero-argument action over two captured objects, chosen by kind. Kind 0 passes a
 * TextFieldSelectionManager and a MutableState to TextFieldSelectionManager_androidKt.k. Any other
 * kind casts the two objects to c_2 and A5 and passes them to c_2.a.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;

import com.inmobi.media.A5;
import com.inmobi.media.c_2;

import kotlin.jvm.functions.Function0;

public final class SelectionStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first, then the two objects in the order the chosen call takes them.
     */
    public SelectionStateAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) this.first, (MutableState) this.second);
            default:
                return c_2.a((c_2) this.first, (A5) this.second);
        }
    }
}
