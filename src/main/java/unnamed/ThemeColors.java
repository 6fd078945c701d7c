/*
 * Maps a palette color to the color meant to be drawn on top of it, and builds a default palette.
 * resolveColor compares the color against the palette's roles in a fixed order.
 * resolveContentColor reads the palette from the defaultColors composition local and uses it for
 * that lookup. defaultColorScheme uses a bit mask to choose which of its first three colors take
 * built-in defaults.
 */
package unnamed;

public abstract class ThemeColors {
    public static final LocalKey defaultColors = new LocalKey(new DefaultValueSupplier((byte) 4), (byte) 1);

    public static final long resolveColor(ColorPalette palette, long color) {
        long primary = palette.getPrimary();
        ValueState onSecondary = palette.onSecondary;
        ValueState onPrimary = palette.onPrimary;
        int colorIndex = Color2.INDEX;
        // Checks run in order and the first match wins. If two roles share a color, for example
        // primary and surface, onPrimary is returned.
        if (LongValues.areEqual(color, primary)) {
            return ((Color2) ((SnapshotValueState) onPrimary).getValue()).value;
        }
        if (LongValues.areEqual(color, ((Color2) ((SnapshotValueState) palette.primaryVariant).getValue()).value)) {
            return ((Color2) ((SnapshotValueState) onPrimary).getValue()).value;
        }
        if (LongValues.areEqual(color, ((Color2) ((SnapshotValueState) palette.secondary).getValue()).value)) {
            return ((Color2) ((SnapshotValueState) onSecondary).getValue()).value;
        }
        if (LongValues.areEqual(color, ((Color2) ((SnapshotValueState) palette.secondaryVariant).getValue()).value)) {
            return ((Color2) ((SnapshotValueState) onSecondary).getValue()).value;
        }
        if (LongValues.areEqual(color, ((Color2) ((SnapshotValueState) palette.background).getValue()).value)) {
            return ((Color2) ((SnapshotValueState) palette.onBackground).getValue()).value;
        }
        if (LongValues.areEqual(color, palette.getSurface())) {
            return palette.getOnSurface();
        }
        // A color that matches no role yields Color2.UNSPECIFIED.
        return LongValues.areEqual(color, ((Color2) ((SnapshotValueState) palette.error).getValue()).value) ? ((Color2) ((SnapshotValueState) palette.onError).getValue()).value : Color2.UNSPECIFIED;
    }

    public static final long resolveContentColor(long color, Composer2 composer2) {
        Composer composerImpl = (Composer) composer2;
        // startGroup and endGroup must stay paired around the consume calls. Returning between
        // them would leave the composer's group open.
        composerImpl.startGroup(-583917585);
        long resolved = resolveColor((ColorPalette) composerImpl.consume(defaultColors), color);
        // no matching palette color: fall back to the local content color
        if (resolved == 16L) {
            resolved = ((Color2) composerImpl.consume(ContentColorLocals.contentColor)).value;
        }
        composerImpl.endGroup(false);
        return resolved;
    }

    public static ColorPalette defaultColorScheme(int i, long j, long j2, long j3) {
        // Each set bit replaces the matching argument with a default: bit 1 for j, bit 2 for j2,
        // bit 4 for j3. For example, i = 5 replaces j and j3 and keeps j2 as passed.
        if ((i & 1) != 0) {
            j = ColorFactory.fromArgb(4284612846L);
        }
        if ((i & 2) != 0) {
            j2 = ColorFactory.fromArgb(4281794739L);
        }
        if ((i & 4) != 0) {
            j3 = ColorFactory.fromArgb(4278442694L);
        }
        // Only the first three colors come from the arguments. Every remaining constructor
        // argument is the same for each scheme.
        return new ColorPalette(j, j2, j3, ColorFactory.fromArgb(4278290310L), Color2.WHITE, Color2.WHITE, ColorFactory.fromArgb(4289724448L), Color2.WHITE, Color2.BLACK, Color2.BLACK, Color2.BLACK, Color2.WHITE, true);
    }
}
