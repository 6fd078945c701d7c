/*
 * Single-argument callback with two behaviours chosen by kind. Kind 0 passes two captured
 * Function0 values and an incoming TextContextMenuSession to
 * TextFieldSelectionManager_androidKt.a. Any other kind writes a captured string into the incoming
 * MutablePreferences and then tells the captured PreferenceStore about the change.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import prefs.PreferenceStore;

public final class SelectionMenuSessionHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SelectionMenuSessionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManager_androidKt.a((Function0) this.first, (Function0) this.second, (TextContextMenuSession) obj);
            default:
                PreferenceStore store = (PreferenceStore) this.first;
                String value = (String) this.second;
                MutablePreferences mutablePreferences = (MutablePreferences) obj;
                // The value is stored under PreferenceStore.VALUE_KEY before notifying, so
                // notifyChanged receives preferences that already hold it.
                mutablePreferences.set(PreferenceStore.VALUE_KEY, value);
                store.notifyChanged(mutablePreferences, value);
                // This branch has no result of its own, so it returns null.
                return null;
        }
    }
}
