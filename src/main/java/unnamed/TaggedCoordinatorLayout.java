package unnamed;

/**
 * A TaggedView built with base value 0 that also carries a label string.
 */
public final class TaggedCoordinatorLayout extends TaggedView {
    public final String label;

    public TaggedCoordinatorLayout(String label) {
        super(0);
        this.label = label;
    }
}
