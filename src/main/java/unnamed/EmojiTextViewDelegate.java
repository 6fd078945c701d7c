/*
 * Gates emoji handling for a TextView on EmojiSupport.isReady. When it is ready, each call is
 * forwarded to the EmojiFilterHelper; otherwise filters and transformation methods pass through
 * unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewDelegate extends EmojiHelperBase {
    public final EmojiFilterHelper helper;

    public EmojiTextViewDelegate(TextView textView) {
        this.helper = new EmojiFilterHelper(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setOption(boolean z) {
        // While support is not ready, the option is dropped, not stored.
        if (EmojiSupport.isReady()) {
            this.helper.setOption(z);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        boolean ready = EmojiSupport.isReady();
        EmojiFilterHelper filterHelper = this.helper;
        if (ready) {
            filterHelper.setEnabled(z);
        } else {
            // While support is not ready, only the flag is written on the helper, bypassing its
            // setEnabled, so isEnabled still reports the value.
            filterHelper.enabled = z;
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiSupport.isReady() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        return !EmojiSupport.isReady() ? inputFilterArr : this.helper.wrapFilters(inputFilterArr);
    }
}
