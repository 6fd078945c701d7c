/*
 * Callback object whose behaviour is chosen by kind. Kind 0 takes a ConsentUpdate and only reads
 * the activity's view model. Any other kind reacts to a ShowState by animating out, hiding,
 * showing or finishing the consent screen. Both paths return o19.a, except an unrecognised
 * ShowState, which calls io.bidmachine.g.a() and returns null.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentStateHandler implements ValueTransform {
    public final byte kind;
    public final ConsentActivity activity;

    public ConsentStateHandler(ConsentActivity consentActivity, byte b) {
        this.kind = b;
        this.activity = consentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ConsentActivity consentActivity = this.activity;
        switch (kind) {
            case 0: {
                ConsentUpdate update = (ConsentUpdate) obj;
                obj = o19.a;
                int dv = ConsentActivity.DEFAULT_VALUE;

                update.getClass();
                RequestViewModel requestViewModel = (RequestViewModel) this.activity.viewModel.getValue();
                return obj;
            }

            default: {
                ShowState sv = (ShowState) obj;
                obj = o19.a;
                int dv = ConsentActivity.DEFAULT_VALUE;
                UiStateFlags uiStateFlags = UiStateFlags.CLOSE;
                // CLOSE starts the exit animations and then calls finishConsentFlow at once,
                // without waiting for the animations to end.
                if (Intrinsics.areEqual(sv, uiStateFlags)) {
                    AnimationsHelper animationsHelper = consentActivity.animationsHelper;
                    // If animationsHelper is unset, this check throws before any view changes.
                    if (animationsHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animationsHelper");
                        throw null;
                    }
                    View panelView = consentActivity.getBinding().bottomPanel.root;
                    // Visibility 0 is View.VISIBLE; a panel that is already invisible or gone is
                    // not animated.
                    if (panelView.getVisibility() == 0) {
                        int i = R.anim.eb_consent_fade_out;
                        // useSlide picks the slide-out-to-bottom animation over the default
                        // fade-out.
                        if (animationsHelper.useSlide) {
                            i = R.anim.eb_consent_slide_out_bottom;
                        }
                        Animation loadAnimation = AnimationUtils.loadAnimation(animationsHelper.context, i);
                        loadAnimation.getClass();
                        // The listener wraps a VisibilityAction for the panel, built with mode 1,
                        // inside an adapter built with mode 0.
                        loadAnimation.setAnimationListener(new AnimationListenerAdapter(new VisibilityAction(panelView, (byte) 1), (byte) 0));
                        panelView.startAnimation(loadAnimation);
                    }
                    AnimationsHelper animationsHelper2 = consentActivity.animationsHelper;
                    if (animationsHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animationsHelper");
                        throw null;
                    }
                    View view = consentActivity.getBinding().content;
                    // The content view goes through the same helper with a null second argument.
                    animationsHelper2.animate(view, null);

                    consentActivity.finishConsentFlow();
                } else if (sv instanceof BlockedState) {
                    consentActivity.setContentVisible(false);
                } else if (!Intrinsics.areEqual(sv, PendingState.INSTANCE)) {
                    if (Intrinsics.areEqual(sv, UiStateFlags.SHOW)) {
                        consentActivity.setContentVisible(true);
                    } else if (Intrinsics.areEqual(sv, UiStateFlags.HIDE)) {
                        consentActivity.setContentVisible(false);
                    } else {
                        // Any other ShowState ends here and returns null instead of o19.a.
                        io.bidmachine.g.a();
                        return null;
                    }
                }
                return obj;
            }
        }
    }
}
