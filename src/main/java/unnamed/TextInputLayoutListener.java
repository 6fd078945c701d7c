/*
 * Moves an EndIconController onto the EditText of a TextInputLayout: it unhooks the previous
 * field, hooks the new one, then lets the current delegate attach and reapplies that delegate.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutListener {
    public final EndIconController controller;

    public TextInputLayoutListener(EndIconController controller) {
        this.controller = controller;
    }

    public final void attachToLayout(TextInputLayout textInputLayout) {
        EndIconController endIconController = this.controller;
        IconTextWatcher textWatcher = endIconController.textWatcher;
        // Re-attaching the same field, including null to null, changes nothing.
        if (endIconController.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView previous = endIconController.editText;
        if (previous != null) {
            previous.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only if it is still the delegate's own, so a listener
            // set elsewhere is kept.
            if (endIconController.editText.getOnFocusChangeListener() == endIconController.currentDelegate().focusChangeListener()) {
                endIconController.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        endIconController.editText = editText;
        // A layout without an EditText leaves editText null, yet the delegate is still told and
        // reapplied.
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
        endIconController.currentDelegate().attachEditText(endIconController.editText);
        endIconController.applyDelegate(endIconController.currentDelegate());
    }
}
