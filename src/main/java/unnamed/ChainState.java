/*
 * Mutable holder of chain data around one LayoutWidget: anchor widgets on four sides plus center
 * and baseline, per-side chain flags, a widget list with its count, a first index and a weight.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public LayoutWidget topAnchor;
    public LayoutWidget bottomAnchor;
    public ArrayList widgets;
    public int widgetCount;
    public LayoutWidget centerAnchor;
    public LayoutWidget leftAnchor;
    public LayoutWidget rightAnchor;
    public LayoutWidget baselineAnchor;
    public boolean hasTopChain;
    public boolean hasBottomChain;
    public boolean hasLeftChain;
    public boolean hasRightChain;
    public final boolean isFinal;
    public final LayoutWidget widget;
    public int firstIndex;
    public float weight = 0.0f;
    public final boolean wrapMode;

    public ChainState(LayoutWidget layoutWidget, int i, boolean z) {
        this.widget = layoutWidget;
        // Any nonzero int turns wrapMode on; only 0 leaves it off.
        this.wrapMode = i != 0;
        this.isFinal = z;
    }
}
