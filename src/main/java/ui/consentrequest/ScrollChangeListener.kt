/*
 * Reacts to NestedScrollView scroll changes by asking the owning fragment to refresh its scroll
 * indicators. owner is typed Any and cast on each call, so it must be a ConsentRequestFragment.
 */
package ui.consentrequest

import androidx.core.widget.NestedScrollView
import app.consent.StateReducer
import ey.q
import jx.b_2

public class ScrollChangeListener(
    private val owner: Any,
) : NestedScrollView.OnScrollChangeListener,
    b_2<q, Any, q> {
    @Override
    public override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ): Unit {
        (owner as ConsentRequestFragment).updateScrollIndicators()
    }

    @Override
    public override fun apply(p0: q, p1: Any): q {
        return (owner as StateReducer).invoke(p0, p1) as q
    }
}
