/*
 * Turns one mediator ad attempt into an analytics event and passes it to the injected sink.
 * reportAttempt copies the impression id, ad type, delta, strategy status and finalization reason
 * into an event builder. It then turns each auction step into a JSON object, stores the whole
 * array as one string parameter named auction, and builds and sends the event.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdAttemptReporter {
    public final EventSink logger;

    public AdAttemptReporter(EventSink logger) {
        this.logger = logger;
    }

    public void reportAttempt(MediatorAttemptData data) {
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("ad_attempt_mediator", false, false, 8);
        data.impressionId.applyTo(eventBuilder);
        eventBuilder.put(data.adType.value, "ad_type");
        long delta = data.delta;
        ((Bundle) eventBuilder.params).putLong("delta", delta);
        eventBuilder.put(data.strategyStatus, "strategy_status");
        eventBuilder.put(data.finalizationReason, "finalization_reason");
        ArrayList<AuctionStep> auctionSteps = data.auction;
        JsonArrayWrapper stepsArray = new JsonArrayWrapper();
        int size = auctionSteps.size();
        // Each step becomes one JSON object with ten fields, and list order is kept in the array.
        for (int index = 0; index < size; index++) {
            AuctionStep step = auctionSteps.get(index);
            yy4 stepJson = new yy4();
            stepJson.s(step.stepNumber, "step");
            stepJson.u("profile_name", step.profileName);
            stepJson.u("adunit", step.adUnit);
            stepJson.u("floor_source", step.floorSource);
            stepJson.s(step.customFloor, "custom_floor");
            stepJson.s(step.cpm, "cpm");
            stepJson.u("status", step.status);
            stepJson.s(step.success, "success");
            stepJson.s(step.reused, "reused");
            stepJson.s(step.delta, "delta");
            stepsArray.add(stepJson);
        }
        // The array is sent as a single string value, so readers must parse it back to get the
        // steps.
        eventBuilder.put(stepsArray.toString(), "auction");
        AnalyticsEvent event = eventBuilder.build();
        this.logger.send(event);
    }
}
