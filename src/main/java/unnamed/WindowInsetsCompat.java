/*
 * Wraps platform window insets in an implementation picked by SDK level (34, 30, 29, 28 or older)
 * and passes reads, equality and hashing to that impl. The copy constructor picks an impl that
 * matches the source impl's type where the running SDK allows it, then copies the window data
 * across. createForView wraps the platform insets and, for an attached view, also stores root
 * insets, root view bounds and system UI visibility. withInsets returns a new instance whose
 * system window insets are replaced through an SDK-specific builder.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImpl impl;

    public WindowInsetsCompat(WindowInsetsCompat windowInsets) {
        WindowInsetsImpl impl;
        if (windowInsets != null) {
            WindowInsetsImpl windowInsetsImpl = windowInsets.impl;
            // Branches are tried from the highest SDK level down, and the first one where both the
            // running level and the source impl's type match is used.
            if (Build.VERSION.SDK_INT >= 34 && (windowInsetsImpl instanceof WindowInsetsImpl34)) {
                impl = new WindowInsetsImpl34(this, (WindowInsetsImpl34) windowInsetsImpl);
            } else if (Build.VERSION.SDK_INT >= 30 && (windowInsetsImpl instanceof WindowInsetsImpl30)) {
                impl = new WindowInsetsImpl30(this, (WindowInsetsImpl30) windowInsetsImpl);
            } else if (Build.VERSION.SDK_INT >= 29 && (windowInsetsImpl instanceof WindowInsetsImpl29)) {
                impl = new WindowInsetsImpl29(this, (WindowInsetsImpl29) windowInsetsImpl);
            } else if (Build.VERSION.SDK_INT >= 28 && (windowInsetsImpl instanceof WindowInsetsImpl28)) {
                impl = new WindowInsetsImpl28(this, (WindowInsetsImpl28) windowInsetsImpl);
            } else if (windowInsetsImpl instanceof WindowInsetsImplBase) {
                impl = new WindowInsetsImplBase(this, (WindowInsetsImplBase) windowInsetsImpl);
            } else if (windowInsetsImpl instanceof WindowInsetsImplRoot) {
                impl = new WindowInsetsImplRoot(this, (WindowInsetsImplRoot) windowInsetsImpl);
            } else {
                // A source impl matching none of the known types gets a plain WindowInsetsImpl.
                impl = new WindowInsetsImpl(this);
            }
            this.impl = impl;
            // Copying runs after this.impl is assigned, since the new wrapper is passed as the
            // target.
            windowInsetsImpl.copyWindowDataInto(this);
            return;
        }
        // A null source gives a plain impl with nothing copied.
        this.impl = new WindowInsetsImpl(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        WindowInsetsImpl impl;
        if (Build.VERSION.SDK_INT >= 34) {
            impl = new WindowInsetsImpl34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            impl = new WindowInsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new WindowInsetsImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new WindowInsetsImpl28(this, windowInsets);
        } else {
            impl = new WindowInsetsImplBase(this, windowInsets);
        }
        this.impl = impl;
    }

    public static Insets2 subtractInsets(Insets2 insets, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        // Each side is reduced by its offset and clamped at zero; for example, (10, 20, 0, 5)
        // minus (4, 30, 2, 5) gives (6, 0, 0, 0).
        int left = Math.max(0, insets.left - leftOffset);
        int top = Math.max(0, insets.top - topOffset);
        int right = Math.max(0, insets.right - rightOffset);
        int bottom = Math.max(0, insets.bottom - bottomOffset);
        // If no side changed, for example all offsets 0 with non-negative sides, the original
        // object is returned instead of a new one.
        if (left == insets.left && top == insets.top && right == insets.right && bottom == insets.bottom) {
            return insets;
        }
        return Insets2.of(left, top, right, bottom);
    }

    static {
        // SDK 28 and 29 have no CONSUMED of their own and fall back to the base one.
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = WindowInsetsImpl34.CONSUMED;
        } else if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = WindowInsetsImpl30.CONSUMED;
        } else {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        }
    }

    public static WindowInsetsCompat createForView(View view, WindowInsets insets) {
        // Null platform insets throw NullPointerException before any wrapping.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // A null or detached view gets the wrapper without root insets, root bounds or UI
        // visibility.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap views = ViewHelper.weakViews;
            WindowInsetsCompat rootInsets = ViewInsetsUtils.getRootWindowInsetsCompat(view);
            WindowInsetsImpl windowInsetsImpl = windowInsetsCompat.impl;
            windowInsetsImpl.setRootWindowInsets(rootInsets);
            windowInsetsImpl.copyRootViewBounds(view.getRootView());
            windowInsetsImpl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    public final int getBottom() {
        // All four side getters read the impl's system window insets, not any other inset type.
        return impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) o;
        // Equality is decided by the impls alone, and two null impls count as equal.
        return Objects.equals(this.impl, windowInsets.impl);
    }

    public final WindowInsetsCompat withInsets(int left, int top, int right, int bottom) {
        WindowInsetsBuilderBase windowInsetsBuilderBase;
        // The builder is picked by SDK level, and only its system window insets are set before
        // build.
        if (Build.VERSION.SDK_INT >= 34) {
            windowInsetsBuilderBase = new WindowInsetsBuilder34(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            windowInsetsBuilderBase = new WindowInsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            windowInsetsBuilderBase = new WindowInsetsBuilder29(this);
        } else {
            windowInsetsBuilderBase = new WindowInsetsBuilderBase21(this);
        }
        windowInsetsBuilderBase.setSystemWindowInsets(Insets2.of(left, top, right, bottom));
        return windowInsetsBuilderBase.build();
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // Only a WindowInsetsImplRoot holds platform insets; any other impl gives null.
        if (windowInsetsImpl instanceof WindowInsetsImplRoot) {
            return ((WindowInsetsImplRoot) windowInsetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // A null impl hashes to 0, which matches equals treating two null impls as equal.
        if (windowInsetsImpl == null) {
            return 0;
        }
        return windowInsetsImpl.hashCode();
    }
}
