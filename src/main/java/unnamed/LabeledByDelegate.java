/*
 * Accessibility delegate that reports the host view as labelled by the EditText inside
 * textField.textInputLayout.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByDelegate extends View.AccessibilityDelegate {
    public final TextFieldHolder textField;

    public LabeledByDelegate(final TextFieldHolder textField) {
        super();
        this.textField = textField;
    }

    @Override // android.view.View$AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The EditText is looked up on each call, so one attached later is picked up. When there
        // is none, labelledBy stays unset.
        final EditText editText = this.textField.textInputLayout.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
