/*
 * Abstract ConstraintLayout base that also implements LayoutContract and defines a default mode
 * constant of zero.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout  extends ConstraintLayout implements LayoutContract{
    protected BaseConstraintLayout() {
        super(null);
    }


    public static final int DEFAULT_MODE = 0;
}
