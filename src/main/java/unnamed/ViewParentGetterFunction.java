/*
 * Single shared function object that casts its argument to ViewParent and returns that object's
 * parent, throwing ClassCastException for any other type. The constructor arguments describe the
 * getParent method it wraps.
 */
package unnamed;

import android.view.ViewParent;

public final class ViewParentGetterFunction extends t04 implements ValueTransform {
    public static final ViewParentGetterFunction INSTANCE = new ViewParentGetterFunction(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetterFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ViewParent) obj).getParent();
    }
}
