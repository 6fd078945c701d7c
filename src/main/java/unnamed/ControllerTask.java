/*
 * Runnable that carries out one deferred action on a controls layout, picked by a kind byte. The
 * actions are resetting the layout, applying minimal mode to the time bar and buttons, and
 * refitting controls between a primary and an overflow row. Others start the show or fade-in
 * animation, or start the timeout animation and re-schedule the timeout task. The task holds only
 * the layout and the kind; every view, animator and flag it touches belongs to the layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.block.puzzle.games.R;

import java.util.ArrayList;

public final class ControllerTask implements Runnable {
  /**
   * 0 resets, 1 to 5 select the branches below, and any other value calls runAction(2).
   */
  public final byte kind;
  public final ControlsLayout target;

  public ControllerTask(ControlsLayout paramControlsLayout, byte paramByte) {
    this.kind = paramByte;
    this.target = paramControlsLayout;
  }

  public final void run() {
    byte b1 = this.kind;
    ControlsLayout controlsLayout = this.target;
    switch (b1) {
      default:
        controlsLayout.runAction(2);
        return;
      case 5:
        controlsLayout.timeoutAnimator.start();
        controlsLayout.scheduleAction(2000L, (ControllerTask) controlsLayout.timeoutTask);
        return;
      case 4:
        controlsLayout.fadeIn.start();
        return;
      case 3:
        controlsLayout.showAnimator.start();
        return;
      case 2:
        // Moves controls between the two rows so that they fit the available width.
        ValueAnimator valueAnimator = controlsLayout.slideAnimator;
        View view1 = controlsLayout.extraView;
        View view2 = (ControlsRootView) controlsLayout.root;
        ViewGroup viewGroup2 = controlsLayout.primaryRow;
        ViewGroup viewGroup1 = controlsLayout.overflowRow;
        if (viewGroup1 == null || viewGroup2 == null)
          return; 
        int j = view2.getWidth() - view2.getPaddingLeft() - view2.getPaddingRight();
        // Moves every primary child but the last to the front of the overflow row; taking index
        // count-2 and inserting at 0 keeps their order, so A,B,C,X leaves X and prepends A,B,C.
        while (viewGroup2.getChildCount() > 1) {
          int k = viewGroup2.getChildCount() - 2;
          View view = viewGroup2.getChildAt(k);
          viewGroup2.removeViewAt(k);
          viewGroup1.addView(view, 0);
        } 
        if (view1 != null)
          view1.setVisibility(8); 
        // m sums the divider and all overflow children except the last, measured with the extra
        // view hidden (8 is View.GONE).
        int m = ControlsLayout.measureSize(controlsLayout.divider);
        int k = viewGroup1.getChildCount() - 1;
        for (int n = 0; n < k; n++)
          m += ControlsLayout.measureSize(viewGroup1.getChildAt(n)); 
        // Example: width 300, divider 20 and counted children 100,120,90 give 330; showing the
        // extra view (0 is View.VISIBLE) of width 40 makes 370, and taking the first child leaves
        // 270, so only that child moves into the primary row before its last child.
        if (m > j) {
          if (view1 != null) {
            view1.setVisibility(0);
            m += ControlsLayout.measureSize(view1);
          } 
          ArrayList<View> arrayList1 = new ArrayList<>();
          for (int n = 0; n < k; n++) {
            View view = viewGroup1.getChildAt(n);
            m -= ControlsLayout.measureSize(view);
            arrayList1.add(view);
            if (m <= j)
              break;
          } 
          // Empty only when the overflow row has at most one child; the collected views are its
          // leading ones, so removeViews(0, n) drops exactly them.
          if (!arrayList1.isEmpty()) {
            viewGroup1.removeViews(0, arrayList1.size());
            for (int n = 0; n < arrayList1.size(); n++)
              viewGroup2.addView(arrayList1.get(n), viewGroup2.getChildCount() - 1); 
          } 
        } else {
          View view = controlsLayout.moreButton;
          // When the controls fit, the slide animation starts only if the more button exists and
          // is visible, cancelling the hide animation first; a slide already running is left
          // alone.
          if (view == null || view.getVisibility() != 0)
            return; 
          if (!valueAnimator.isStarted()) {
            controlsLayout.hideAnimator.cancel();
            valueAnimator.start();
          } 
        } 
        return;
      case 1: {
        // Applies the minimal-mode layout to the time bar and the shown buttons.
        View timeBar = controlsLayout.timeBar;
        View minimalControls = controlsLayout.minimalControls;
        // Visible (0) in minimal mode, otherwise invisible (4), which keeps their layout space.
        if (minimalControls != null)
          minimalControls.setVisibility(controlsLayout.minimalMode ? 0 : 4); 
        if (timeBar != null) {
          int marginBottom = ((ControlsRootView) controlsLayout.root).getResources()
              .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
          if (layoutParams != null) {
            layoutParams.bottomMargin = controlsLayout.minimalMode ? 0 : marginBottom;
            timeBar.setLayoutParams(layoutParams);
          } 
          if (timeBar instanceof TimeBarView) {
            TimeBarView timeBarView = (TimeBarView) timeBar;
            Rect bounds = timeBarView.seekBounds;
            ValueAnimator animator = timeBarView.scrubberAnimator;
            if (controlsLayout.minimalMode) {
              if (animator.isStarted())
                animator.cancel(); 
              timeBarView.scrubberPaddingDisabled = true;
              timeBarView.scrubberScale = 0.0F;
              timeBarView.invalidate(bounds);
            } else {
              // Outside minimal mode, uxState 1 hides the scrubber with padding kept, 3 leaves it
              // untouched, and any other state shows it at full scale; each change cancels a
              // running scrubber animation first.
              byte state = controlsLayout.uxState;
              if (state == 1) {
                if (animator.isStarted())
                  animator.cancel(); 
                timeBarView.scrubberPaddingDisabled = false;
                timeBarView.scrubberScale = 0.0F;
                timeBarView.invalidate(bounds);
              } else if (state != 3) {
                if (animator.isStarted())
                  animator.cancel(); 
                timeBarView.scrubberPaddingDisabled = false;
                timeBarView.scrubberScale = 1.0F;
                timeBarView.invalidate(bounds);
              } 
            } 
          } 
        } 
        ArrayList buttons = controlsLayout.shownButtons;
        int size = buttons.size();
        int index = 0;
        while (index < size) {
          Object item = buttons.get(index);
          index++;
          View button = (View) item;
          // Hidden (4) only in minimal mode for buttons that hideInMinimalMode selects; every
          // other button is made visible.
          button.setVisibility(controlsLayout.minimalMode && ControlsLayout.hideInMinimalMode(button) ? 4 : 0);
        } 
        return;
      }
      case 0:
        break;
    } 
    controlsLayout.reset();
  }
}
