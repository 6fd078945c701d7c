/*
 * Combines unrelated roles. As a TextInclusionStrategy it returns
 * TextInclusionStrategy.Companion.c for two rectangles, and as an f_2 it forwards a cast argument
 * to n_2.b. Two static helpers map integer codes 1 to 5, one to the same number and one to a level
 * name.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class RectInclusionStrategy implements TextInclusionStrategy, com.adsurge.adn.n.n_2.f_2 {
    /**
     * Returns 1 through 5 unchanged by walking nested checks: for 3, i3 holds 3 and is returned at
     * once, and for 2 or 4, i2 is set and returned at the shared return. Any other value, such as
     * 0 or 6, reaches throw null, which raises NullPointerException.
     */
    public static int toLineBreakCode(int i) {
        if (i != 1) {
            int i2 = 2;
            if (i != 2) {
                int i3 = 3;
                if (i != 3) {
                    i2 = 4;
                    if (i != 4) {
                        if (i == 5) {
                            return 5;
                        }
                        throw null;
                    }
                } else {
                    return i3;
                }
            }
            return i2;
        }
        return 1;
    }

    /**
     * Maps 1 to debug, 2 to info, 3 to warning, 4 to error and 5 to none. Any other code, such as
     * 0 or 6, returns the four-letter text null, not a null reference.
     */
    public static String toLevelName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? "null" : "none";
                    }
                    return "error";
                }
                return "warning";
            }
            return "info";
        }
        return "debug";
    }

    /**
     * The argument must be a j, or the cast throws ClassCastException.
     */
    @Override // com.adsurge.adn.n.n_2.f_2
    public int a(Object obj) {
        return com.adsurge.adn.n.n_2.b((com.adsurge.adn.n.j) obj);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.c(rect, rect2);
    }
}
