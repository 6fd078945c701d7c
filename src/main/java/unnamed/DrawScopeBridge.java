/*
 * Drawing interface whose static helpers fill in default arguments chosen by bits of a mask and
 * then delegate to the abstract draw methods. Offsets and sizes travel as longs that pack two
 * floats, the first in the high 32 bits and the second in the low 32 bits, and offsetDifference
 * does its arithmetic on that packing. The default size and center both come from the draw
 * context's start offset. Helpers that take a PaintDrawScope work through its paintScope instead
 * of this interface.
 */
package unnamed;

public interface DrawScopeBridge extends DrawScopeBase {
   static void drawImageRectWithDefaults(DrawScopeBridge scope, BitmapImage image, long srcSize, long dstSize, float alpha, TintFilter colorFilter, int filterQuality, int mask) {
      // The source offset is always 0; mask bit 0x10 reuses srcSize as the destination size, 0x20
      // forces alpha 1.0 and 0x200 forces filter quality 1.
      scope.drawImageRect(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
   }

   // Subtracts two packed (x, y) float pairs component-wise
   static long offsetDifference(long first, long second) {
      float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
      float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
      // Repacks the two float differences; e.g. (5,3) minus (2,1) packs 3.0f high and 2.0f low.
      // Masking the low half stops a negative y's sign extension from overwriting x.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   static void drawOffsetWithDefaults(PaintDrawScope scope, AttributeValue brush, long topLeft, long size, float alpha, SuspendHelper style, int mask) {
      // Mask bit 2 moves the top-left to the origin.
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // Bit 4 sizes the area as the painter's size minus the offset, e.g. a 100x80 area with
      // offset (10,20) gets size 90x60; bit 8 forces alpha 1.0 and 0x10 substitutes
      // FillStyle.INSTANCE.
      scope.drawOffsetAttribute(brush, offset, (mask & 4) != 0 ? offsetDifference(scope.paintScope.getSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
   }

   static void drawLineWithOffsetDefaults(PaintDrawScope scope, AttributeValue brush, long topLeft, long size, long extent, SuspendHelper style, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // Same offset and size defaults as drawOffsetWithDefaults, but alpha is always passed as
      // 1.0, bit 0x20 rather than 0x10 selects the fill style, and extent passes through
      // unchanged.
      scope.drawLineWithOffsetAttribute(brush, offset, (mask & 4) != 0 ? offsetDifference(scope.paintScope.getSize(), offset) : size, extent, 1.0F, (mask & 0x20) != 0 ? FillStyle.INSTANCE : style);
   }

   static void drawPathWithDefaults(DrawScopeBridge scope, ShapePath path, AttributeValue brush, float alpha, PaintStyle style, int mask) {
      // Bit 4 forces alpha 1.0, bit 8 substitutes the fill style, and bit 0x20 picks blend mode 3
      // instead of 0.
      scope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style, (mask & 0x20) != 0 ? 3 : 0);
   }

   static void drawRectWithDefaults(DrawScopeBridge scope, long color, long size, float alpha, TintFilter colorFilter, int mask) {
      // The rectangle always starts at the origin with the fill style; bit 4 sizes it to the full
      // scope size (size minus zero), bit 8 forces alpha 1.0, bit 0x20 drops the color filter and
      // bit 0x40 picks blend mode 3 instead of 0.
      scope.drawRect(color, 0L, (mask & 4) != 0 ? offsetDifference(scope.getSize(), 0L) : size, (mask & 8) != 0 ? 1.0F : alpha, FillStyle.INSTANCE, (mask & 0x20) != 0 ? null : colorFilter,
              (mask & 0x40) != 0 ? 3 : 0);
   }

   static void drawCenteredCircle(float radius, long color, PaintDrawScope scope) {
      CanvasPainter painter = scope.paintScope;
      long center = painter.getCenter();
      FillStyle fill = FillStyle.INSTANCE;
      // Draws straight onto the painter's canvas at its center with a fill paint at alpha 1.0, no
      // color filter and blend mode 3, bypassing the interface's drawCircle.
      painter.drawParams.canvas.drawCircle(radius, center, CanvasPainter.configurePaint(painter, color, fill, 1.0F, null, 3));
   }

   default long getSize() {
      // The draw context's start offset serves as the drawing size here.
      return getDrawContext().getStartOffset();
   }

   default long getCenter() {
      return SizeMath.getCenter(getDrawContext().getStartOffset());
   }

   void drawCircle(long color, float radius, float alpha, long center, PaintStyle style);

   void drawPath(ShapePath path, AttributeValue brush, float alpha, SuspendHelper style, int blendMode);

   void drawRoundRect(long color, long topLeft, long size, long cornerRadius, SuspendHelper style);

   LayoutDirectionMode getLayoutDirection();

   void drawRect(long color, long topLeft, long size, float alpha, SuspendHelper style, TintFilter colorFilter, int blendMode);

   void drawImage(BitmapImage image, long topLeft, SuspendHelper style);

   void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter colorFilter, int filterQuality);

   MultiPurposeHelper getDrawContext();
}
