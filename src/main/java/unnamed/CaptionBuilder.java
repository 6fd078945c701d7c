/*
 * Accumulates one caption's text, earlier finished lines and style changes, then turns them into a
 * positioned Cue. Characters go in through appendChar and come out through deleteLastChar, which
 * keeps style-change positions in step with the text. buildCue joins the stored lines with the
 * current text, which buildSpannedText styles by walking the style changes in order. It then
 * derives the cue's horizontal anchor and position from indent and text length, and its line from
 * row, captionMode and rowCount.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public final class CaptionBuilder {

    /**
     * Mode 2 lets buildCue choose an anchor from the padding; mode 1 shifts low rows up by
     * rowCount - 1.
     */
    public byte captionMode;
    /**
     * CaptionStyleChange entries in ascending position order; each applies from its position up to
     * the next entry's position, or to the end of the text.
     */
    public final ArrayList spans;
    public final ArrayList lines;
    public final StringBuilder text;
    /**
     * Starts at 15; rows above 7 map to negative cue lines counted from the bottom.
     */
    public int row;
    public int indent;
    public int indentOffset;
    public byte rowCount;

    public CaptionBuilder(int mode, int rowCount) {
        spans = new ArrayList<>();
        lines = new ArrayList<>();
        text = new StringBuilder();
        captionMode = (byte) mode;
        spans.clear();
        lines.clear();
        text.setLength(0);
        // The lists and builder are already empty, so the clear calls here only set the same
        // starting state a reset would.
        row = 15;
        indent = 0;
        indentOffset = 0;
        this.rowCount = (byte) rowCount;
    }

    public final void appendChar(char ch) {
        // Text is capped at 32 characters, the caption row width; any further characters are
        // silently dropped.
        if (text.length() < 32) {
            text.append(ch);
        }
    }

    /**
     * Removing a character from empty text does nothing.
     */
    public final void deleteLastChar() {
        int length = text.length();
        if (length > 0) {
            text.delete(length - 1, length);
            // Style changes that pointed past the removed character move back with it
            for (int i = spans.size() - 1; i >= 0; i--) {
                CaptionStyleChange change = (CaptionStyleChange) spans.get(i);
                int position = change.position;
                // The walk stops at the first change not at the old end, because positions ascend
                // and only trailing changes can point there.
                if (position == length) {
                    change.position = position - 1;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Returns null when there are no stored lines and the current text is empty. Otherwise stored
     * lines come first, each followed by a newline, and the styled current text comes last.
     */
    public final Cue buildCue(int align) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (int i = 0; i < lines.size(); i++) {
            builder.append((CharSequence) lines.get(i));
            builder.append('\n');
        }

        SpannableString spanned = buildSpannedText();
        builder.append(spanned);

        if (builder.length() == 0) {
            return null;
        }

        // Example: indent 4, offset 0 and 10 characters give position 4, endPadding 32-4-10=18 and
        // startPadding 4-18=-14.
        int position = indent + indentOffset;
        int endPadding = (32 - position) - builder.length();
        int startPadding = position - endPadding;

        // Pick an anchor from the padding when none was requested
        int targetAnchor = align;
        // In mode 2, anchor 1 is chosen when the text sits within 2 columns of centred or
        // overflows the row, anchor 2 when it leans right, and anchor 0 otherwise; every other
        // mode uses anchor 0. The example above gives |-14| >= 3, endPadding >= 0 and startPadding
        // <= 0, so anchor 0.
        if (align == Integer.MIN_VALUE) {
            if (captionMode == 2) {
                int absPadding = Math.abs(startPadding);
                if (absPadding < 3 || endPadding < 0) {
                    targetAnchor = 1;
                } else if (startPadding > 0) {
                    targetAnchor = 2;
                } else {
                    targetAnchor = 0;
                }
            } else {
                targetAnchor = 0;
            }
        }

        // The column is mapped into the 0.1 to 0.9 band of the width. With anchor 0 and position
        // 4, that gives 4/32*0.8+0.1 = 0.2. Anchor 2 measures from the right edge of the text, and
        // anchor 1 centres at 0.5.
        float positionManual;
        if (targetAnchor != 1) {
            if (targetAnchor != 2) {
                positionManual = (position / 32.0f) * 0.8f + 0.1f;
            } else {
                positionManual = ((32 - endPadding) / 32.0f) * 0.8f + 0.1f;
            }
        } else {
            positionManual = 0.5f;
        }

        int lineManual = row;

        if (lineManual > 7) {
            int offset = lineManual - 17;
            lineManual = offset;
        } else if (captionMode == 1) {
            lineManual -= rowCount - 1;
        }

        return new Cue(builder,
                Layout.Alignment.ALIGN_NORMAL,
                null, null,
                lineManual,
                1,
                Integer.MIN_VALUE,
                positionManual,
                targetAnchor,
                Integer.MIN_VALUE,
                -3.4028235E38F, -3.4028235E38F, -3.4028235E38F,
                false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
    }

    /**
     * Walks the style changes while keeping one open italic run, one open underline run and one
     * open colour run. A run closes, and a span is set, when a change with a non-empty range
     * switches that style off or changes the colour. All spans use flag 33,
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final SpannableString buildSpannedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int length = builder.length();

        int italicStart = -1;
        int underlineStart = -1;
        int italicEnd = -1;
        int backgroundStart = -1;
        int backgroundEnd = -1;
        boolean isUnderline = false;

        for (int i = 0; i < spans.size(); i++) {
            CaptionStyleChange change = (CaptionStyleChange) spans.get(i);

            boolean isItalic = change.enabled;
            int styleCode = change.styleCode;
            // Code 8 leaves both colour and underline as they were. Code 7 turns underline on and
            // keeps the colour. Any other code turns underline off and picks its colour from
            // CaptionStyle.COLORS.
            if (styleCode != 8) {
                isUnderline = (styleCode == 7);
                if (styleCode != 7) {
                    italicEnd = CaptionStyle.COLORS[styleCode];
                }
            }

            int start = change.position;
            int end;
            if (i + 1 < spans.size()) {
                end = ((CaptionStyleChange) spans.get(i + 1)).position;
            } else {
                end = length;
            }

            // A change whose range is empty neither opens nor closes a run, so back-to-back
            // changes at one position only carry their colour and underline state forward.
            if (start != end) {
                if (italicStart != -1 && !isItalic) {
                    LogUtils2.applyItalic(builder, italicStart, start, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && isItalic) {
                    italicStart = start;
                }

                if (underlineStart != -1 && !isUnderline) {
                    LogUtils2.applyUnderline(2, builder, underlineStart, start, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && isUnderline) {
                    underlineStart = start;
                }

                // backgroundStart holds the colour of the open run and backgroundEnd holds where
                // that run began; both stay -1 until the first non-empty range.
                if (italicEnd != backgroundStart) {
                    if (backgroundStart != -1) {
                        builder.setSpan(new ForegroundColorSpan(backgroundStart), backgroundEnd, start, 33);
                    }
                    backgroundStart = italicEnd;
                    backgroundEnd = start;
                }
            }
        }

        // Runs still open at the end are closed at the text end, unless they would be empty.
        if (italicStart != -1 && italicStart != length) {
            LogUtils2.applyItalic(builder, italicStart, length, 33);
        }

        if (underlineStart != -1 && underlineStart != length) {
            LogUtils2.applyUnderline(2, builder, underlineStart, length, 33);
        }

        if (backgroundEnd != length && backgroundStart != -1) {
            builder.setSpan(new ForegroundColorSpan(backgroundStart), backgroundEnd, length, 33);
        }

        return new SpannableString(builder);
    }

    /**
     * Checks all three parts, because a caption with only style changes or only stored lines is
     * still not empty.
     */
    public final boolean isEmpty() {
        return spans.isEmpty() && lines.isEmpty() && text.length() == 0;
    }
}
