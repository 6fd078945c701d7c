/*
 * Four focus states. isEngaged looks up each state's ordinal in the FocusStateWhenMappings table
 * and returns true for entries 1 and 2 and false for entries 3 and 4.
 */
package unnamed;

public enum FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public final boolean isEngaged() {
        switch (FocusStateWhenMappings.$EnumSwitchMapping$0[ordinal()]) {
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
                return false;
            default:
                io.bidmachine.g.a();
                return false;
        }
    }
}
