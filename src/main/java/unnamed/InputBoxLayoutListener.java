/*
 * Adjusts a message list's padding when an insets animation finishes showing, and records in the
 * owner whether it is shown (state 2) or hidden (state 1). Hiding changes only the state and
 * leaves the padding as it was.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxLayoutListener extends InsetsCallback {
   public final RecyclerView recyclerView;
   public final MessagingLayout owner;
   public final View topView;
   public final InputBox inputBox;
   public final int paddingTop;

   public InputBoxLayoutListener(MessagingLayout owner, RecyclerView recyclerView, View topView, InputBox inputBox) {
      super();
      this.owner = owner;
      this.recyclerView = recyclerView;
      this.topView = topView;
      this.inputBox = inputBox;
      // The original top padding is read once here, so repeated onShown calls add the header
      // height to the same base and never stack it.
      paddingTop = recyclerView.getPaddingTop();
   }

   @Override
   public final void onShown(InsetsAnimation animation) {
	   RecyclerView list = this.recyclerView;
      // The bottom padding is the larger of the input box height and the list's unused height. For
      // example, a list 1000 high, scroll range 600 and top padding 20 leaves 380; with an input
      // box 120 high, 380 is used.
      list.setPadding(list.getPaddingLeft(), paddingTop + this.topView.getHeight(), list.getPaddingRight(), Math.max(this.inputBox.getHeight(), list.getHeight() - list.computeVerticalScrollRange() - paddingTop));
      owner.state = 2;
   }

   @Override
   public final void onHidden(InsetsAnimation animation) {
      owner.state = 1;
   }
}
