/*
 * Builds, on demand, one object the consent activity needs, chosen by the byte index fixed at
 * construction. Index 0 inflates the consent layout into a binding. Index 1 builds the presenter
 * from the activity's consent components and the launch intent's mode. Index 2 builds the animator
 * from the activity's animations helper, and any other index shows the background instead. Cases 1
 * and 2 read activity fields that must be set before invoke runs.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.consent.ConsentActivity;

import java.io.Serializable;

// Creates one of the consent activity's dependencies, selected by index.
public final class ConsentActivityFactory
    implements Action {
    /**
     * Only 0, 1 and 2 have their own cases; any other value, negatives included, takes the default
     * branch.
     */
    public final byte index;
    public final ConsentActivity activity;

    public ConsentActivityFactory(ConsentActivity consentActivity, byte b) {
        this.index = b;
        this.activity = consentActivity;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.index) {
            case 0: {
                View root = this.activity.getLayoutInflater().inflate(R.layout.eb_consent_activity, null, false);
                // Names the view whose lookup failed: it advances before each next lookup, so with
                // appSplash and content found but easySplash absent, the message names easySplash.
                int missingId = R.id.appSplash;
                ImageView appSplash = (ImageView) ViewFinder.findChildView(R.id.appSplash, root);
                if (appSplash != null) {
                    missingId = R.id.content;
                    View content = ViewFinder.findChildView(R.id.content, root);
                    if (content != null) {
                        // The fragment container is looked up inside the content view rather than
                        // the root, and its absence is reported with its own ID rather than
                        // missingId.
                        if ((FragmentContainerView) ViewFinder.findChildView(R.id.fragmentContainer, content) == null) {
                            Failures.throwNullPointer("Missing required view with ID: "
                                    .concat(content.getResources().getResourceName(R.id.fragmentContainer)));
                            return result;
                        }
                        ConsentContentBinding contentBinding = new ConsentContentBinding(content);
                        ImageView easySplash = (ImageView) ViewFinder.findChildView(R.id.easySplash, root);
                        if (easySplash != null) {
                            // The root is cast unchecked, so a layout whose root is not a
                            // ConstraintLayout fails here with a ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            return new ConsentBinding(layout, appSplash, contentBinding, easySplash);
                        }
                        missingId = R.id.easySplash;
                    }
                }
                Failures.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return result;
            }
            case 1: {
                AppComponents appComponents = this.activity.consent;
                if (appComponents == null) {
                    LateinitErrors.throwUninitialized("consent");
                    throw null;
                }
                Intent intent = this.activity.getIntent();
                // Below API level 34 the raw extra is kept only if it is a ContentSource, so a
                // missing or wrongly typed extra leaves result null.
                if (Build.VERSION.SDK_INT >= 34) {
                    result = Api34Intents.getMode(intent);
                } else {
                    Class<ContentSource> modeClass = ContentSource.class;
                    Serializable modeExtra = intent.getSerializableExtra("mode");
                    if (modeClass.isInstance(modeExtra)) {
                        result = modeExtra;
                    }
                }
                ContentSource contentSource = (ContentSource) result;
                // A launch without a usable mode extra falls back to the NORMAL source.
                if (contentSource == null) {
                    contentSource = ContentSource.NORMAL;
                }
                VendorConsentManager vendorConsentManager = new VendorConsentManager();
                return new ConsentPresenter(appComponents, contentSource, vendorConsentManager);
            }
            case 2: {
                AnimationsHelper animationsHelper = this.activity.animationsHelper;
                if (animationsHelper == null) {
                    LateinitErrors.throwUninitialized("animationsHelper");
                    throw null;
                }
                return new ConsentAnimator(this.activity, animationsHelper);
            }
            // Builds nothing: it shows the background and returns the shared void marker as the
            // result.
            default:
                this.activity.showBackground();
                return VoidResult.INSTANCE;
        }
    }
}
