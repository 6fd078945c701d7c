/*
 * Draw modifier node that draws its mutable text string through TextDrawHelper when it is applied
 * to a draw context.
 */
package unnamed;

public final class TextElement extends DrawModifierNode implements ColorFilterModifier {
    public String text;

    @Override
    public void applyTo(DrawContext drawContext) {
        TextDrawHelper.drawText(this.text, drawContext);
    }
}
