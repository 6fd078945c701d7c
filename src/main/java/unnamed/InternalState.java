/*
 * Holds the last age-range response, a refresh state and a soft-unblock flag, with copy, equals,
 * hashCode and toString covering all three. copy fills arguments from an existing instance by
 * bitmask: each set bit of perm (1 response, 2 state, 4 flag) keeps the original field instead of
 * the argument. For example, perm 5 keeps the response and flag and takes only the new state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InternalState {
    public final AgeRangeResponse lastAgeRangeResponse;
    public final RefreshState refreshState;
    public final boolean softUnblockPerformed;

    public InternalState(AgeRangeResponse lastResponse, RefreshState state, boolean softUnblock) {
        // state must be non-null, since getClass throws NullPointerException; lastResponse may be
        // null.
        state.getClass();
        this.lastAgeRangeResponse = lastResponse;
        this.refreshState = state;
        this.softUnblockPerformed = softUnblock;
    }

    public static InternalState copy(InternalState internalState, AgeRangeResponse lastResponse, RefreshState state, boolean softUnblock, int perm) {
        if ((perm & 1) != 0) {
            lastResponse = internalState.lastAgeRangeResponse;
        }
        if ((perm & 2) != 0) {
            state = internalState.refreshState;
        }
        if ((perm & 4) != 0) {
            softUnblock = internalState.softUnblockPerformed;
        }
        // Rejects a null source even when perm is 0 and no field was read from it; state is
        // checked again after the bitmask may have replaced it.
        internalState.getClass();
        state.getClass();
        return new InternalState(lastResponse, state, softUnblock);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalState)) {
            return false;
        }
        InternalState internalState = (InternalState) other;
        if (!Intrinsics.areEqual(this.lastAgeRangeResponse, internalState.lastAgeRangeResponse)) {
            return false;
        }
        // Refresh states are compared by reference, not with equals.
        if (this.refreshState != internalState.refreshState) {
            return false;
        }
        return this.softUnblockPerformed == internalState.softUnblockPerformed;
    }

    public final int hashCode() {
        AgeRangeResponse lastResponse = this.lastAgeRangeResponse;
        // A null response hashes as 0, and the fields fold with multiplier 31 in response, state,
        // flag order.
        return Boolean.hashCode(this.softUnblockPerformed) + ((this.refreshState.hashCode() + ((lastResponse == null ? 0 : lastResponse.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("InternalState(lastAgeRangeResponse=").append(this.lastAgeRangeResponse).append(", refreshState=").append(this.refreshState).append(", softUnblockPerformed=");
        return LogUtils.finishToString(append, this.softUnblockPerformed, ")");
    }
}
