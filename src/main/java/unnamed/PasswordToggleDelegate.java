/*
 * Supplies the end icon for a password field: an eye drawable that the constructor can replace, a
 * checkable state that tracks whether the text is masked, and a click listener. The EditText is
 * attached later through setEditText, which refreshes the icon. Both hide methods mask the text by
 * applying PasswordTransformationMethod.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrafen.block.puzzle.games.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    public int iconRes = R.drawable.design_password_eye;
    public final PartnersClickListener clickListener = new PartnersClickListener(this, (byte) 28);

    public PasswordToggleDelegate(EndCompoundLayout endLayout, int iconRes) {
        super(endLayout);
        // An iconRes of 0 keeps the default eye drawable.
        if (iconRes != 0) {
            this.iconRes = iconRes;
        }
    }

    @Override
    public final void onInitialize() {
        refreshIconState();
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isCheckable() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        TextView textView = this.editText;
        // Counts as visible when no EditText is attached yet, or when its transformation is
        // anything other than a password mask.
        return !(textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Refreshes here so the icon's state matches the newly attached field.
        refreshIconState();
    }

    @Override
    public final void maybeHidePassword() {
        // Masks only when the input type is exactly one of these four values. Any other type is
        // left untouched, unlike forceHidePassword, which masks unconditionally.
        if (editText != null && (editText.getInputType() == 16 ||
                editText.getInputType() == 128 || editText.getInputType() == 144 ||
                editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void forceHidePassword() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
