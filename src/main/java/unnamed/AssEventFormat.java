/*
 * Reads the header line of an events section in an ASS subtitle script and records the positions
 * of the layer, start, end, style and text columns in its comma-separated list, plus the total
 * column count. Both parse methods run the same loop and differ only in the helpers used for the
 * prefix check and the case conversion.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzgts;
import com.google.android.gms.internal.ads.zzguk;

public final class AssEventFormat {
    public final int layer;
    public final int start;
    public final int end;
    public final int style;
    public final int text;
    /**
     * Number of header columns, counting ones that no index field refers to.
     */
    public final int fieldCount;

    public AssEventFormat(int layer, int start, int end, int style, int text, int fieldCount) {
        this.layer = layer;
        this.start = start;
        this.end = end;
        this.style = style;
        this.text = text;
        this.fieldCount = fieldCount;
    }

    /**
     * Example: Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text
     * gives layer 0, start 1, end 2, style 3, text 9 and fieldCount 10.
     */
    public static AssEventFormat parse(String line) {
        Preconditions3.checkArgument(line.startsWith("Format:"));
        // Skips the 7 characters of Format:; a bare Format: leaves an empty string,
        // TextUtils.split returns no fields for it, and the method returns null.
        String[] fields = TextUtils.split(line.substring(7), ",");
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        // A repeated column name keeps its last position, and unrecognised names are ignored.
        for (int i = 0; i < fields.length; i++) {
            switch (CoroutineLauncher2.toLowerCase(fields[i].trim())) {
                case "layer":
                    layer = i;
                    break;
                case "start":
                    start = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "style":
                    style = i;
                    break;
                case "text":
                    text = i;
                    break;
            }
        }
        // Start, end and text are required, while layer and style may remain -1.
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        return new AssEventFormat(layer, start, end, style, text, fields.length);
    }

    /**
     * Same steps as parse, with the prefix check and case conversion done by other helpers.
     */
    public static AssEventFormat parseStrict(String line) {
        zzguk.a(line.startsWith("Format:"));
        String[] fields = TextUtils.split(line.substring(7), ",");
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        for (int i = 0; i < fields.length; i++) {
            switch (zzgts.a(fields[i].trim())) {
                case "layer":
                    layer = i;
                    break;
                case "start":
                    start = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "style":
                    style = i;
                    break;
                case "text":
                    text = i;
                    break;
            }
        }
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        return new AssEventFormat(layer, start, end, style, text, fields.length);
    }
}
