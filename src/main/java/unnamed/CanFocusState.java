/*
 * Process-wide focus flag kept in a static field: setCanFocus records the value, and getCanFocus
 * throws a state error if it is read before any write.
 */
package unnamed;

public final class CanFocusState implements FocusCapability {
    /**
     * Stays null until the first setCanFocus call.
     */
    public static Boolean canFocus;
    public static final CanFocusState INSTANCE = new CanFocusState();

    @Override
    public final void setCanFocus(boolean focusable) {
        canFocus = Boolean.valueOf(focusable);
    }

    @Override
    public final boolean getCanFocus() {
        Boolean focusable = canFocus;
        if (focusable == null) {
            throw LogUtils.stateError("canFocus is read before it is written");
        }
        return focusable.booleanValue();
    }
}
