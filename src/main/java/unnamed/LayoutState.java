/*
 * Plain mutable record of one layout pass: available space, position, item and layout directions,
 * start and end lines, plus the recycle, infinite and stopInFocusable flags. toString reports only
 * the six numeric fields.
 */
package unnamed;

public final class LayoutState {
    public boolean recycle;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean infinite;
    public boolean stopInFocusable;


    @Override
    public final String toString() {
        // StringHelper.finish is given the builder, endLine and the closing brace to complete the
        // text.
        StringBuilder builder = new StringBuilder("LayoutState{mAvailable=");
        builder.append(this.available);
        builder.append(", mCurrentPosition=");
        builder.append(this.currentPosition);
        builder.append(", mItemDirection=");
        builder.append(this.itemDirection);
        builder.append(", mLayoutDirection=");
        builder.append(this.layoutDirection);
        builder.append(", mStartLine=");
        builder.append(this.startLine);
        builder.append(", mEndLine=");
        return StringHelper.finish(builder, this.endLine, '}');
    }
}
