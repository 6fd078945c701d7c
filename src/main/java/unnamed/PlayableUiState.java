/*
 * Immutable value describing a playable ad screen: web view visibility, close button visibility
 * and an optional orientation. It has value-based equals, hashCode and toString.
 */
package unnamed;

public final class PlayableUiState {
    public final boolean closeButtonVisible;
    public final Integer orientation;
    public final boolean webViewVisible;

    public PlayableUiState(boolean webViewVisible, boolean closeButtonVisible, Integer num) {
        this.webViewVisible = webViewVisible;
        this.closeButtonVisible = closeButtonVisible;
        this.orientation = num;
    }

    /**
     * Bit 1 keeps the old webViewVisible, bit 2 keeps the old closeButtonVisible and bit 4 keeps
     * the old orientation. There is no close-button parameter, so when bit 2 is clear the copy's
     * closeButtonVisible is true. Example: mask 6 with visible false gives webViewVisible false
     * and keeps the original close button and orientation.
     */
    public static PlayableUiState copy$default(PlayableUiState playableUiState, boolean visible, Integer num, int mask) {
        if ((mask & 1) != 0) {
            visible = playableUiState.webViewVisible;
        }
        boolean webView = visible;
        boolean closeButton = true;
        if ((mask & 2) != 0) {
            closeButton = playableUiState.closeButtonVisible;
        }
        if ((mask & 4) != 0) {
            num = playableUiState.orientation;
        }
        return new PlayableUiState(webView, closeButton, num);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayableUiState)) {
            return false;
        }
        PlayableUiState playableUiState = (PlayableUiState) object;
        return this.webViewVisible == playableUiState.webViewVisible && this.closeButtonVisible == playableUiState.closeButtonVisible && Intrinsics.areEqual(this.orientation, playableUiState.orientation);
    }

    public final int hashCode() {
        // The orientation adds its own hash to the combined boolean hash, or 0 when it is null.
        int hashCodeBooleanInt = LogUtils2.hashCombineBoolean(Boolean.hashCode(this.webViewVisible) * 31, 31, this.closeButtonVisible);
        Integer num = this.orientation;
        return hashCodeBooleanInt + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "PlayableUiState(webViewVisible=" + this.webViewVisible + ", closeButtonVisible=" + this.closeButtonVisible + ", orientation=" + this.orientation + ")";
    }
}
