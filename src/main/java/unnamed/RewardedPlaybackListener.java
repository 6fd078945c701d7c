/*
 * Maps numbered playback events to state changes on a RewardedImpl and forwards them to its
 * controller. The constructor starts collecting rewardEvents on the DEFAULT dispatcher and keeps
 * the job in eventsJob.
 */
package unnamed;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;

import java.util.logging.Level;

public final class RewardedPlaybackListener extends PlaybackListenerBase {
    public final RewardedImpl rewarded;

    public RewardedPlaybackListener(RewardedImpl rewardedImpl, EventChannel rewardEvents) {
        super(ServiceLocator.getLifecycleCallbacks(), EasyRewardedNetwork.EASY_REWARDED);
        this.rewarded = rewardedImpl;
        ServiceLocator.lazyInstance.getValue();
        StateSuspendLambda stateLambda = new StateSuspendLambda(this, null, (byte) 2);
        this.eventsJob = FlowUtils.launchIn(new ChannelLauncher(rewardEvents, stateLambda, (byte) 3), DispatcherHolder.DEFAULT);
    }

    @Override
    public void onPlaybackEvent(int eventId) {
        AdEvent2 req = AdEvent2.SHOW_REQUESTED;
        AdEvent2 next = null;
        // Event 1 (NOT_SHOWN) and event 2 (SHOWN) act only while the ad is in SHOW_REQUESTED,
        // moving it to PLAYBACK_ERROR or PLAYING. Event 3 (CLOSED) acts while isInProgress. Any
        // other case does nothing.
        if (eventId == 1 && this.rewarded.state == req) {
            next = AdEvent2.PLAYBACK_ERROR;
        } else if (eventId == 2 && this.rewarded.state == req) {
            next = AdEvent2.PLAYING;
        } else if (eventId == 3 && this.rewarded.isInProgress()) {
            next = AdEvent2.CLOSED;
        }
        if (next != null) {
            String str = eventId != 1 ? eventId != 2 ? eventId != 3 ? "Not Implemented!" : "CLOSED" : "SHOWN" : "NOT_SHOWN";
            Level WARNING = Level.WARNING;
            Logger2 logger2 = EasyRewardedNetwork.EASY_REWARDED;
            if (logger2.enabled) {
                LogUtils.log(this.rewarded.describeAd(), " Fix event: ", str, logger2.javaLogger, WARNING);
            }
            // The controller is told the event name before the state changes.
            this.rewarded.controller.reportEvent(str);
            this.rewarded.setState(next);
        }
    }
}
