/*
 * Compose AnimationFactory that builds a ColorTransition for the current root view and starts an
 * effect driving it from a SharedEventEmitter. create must run inside composition. It resolves a
 * color from colorState and picks a light or dark content color, holding each in state. It then
 * remembers the transition and the effect task, rebuilding them only when their inputs change.
 * Every startReplaceGroup is matched by an end(false) on each branch, so the group structure stays
 * balanced for the composer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ColorAnimationFactory implements AnimationFactory {
    public final MutableState colorState;

    public ColorAnimationFactory(MutableState mutableState) {
        this.colorState = mutableState;
    }

    @Override
    public final BaseAnimation create(final SharedEventEmitter sharedEventEmitter, Composer composer) {
        composer.startReplaceGroup(988743187);
        // Reads the local density; its value is not needed further.
        composer.consume(Theme.LOCAL_DENSITY);
        long color;
        // Uses the stored color unless its value equals 16, in which case it falls back to
        // Color.DEFAULT.
        if (((Color) this.colorState.getValue()).value != 16L) {
            composer.startReplaceGroup(762841340);
            composer.end(false);
            color = ((Color) this.colorState.getValue()).value;
        } else {
            composer.startReplaceGroup(762899124);
            composer.startReplaceGroup(2042140174);
            color = Color.DEFAULT;
            ColorUtils.luminance(color);
            composer.end(false);
            composer.end(false);
        }
        MutableState colorHolder = androidx.compose.runtime.e.f(new Color(color), composer);
        composer.startReplaceGroup(-1629816343);
        // The threshold is applied to Color.DEFAULT, not to the color picked above: luminance
        // above 0.5 selects LIGHT, and 0.5 or below selects DARK.
        ContentColor contentColor = ColorUtils.luminance(Color.DEFAULT) > 0.5d ? Theme.LIGHT : Theme.DARK;
        composer.end(false);
        MutableState contentColorHolder = androidx.compose.runtime.e.f(contentColor, composer);
        composer.startReplaceGroup(331259447);
        // The transition is bound to the root ViewGroup of the composition's hosting view.
        ViewGroup findRootGroup = ViewUtils.findRootGroup((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        boolean emitterChanged = composer.changed(sharedEventEmitter);
        boolean thisChanged = composer.changed(this);
        // Non-short-circuit ORs evaluate all three changed calls, so the composer records every
        // input on each pass.
        boolean changed = thisChanged | emitterChanged | composer.changed(findRootGroup);
        Object cached = composer.rememberedValue();
        EmptyValue empty = ComposerDefaults.EMPTY;
        // Rebuilds the transition when the emitter, this factory or the root group changed, or on
        // first composition when nothing is cached yet.
        if (changed || cached == empty) {
            cached = new ColorTransition(colorHolder, contentColorHolder, findRootGroup);
            composer.updateRememberedValue(cached);
        }
        final ColorTransition colorTransition = (ColorTransition) cached;
        composer.end(false);
        boolean emitterChanged2 = composer.changed(sharedEventEmitter);
        boolean transitionChanged = composer.changedInstance(colorTransition);
        Object cached2 = composer.rememberedValue();
        // The effect task is rebuilt only when the emitter or the transition instance changes;
        // otherwise the cached one is reused.
        if (emitterChanged2 || transitionChanged || cached2 == empty) {
            cached2 = new ResumableTask(sharedEventEmitter, colorTransition, null, (byte) 17);
            composer.updateRememberedValue(cached2);
        }
        // Launches the effect keyed on the transition and the emitter, so a new key restarts it.
        EffectLauncher.launchEffect(colorTransition, sharedEventEmitter, (SuspendFunction2) cached2, composer);
        composer.end(false);
        return colorTransition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorAnimationFactory)) {
            return false;
        }
        ColorAnimationFactory colorAnimationFactory = (ColorAnimationFactory) obj;
        // The float check compares two constants, so the result past it depends only on
        // colorState.
        return FloatUtils.equal(Float.NaN, Float.NaN) && this.colorState.equals(colorAnimationFactory.colorState);
    }

    @Override
    public final int hashCode() {
        // Every term but colorState's hash is constant, which keeps hashCode consistent with
        // equals.
        return this.colorState.hashCode() + HashCodes.combineFloat(Float.NaN, Boolean.hashCode(true) * 31, 31);
    }
}
