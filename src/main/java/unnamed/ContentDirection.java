package unnamed;

/**
 * Describes the horizontal layout direction of content
 */
public enum ContentDirection {

    /**
     * Left-to-right layout direction
     */
    Ltr,

    /**
     * Right-to-left layout direction
     */
    Rtl
}
