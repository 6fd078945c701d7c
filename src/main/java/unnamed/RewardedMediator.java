/*
 * Rewarded-ad controller that takes its collaborators from a ComponentHolder and, on each show
 * request, builds a fresh waterfall auction and runs it as a suspending call. Readiness and config
 * come from the AppLovinMaxAdapter profile. When the profile is not initialized or the request
 * config is disabled, showAd returns a not-loaded or no-ad result without starting an auction.
 */
package unnamed;

import android.app.Activity;

public final class RewardedMediator implements RewardedAdController {
    
    /**
     * Replaced on every showAd call that starts an auction, so it holds only the most recent
     * auction.
     */
    public WaterfallAuction strategy;
    public final AppLovinMaxAdapter profile;
    public final MediatorFactory mediatorFactory;
    public final AnalyticsEvents rewardedStep;
    public final AttemptLogger analytics;
    public final ResultSelector sessionTracker;
    
    /**
     * Holder slots are cast to fixed types, so the holder must be filled in exactly this
     * arrangement.
     */
    public RewardedMediator(ComponentHolder holder) {
        this.profile = (AppLovinMaxAdapter) holder.primary;
        this.mediatorFactory = (MediatorFactory) holder.secondary;
        this.rewardedStep = (AnalyticsEvents) holder.quinary;
        this.analytics = (AttemptLogger) holder.quaternary;
        this.sessionTracker = (ResultSelector) holder.senary;
    }
    
    @Override
    public boolean isInitialized() {
        return profile.isInitialized();
    }
    
    @Override
    public boolean isReady() {
        // Ready means the same thing as initialized here.
        return profile.isInitialized();
    }
    
    @Override
    public RewardedConfig getRewardedConfig() {
        return profile.rewardedConfig;
    }

    @Override
    public Object showAd(Activity activity, ShowRequest showRequest, Continuation continuation) {
        Object result;
        
        // Initialization is checked before the config flag, so an uninitialized profile reports
        // NOT_LOADED even when the config is also disabled.
        if (!isInitialized() || !showRequest.config.isEnabled()) {
            if (!isInitialized()) {
                result = new AdLoadResult(NotLoadedReason.NOT_LOADED, null, null);
            } else {
                result = new AdLoadResult(NoAdReason.NO_AD, null, null);
            }
        } else {
            AdUnitRef adUnitRef = showRequest.placement;
            
            // Method reference to createMediatorResult, passed into StepFactory.
            MethodReference createResult = new MethodReference(1, this, RewardedMediator.class, "createMediatorResult",
                    "createMediatorResult(Lcom/lorrafen/ads/networks/max/mediator/AdUnitProfileResult$Success;)Lcom/lorrafen/ads/mediator/rewarded/RewardedMediatorResult;",
                    0, (byte) 11);
            
            AnalyticsEvents analyticsEvents = this.rewardedStep;
            MediatorFactory factory = this.mediatorFactory;
            ResultSelector sessionTracker = this.sessionTracker;
            
            StepFactory stepFactory = new StepFactory("[RewardedStep]", factory, sessionTracker, createResult, analyticsEvents, (byte) 26);
            
            AttemptLogger logger = this.analytics;
            
            this.strategy = new WaterfallAuction("[RewardedStrategy]", StrategyKind.DEFAULT, 
                                                 AdType.REWARDED, adUnitRef, sessionTracker, stepFactory, logger);
            
            // Returns whatever runAuction returns, which is either the result or a suspension
            // marker; a MapSupplier wrapping failedResult is passed in, and the continuation is
            // cast to ContinuationImpl.
            return this.strategy.runAuction(activity, showRequest, showRequest.options, new MapSupplier(0, this, 
                                                                                              RewardedMediator.class, "failedResult", 
                                                                                              "failedResult()Lcom/lorrafen/ads/mediator/rewarded/RewardedMediatorResult;", 
                                                                                              0, (byte) 13), (ContinuationImpl) continuation);
        }
        return result;
    }
}
