package unnamed;

public abstract class SizedLayout {
   public int measuredHeight;
   public int measuredWidth;
   public long position = 0L;
   public long bounds = LayoutBounds.DEFAULT;
   public long centerOffset = 0L;

   public abstract void applyLayout(long offset, float depth, ValueTransform transform);

   public abstract Object copyState();

   /**
    * Remeasures only when the bounds actually change.
    */
   public final void setBounds(long value) {
      if (!BoundsUtils.areEqual(this.bounds, value)) {
         this.bounds = value;
         this.remeasure();
      }

   }

   /**
    * X is the high 32 bits of position and Y the low 32 bits, as remeasure reads them.
    */
   public int getPositionX() {
      return (int)(this.position >> 32);
   }

   public int getPositionY() {
      return (int)(this.position & 0xffffffffL);
   }

   // Clamps the size into the bounds and stores half of the difference as the center offset.
   public final void remeasure() {
      // Here width is read from the high 32 bits and height from the low 32 bits.
      int width = (int)(this.position >> 32);
      int height = (int)(this.position & 0xffffffffL);
      this.measuredWidth = Ranges.clamp(width, BoundsUtils.minWidth(this.bounds), BoundsUtils.maxWidth(this.bounds));
      this.measuredHeight = Ranges.clamp(height, BoundsUtils.minHeight(this.bounds), BoundsUtils.maxHeight(this.bounds));
      // A width of 100 clamped up to a minimum of 120 gives diffX 10.
      int diffX = (this.measuredWidth - width) / 2;
      int diffY = (this.measuredHeight - height) / 2;
      // diffY is masked so a negative value does not sign-extend over diffX in the high half.
      this.centerOffset = (long)diffX << 32 | (long)diffY & 0xffffffffL;
   }

   public final void setPosition(long position) {
      if (!PositionUtils.areEqual(this.position, position)) {
         this.position = position;
         this.remeasure();
      }

   }
}
