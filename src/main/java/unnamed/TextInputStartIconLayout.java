/*
 * Horizontal strip at the start of a TextInputLayout that holds an optional start icon button and
 * a prefix text view. The constructor reads styled attributes to set the icon's drawable, tint,
 * size, scale type and description, plus the prefix's appearance and text, then adds both
 * children. setStartIconDrawable shows or hides the icon. A change in icon visibility runs
 * updatePrefixPadding and updateVisibility, which hides the whole strip when neither child is
 * shown and then calls the input layout's s().
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputStartIconLayout extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public final CompatTextView prefixTextView;
    public CharSequence prefixText;
    public boolean suppressed;
    public View.OnLongClickListener startIconLongClickListener;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public TextInputStartIconLayout(TextInputLayout textInputLayout, StyledAttributes typedArray) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts GONE (8); updateVisibility shows the strip only once the icon or the prefix is
        // visible.
        setVisibility(8);
        // Orientation 0 is horizontal, so the icon and prefix sit side by side.
        setOrientation(0);
        // Wraps content in width, matches the parent's height (-1), and uses gravity 8388611,
        // which is Gravity.START.
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching, so it can be configured before it is added at the end of the
        // constructor.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);

        CompatTextView appCompatTextView = new CompatTextView(getContext(), null);
        this.prefixTextView = appCompatTextView;
        // When AttributeValue.isLargeFontScale is true, the icon's end margin is set to zero.
        if (AttributeValue.isLargeFontScale(getContext())) {
            ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Clears any click and long-click listeners on the icon; startIconLongClickListener is
        // still null here, so both setIconClickable calls receive null.
        View.OnLongClickListener onLongClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        BillingAction.setIconClickable(startIconView, onLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        BillingAction.setIconClickable(startIconView, null);
        TypedArray attributes = (TypedArray) typedArray.array;
        if (attributes.hasValue(70)) {
            this.startIconTintList = AttributeValue.getColorStateList(getContext(), typedArray, 70);
        }
        if (attributes.hasValue(71)) {
            this.startIconTintMode = ResponseCloser.parseTintMode(attributes.getInt(71, -1), null);
        }
        // The content description and checkable state are applied only when a drawable attribute
        // is present, and checkable defaults to true.
        if (attributes.hasValue(67)) {
            setStartIconDrawable(typedArray.getDrawable(67));
            if (attributes.hasValue(66)) {
                CharSequence description = attributes.getText(66);
                // The reference comparison skips the setter when the same CharSequence instance is
                // already in place.
                if (startIconView.getContentDescription() != description) {
                    startIconView.setContentDescription(description);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(65, true));
        }
        // The size defaults to the minimum touch-target dimension, and a negative value is
        // rejected with the message below.
        int minSize = attributes.getDimensionPixelSize(68, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (minSize < 0) {
            ErrorLog.fail("startIconSize cannot be less than 0");
            throw null;
        }
        // startIconSize starts at 0, so any positive size is applied on the first run, to both the
        // icon's minimum width and its minimum height.
        if (minSize != this.startIconSize) {
            this.startIconSize = minSize;
            startIconView.setMinimumWidth(minSize);
            startIconView.setMinimumHeight(minSize);
        }
        if (attributes.hasValue(69)) {
            // The converted scale type is both stored in the field and applied to the icon.
            startIconView.setScaleType(startIconScaleType = BillingAction.convertScaleType(attributes.getInt(69, -1)));
        }
        appCompatTextView.setVisibility(8);
        appCompatTextView.setId(R.id.textinput_prefix_text);
        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // Live region 1 is polite, so accessibility services announce changes to the prefix text.
        appCompatTextView.setAccessibilityLiveRegion(1);
        // Uses resource id 0 when the attribute is absent.
        appCompatTextView.setTextAppearance(attributes.getResourceId(61, 0));
        if (attributes.hasValue(62)) {
            appCompatTextView.setTextColor(typedArray.getColorStateList(62));
        }
        CharSequence col = attributes.getText(60);
        // Empty or missing text is stored as null so that updateVisibility treats the prefix as
        // absent; the view still receives the raw text.
        this.prefixText = TextUtils.isEmpty(col) ? null : col;
        appCompatTextView.setText(col);
        // Needed because setStartIconVisible calls updateVisibility only when the icon's
        // visibility actually changes, which may not have happened.
        updateVisibility();
        addView(startIconView);
        addView(appCompatTextView);
    }

    /**
     * Adds the strip's start padding, the icon's measured width plus its end margin when the icon
     * is visible, and the prefix's start padding. For example, padding 0, an icon 48 wide with
     * margin 4, and prefix padding 0 give 52. Needs a measure pass first.
     */
    public final int getTotalWidth() {
        int marginEnd = 0;
        CheckableImageButton checkableImageButton = this.startIconView;
        if (checkableImageButton.getVisibility() == 0) {
            marginEnd = 0 + checkableImageButton.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).getMarginEnd();
        }
        int paddingStart = getPaddingStart() + marginEnd;
        return paddingStart + prefixTextView.getPaddingStart();
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        // A non-null drawable is tinted with the stored tint list and mode and then shown; null
        // hides the icon and removes its listeners and description.
        if (drawable != null) {
            ColorStateList colorStateList = this.startIconTintList;
            PorterDuff.Mode mode = this.startIconTintMode;
            TextInputLayout textInputLayout = this.inputLayout;
            BillingAction.applyIconTint(textInputLayout, checkableImageButton, colorStateList, mode);
            setStartIconVisible(true);
            BillingAction.refreshIconState(textInputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        checkableImageButton.setOnClickListener(null);
        BillingAction.setIconClickable(checkableImageButton, onLongClickListener);
        this.startIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        BillingAction.setIconClickable(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean z) {
        // Does nothing when the icon is already in the requested state, so padding and visibility
        // are recomputed only on a real change.
        if ((this.startIconView.getVisibility() == 0) != z) {
            this.startIconView.setVisibility(z ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        int paddingStart;
        EditText editText = this.inputLayout.editText;
        // Does nothing until the input layout has an edit text.
        if (editText == null) {
            return;
        }
        // A visible icon gives the prefix 0 start padding; otherwise the prefix uses the edit
        // text's start padding. Top and bottom padding copy the edit text's compound padding.
        if (this.startIconView.getVisibility() == 0) {
            paddingStart = 0;
        } else {
            paddingStart = editText.getPaddingStart();
        }
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(paddingStart, compoundPaddingTop, dimensionPixelSize, compoundPaddingBottom);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Padding is recomputed after the base measurement on every measure pass, so it follows
        // the edit text's current padding.
        super.onMeasure(i, i2);
        updatePrefixPadding();
    }

    public final void updateVisibility() {
        int i;
        CheckableImageButton checkableImageButton = this.startIconView;
        // The prefix shows only when text is set and not suppressed. The strip shows when either
        // child is visible, so a hidden icon with no prefix hides the whole strip.
        if (this.prefixText != null && !this.suppressed) {
            i = 0;
        } else {
            i = 8;
        }
        setVisibility((checkableImageButton.getVisibility() == 0 || i == 0) ? 0 : 8);
        this.prefixTextView.setVisibility(i);
        this.inputLayout.s();
    }
}
