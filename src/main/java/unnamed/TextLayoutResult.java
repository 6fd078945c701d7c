/*
 * Holds the result of laying out text as a stack of paragraphs and answers position queries
 * against it. The constructor precomputes the first and last baselines. Each query finds the
 * paragraph that covers a global offset, line or y position, asks that paragraph's layout in local
 * terms, then adds the paragraph's start line, start index or top to return a whole-text value.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;
    public final MultiParagraph multiParagraph;
    /**
     * size is a packed long, compared and printed through PackedIntPoint helpers rather than as a
     * plain number.
     */
    public final long size;
    public final float firstBaseline;
    public final float lastBaseline;
    public final ArrayList placeholderRects;

    public TextLayoutResult(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
        ArrayList lines = multiParagraph.paragraphInfoList;
        float first;
        if (lines.isEmpty()) {
            first = 0.0f;
        } else {
            TextLayout layout = ((ParagraphInfo) lines.get(0)).paragraph.layout;
            Paint.FontMetricsInt metrics = layout.lastLineFontMetrics;
            first = layout.topPadding + (layout.lineCount - 1 == 0 && metrics != null
                    ? layout.getLineBottom(0) - metrics.ascent
                    : layout.androidLayout.getLineBaseline(0)) + 0.0f;
        }
        this.firstBaseline = first;
        float last = 0.0f;
        if (!lines.isEmpty()) {
            ParagraphInfo lastLine = (ParagraphInfo) Strings.last(lines);
            TextLayout layout = lastLine.paragraph.layout;
            int lastIndex = layout.lineCount - 1;
            Paint.FontMetricsInt metrics = layout.lastLineFontMetrics;
            // Unlike the first baseline, stored metrics are used here whatever the line count, and
            // the last paragraph's top is added to move the value into whole-text coordinates.
            last = layout.topPadding + (metrics != null
                    ? layout.getLineBottom(lastIndex) - metrics.ascent
                    : layout.androidLayout.getLineBaseline(lastIndex)) + 0.0f + lastLine.top;
        }
        this.lastBaseline = last;
        this.placeholderRects = multiParagraph.placeholderRects;
    }

    public final int getLineEnd(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        ArrayList lines = multiParagraph.paragraphInfoList;
        var line = (ParagraphInfo) lines.get(offset >= ((AnnotatedString) multiParagraph.intrinsics.annotatedString).text.length()
                ? lines.size() - 1 : offset < 0 ? 0 : ResponseCloser.indexForOffset(offset, lines));
        var span = line.paragraph;
        int localOffset = line.toLocalIndex(offset);
        return span.layout.getLineForOffset(localOffset) + line.startLineIndex;
    }

    /**
     * Maps a vertical position to a global line number. A y of 0 or less uses the first paragraph,
     * and a y at or past the last paragraph's bottom uses the last; between them, a binary search
     * picks the paragraph whose top-to-bottom range holds y.
     */
    public final int getOffsetForPosition(float y) {
        ArrayList lines = multiParagraph.paragraphInfoList;
        int offset = 0;
        int lineIndex;
        search: {
            if (y <= 0.0f) {
                lineIndex = 0;
            } else if (!(y >= ((ParagraphInfo) Strings.last(lines)).bottom)) {
                var max = lines.size() - 1;
                var min = 0;
                while (min <= max) {
                    lineIndex = (min + max) >>> 1;
                    var line = (ParagraphInfo) lines.get(lineIndex);
                    // v is 1 when the paragraph lies below y, -1 when it ends at or above y, and 0
                    // when y falls inside it.
                    int v = line.top > y ? 1 : (line.bottom <= y ? (-1) : 0);
                    if (v < 0) {
                        min = lineIndex + 1;
                        continue;
                    }
                    if (v <= 0) {
                        break search;
                    }
                    max = lineIndex - 1;
                }
                lineIndex = -(min + 1);
            } else {
                lineIndex = lines.size() - 1;
            }
        }
        var currentLine = (ParagraphInfo) lines.get(lineIndex);
        var end = currentLine.endIndex;
        var startLine = currentLine.startLineIndex;
        // An empty paragraph has no lines to search, so its start line is returned directly.
        if (end - currentLine.startIndex == 0) {
            return startLine;
        }
        var span = currentLine.paragraph;
        float yOffset = y - currentLine.top;
        var paragraph = span.layout;
        int y1 = (int) (yOffset - 0.0f);
        int lineCount = paragraph.lineCount;
        if (lineCount > 0) {
            // The top padding is removed before asking the platform for the line at that height,
            // and the result is clamped to the paragraph's last line; for example, y 130 in a
            // paragraph with top 100 and padding 4 queries height 26.
            offset = paragraph.androidLayout.getLineForVertical(y1 - paragraph.topPadding);
            int lastLine = lineCount - 1;
            if (offset > lastLine) {
                offset = lastLine;
            }
        }
        return offset + startLine;
    }

    /**
     * Converts a global line number to the character offset where that line starts. After the
     * range check, it finds the owning paragraph, makes the line relative to that paragraph's
     * startLineIndex, and adds the paragraph's startIndex to the platform layout's local start.
     */
    public final int getLineStart(int lineIndex) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkLineIndex(lineIndex);
        ArrayList lines = multiParagraph.paragraphInfoList;
        var line = (ParagraphInfo) lines.get(ResponseCloser.indexForLine(lineIndex, lines));
        var span = line.paragraph;
        var relativeLine = lineIndex - line.startLineIndex;
        return span.layout.androidLayout.getLineStart(relativeLine) + line.startIndex;
    }

    /**
     * Uses the same lookup as getLineStart, but returns the line's bottom in whole-text
     * coordinates by adding the paragraph's top.
     */
    public final float getLineBottom(int lineIndex) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkLineIndex(lineIndex);
        ArrayList lines = multiParagraph.paragraphInfoList;
        var line = (ParagraphInfo) lines.get(ResponseCloser.indexForLine(lineIndex, lines));
        var span = line.paragraph;
        var relativeLineIndex = lineIndex - line.startLineIndex;
        return span.layout.getLineBottom(relativeLineIndex) + line.top;
    }

    public final LayoutDirection getParagraphDirection(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        var meta = (AnnotatedString) multiParagraph.intrinsics.annotatedString;
        // Out-of-range offsets are reported. An offset equal to the text length, which is the
        // caret position after the last character, resolves to the last paragraph.
        if (offset < 0 || offset > meta.text.length()) {
            BoundsErrors.report("offset(" + offset + ") is out of bounds [0, " + meta.text.length() + ']');
        }
        int length = ((AnnotatedString) multiParagraph.intrinsics.annotatedString).text.length();
        ArrayList lines = multiParagraph.paragraphInfoList;
        var line = (ParagraphInfo) lines.get(offset == length ? lines.size() - 1 : ResponseCloser.indexForOffset(offset, lines));
        var span = line.paragraph;
        var localOffset = line.toLocalIndex(offset);
        var paragraph = span.layout;
        var lineIndex = paragraph.getLineForOffset(localOffset);
        // The platform layout reports 1 for left-to-right paragraphs; any other value is treated
        // as right-to-left.
        if (paragraph.androidLayout.getParagraphDirection(lineIndex) == 1) {
            return LayoutDirection.Ltr;
        }
        return LayoutDirection.Rtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLayoutResult)) {
            return false;
        }
        TextLayoutResult result = (TextLayoutResult) other;
        if (!Intrinsics.areEqual(layoutInput, result.layoutInput)) {
            return false;
        }
        // The multi-paragraph is compared by identity, not by equals.
        if (multiParagraph != result.multiParagraph) {
            return false;
        }
        long leftSize = size;
        long rightSize = result.size;
        if (!PackedIntPoint.sizesEqual(leftSize, rightSize)) {
            return false;
        }
        float lBaseline = firstBaseline;
        float rBaseline = result.firstBaseline;
        if (lBaseline != rBaseline) return false;
        lBaseline = lastBaseline;
        rBaseline = result.lastBaseline;
        if (lBaseline != rBaseline) return false;
        return placeholderRects.equals(result.placeholderRects);
    }

    @Override
    public final int hashCode() {
        var hashCode = layoutInput.hashCode() * 31;
        var hashCode2 = (hashCode + multiParagraph.hashCode()) * 31;
        long j = size;
        var hashCode3 = MathUtil.hashLong(hashCode2, 31, j);
        var hashCode4 = LogUtils.hashFloat(firstBaseline, hashCode3, 31);
        return LogUtils.hashFloat(lastBaseline, hashCode4, 31) + placeholderRects.hashCode();
    }

    @Override
    public final String toString() {
        var hexStr = PackedIntPoint.sizeToString(size);
        var toString = "TextLayoutResult(layoutInput=" + layoutInput + ", multiParagraph=" + multiParagraph
                + ", size=" + hexStr + ", firstBaseline=" + firstBaseline
                + ", lastBaseline=" + lastBaseline + ", placeholderRects=" + placeholderRects + ')';
        return toString;
    }
}
