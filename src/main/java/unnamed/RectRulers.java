/*
 * Groups four ruler lines, one per rectangle edge, built either from a name or by merging the
 * matching edges of other RectRulers. kind records which constructor ran. source keeps that
 * constructor's input: the array for merged rulers, the name for named ones.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {
    public final RulerLine xEnd;
    public final RulerLine xStart;
    public final RulerLine yEnd;
    public final RulerLine yStart;

    // 0: merged from other rulers (source is the array), 1: named (source is the name)
    public final byte kind;
    public final Serializable source;

    /**
     * Each edge is merged separately; for inputs A and B, xStart merges A.xStart and B.xStart.
     * Merges get byte 1 for the x edges and 0 for the y edges, and the lines get 1 for starts and
     * 0 for ends.
     */
    public RectRulers(RectRulers[] otherRulers) {
        this.kind = (byte) 0;
        this.source = otherRulers;
        int length = ((RectRulers[]) this.source).length;
        RulerLine[] xStarts = new RulerLine[length];
        for (int i = 0; i < length; i++) {
            // Inputs are read through their getters, so every element of the array must be
            // non-null.
            xStarts[i] = ((RectRulers[]) this.source)[i].getXStart();
        }
        this.xStart = new RulerLine(new StartRulerMerge(xStarts, (byte) 1), (byte) 1);
        int length2 = ((RectRulers[]) this.source).length;
        RulerLine[] xEnds = new RulerLine[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            xEnds[i2] = ((RectRulers[]) this.source)[i2].getXEnd();
        }
        this.xEnd = new RulerLine(new EndRulerMerge(xEnds, (byte) 1), (byte) 0);
        int length3 = ((RectRulers[]) this.source).length;
        RulerLine[] yStarts = new RulerLine[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            yStarts[i3] = ((RectRulers[]) this.source)[i3].getYStart();
        }
        this.yStart = new RulerLine(new StartRulerMerge(yStarts, (byte) 0), (byte) 1);
        int length4 = ((RectRulers[]) this.source).length;
        RulerLine[] yEnds = new RulerLine[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            yEnds[i4] = ((RectRulers[]) this.source)[i4].getYEnd();
        }
        this.yEnd = new RulerLine(new EndRulerMerge(yEnds, (byte) 0), (byte) 0);
    }

    /**
     * Returns the same field for both kinds; the other three getters work the same way.
     */
    public final RulerLine getYEnd() {
        byte kind = this.kind;
        return this.yEnd;
    }

    public final RulerLine getXStart() {
        byte kind = this.kind;
        return this.xStart;
    }

    public final RulerLine getYStart() {
        byte kind = this.kind;
        return this.yStart;
    }

    public final RulerLine getXEnd() {
        byte kind = this.kind;
        return this.xEnd;
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Serializable serializable = this.source;
        switch (kind) {
            case 0:
                return ArrayUtil.join(57, (RectRulers[]) serializable);
            default:
                // Named rulers print as RectRulers(name), while merged ones go to ArrayUtil.join
                // with the input array.
                return StringFormatter.concat("RectRulers(", (String) serializable, ")");
        }
    }

    public RectRulers(String name) {
        this.kind = (byte) 1;
        this.source = name;
        // Named rulers get lines with no merge source but keep the same start and end byte pattern
        // as the merged form.
        this.xStart = new RulerLine((Object) null, (byte) 1);
        this.xEnd = new RulerLine((Object) null, (byte) 0);
        this.yStart = new RulerLine((Object) null, (byte) 1);
        this.yEnd = new RulerLine((Object) null, (byte) 0);
    }
}
