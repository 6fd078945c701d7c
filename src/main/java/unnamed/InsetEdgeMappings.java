package unnamed;

/** The switch table of InsetsListener kind 1: edge ordinal to case (1 top, 2 bottom, 3 sides). */
public final class InsetEdgeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InsetEdge.values().length];
        mapping[InsetEdge.TOP.ordinal()] = 1;
        mapping[InsetEdge.BOTTOM.ordinal()] = 2;
        mapping[InsetEdge.HORIZONTAL.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }

    private InsetEdgeMappings() {
    }
}
