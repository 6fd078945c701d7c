/*
 * Table sized to the Layout.Alignment values in which ALIGN_CENTER's slot holds 1 and all others
 * 0; a NoSuchFieldError leaves every slot 0.
 */
package unnamed;

import android.text.Layout;

/**
 * {@link Layout.Alignment} 枚举序号到 switch 分支的映射
 */
public abstract class LayoutAlignmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Layout.Alignment.values().length];
        try {
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
