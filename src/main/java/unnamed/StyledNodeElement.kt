/*
 * Carries nine theme values for a StyledNode. create builds a node from them, and update
 * overwrites all nine fields of an existing node without checking for changes. equals compares
 * background, alignment and layout by identity and the other six with ==. hashCode mixes in
 * textStyle.value and shape.value rather than those objects, and treats a null border as 0.
 */
package unnamed

internal class StyledNodeElement(
    val background: ThemeBackground,
    val firstBorder: ThemeBorder?,
    val secondBorder: ThemeBorder?,
    val thirdBorder: ThemeBorder?,
    val shape: ThemeShape,
    val textStyle: ThemeTextStyle,
    val alignment: ThemeAlignment,
    val layout: ThemeLayout,
    val modifiers: ThemeModifiers
) : ModifierNodeBase() {
    override fun create(): ElementNode =
        StyledNode(background, firstBorder, secondBorder, thirdBorder, shape, textStyle, alignment, layout, modifiers)

    /**
     * An equal but distinct background, alignment or layout instance makes two elements unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is StyledNodeElement &&
            other.background === background && other.firstBorder == firstBorder &&
            other.secondBorder == secondBorder && other.thirdBorder == thirdBorder &&
            other.shape == shape && other.textStyle == textStyle &&
            other.alignment === alignment && other.layout === layout && other.modifiers == modifiers

    override fun update(node: ElementNode) {
        val styled = node as StyledNode
        styled.background = background
        styled.firstBorder = firstBorder
        styled.secondBorder = secondBorder
        styled.thirdBorder = thirdBorder
        styled.shape = shape
        styled.textStyle = textStyle
        styled.alignment = alignment
        styled.layout = layout
        styled.modifiers = modifiers
    }

    /**
     * Every term is folded into one sum with repeated multiplications by 31, so each value lands
     * at a different weight.
     */
    override fun hashCode(): Int =
        alignment.hashCode() +
            (modifiers.hashCode() * 31 +
                (layout.hashCode() +
                    (textStyle.value.hashCode() +
                        (shape.value.hashCode() +
                            ((((background.hashCode() * 31 +
                                (firstBorder?.hashCode() ?: 0)) * 31 +
                                (secondBorder?.hashCode() ?: 0)) * 31 +
                                (thirdBorder?.hashCode() ?: 0)) * 31)) * 31) * 31) * 31)
}
