/*
 * Turns a focus direction and touch-mode flag into the matching sound effect constant through the
 * platform's SoundEffectConstants.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class FocusSoundEffects {
    public static final FocusSoundEffects INSTANCE = new FocusSoundEffects();

    public final int focusDirectionToSoundEffect(int focusDirection, boolean inTouchMode) {
        return SoundEffectConstants.getConstantForFocusDirection(focusDirection, inTouchMode);
    }
}
