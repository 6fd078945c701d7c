/*
 * Writes insets for a type mask into the inherited platform builder, converting both the mask and
 * the insets to platform forms first.
 */
package unnamed;

public final class EventForwarder extends WindowInsetsBuilder30 {
    public EventForwarder() {
    }

    public EventForwarder(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void onEvent(int typeMask, Insets2 insets) {
        WindowInsetsBuilders.setInsets(platformBuilder, InsetsTypes.toPlatformType(typeMask), insets.toPlatformInsets());
    }
}
