package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AdModel;

/**
 * Builds enter and exit animations for a view from its AdModel, each returned as a ValueHolderTwo.
 */
public interface ViewAnimatorFactory {

    ValueHolderTwo createEnterAnimation(View view, AdModel model);

    ValueHolderTwo createExitAnimation(View view, AdModel model);
}
