/*
 * Binds the consent request layout under a ConstraintLayout root: bind casts the root, and the
 * constructor looks up every field through require. A binding therefore either holds each of its
 * fifteen views or is never built.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrafen.consent2.R;

/** View binding of eb_consent_request_fragment. */
public final class EbConsentRequestFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomBarrier;
    public final LinearLayout buttonBar;
    public final TextView message;
    public final Button messageAction;
    public final Button negativeAction;
    public final LinearLayout popupContent;
    public final Button positiveAction;
    public final NestedScrollView scroll;
    public final LinearLayout scrollContent;
    public final Space scrollContentBottomExtraSpace;
    public final View scrollIndicatorDown;
    public final View scrollIndicatorUp;
    public final TextView subtitle;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * Runs the lookups in field order, and the first missing id stops it with its exception, so
     * later views are not looked up.
     */
    private EbConsentRequestFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.bottomBarrier = require(rootView, R.id.bottomBarrier);
        this.buttonBar = require(rootView, R.id.buttonBar);
        this.message = require(rootView, R.id.message);
        this.messageAction = require(rootView, R.id.messageAction);
        this.negativeAction = require(rootView, R.id.negativeAction);
        this.popupContent = require(rootView, R.id.popupContent);
        this.positiveAction = require(rootView, R.id.positiveAction);
        this.scroll = require(rootView, R.id.scroll);
        this.scrollContent = require(rootView, R.id.scrollContent);
        this.scrollContentBottomExtraSpace = require(rootView, R.id.scrollContentBottomExtraSpace);
        this.scrollIndicatorDown = require(rootView, R.id.scrollIndicatorDown);
        this.scrollIndicatorUp = require(rootView, R.id.scrollIndicatorUp);
        this.subtitle = require(rootView, R.id.subtitle);
        this.title = require(rootView, R.id.title);
        this.toolbar = require(rootView, R.id.toolbar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException for a root that is not a ConstraintLayout, before any
     * lookup.
     */
    public static EbConsentRequestFragmentBinding bind(View rootView) {
        return new EbConsentRequestFragmentBinding((ConstraintLayout) rootView);
    }

    /**
     * Generic so each field's view type is inferred from the assignment; a view of another class
     * under the id throws ClassCastException at that field's assignment in the constructor.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the id in package:type/entry form, so the message names the
            // view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
