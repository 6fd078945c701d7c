/*
 * Creates the cross-promo view-model owner from the stored Context and CrossPromoAd settings,
 * wiring in the event decorator and source of the singleton CrossPromoControllerImpl.
 */
package unnamed;

import android.content.Context;

import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;

public final class CrossPromoViewModelFactory implements ViewModelFactory {
    public final Context context;
    public final CrossPromoAd settings;

    public CrossPromoViewModelFactory(Context context, CrossPromoAd crossPromoAd) {
        this.context = context;
        this.settings = crossPromoAd;
    }

    @Override
    public final Event create(Class modelClass) {
        // modelClass is ignored, and each call builds a new owner from the controller's current
        // components.
        CrossPromoControllerImpl crossPromoController = ((CrossPromoControllerFactory) CrossPromoControllerFactory.INSTANCE.getInstance()).controller;
        EventDecorator eventDecorator = crossPromoController.eventDecorator;
        // Pairs the controller's source with a fresh ContextProvider over the stored context.
        TaggedPair pair = new TaggedPair((CrossPromoSource) crossPromoController.components.source, new ContextProvider(this.context, (byte) 1), (byte) 21);
        return new CrossPromoOwner(this.settings, pair, eventDecorator);
    }
}
