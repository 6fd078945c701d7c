package unnamed;

/** The edges of a view that InsetsListener kind 1 pads from the window insets. */
public enum InsetEdge {
    TOP,
    BOTTOM,
    HORIZONTAL
}
