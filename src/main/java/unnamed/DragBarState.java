/*
 * Immutable drag bar value that adds a drag range and a fullscreen-drag flag to the width and
 * color held by DragBarBase, with equality, hashing and a string form over all four fields.
 */
package unnamed;

public final class DragBarState extends DragBarBase {
   public final DragRange dragRange;
   public final boolean fullscreenDragAllowed;

   public DragBarState(int width, int color, DragRange dragRange, boolean fullscreenDragAllowed) {
      super(width, color);
      this.dragRange = dragRange;
      this.fullscreenDragAllowed = fullscreenDragAllowed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof DragBarState) {
         DragBarState state = (DragBarState) other;
         // Two states are equal only when width, color, drag range and the fullscreen flag all
         // match; the drag range is compared through its own equals.
         if (this.width == state.width && this.color == state.color && this.dragRange.equals(state.dragRange) && this.fullscreenDragAllowed == state.fullscreenDragAllowed) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with the usual 31 multiplier, ((width*31 + color)*31 + dragRange hash)*31
      // + flag hash, so states equal under equals hash alike.
      return Boolean.hashCode(this.fullscreenDragAllowed) + (this.dragRange.hashCode() + (this.width * 31 + this.color) * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(DragBarState.class.getSimpleName());
      builder.append("{width=");
      builder.append(this.width);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(", primaryContainerDragRange=");
      builder.append(this.dragRange);
      builder.append(", isDraggingToFullscreenAllowed=");
      return StringUtil.appendFlag(builder, this.fullscreenDragAllowed, '}');
   }
}
