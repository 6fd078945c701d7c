/*
 * Turns an AdLoadEvent into a JsonMap, always writing network, placement, delta, priority and step
 * and adding the other fields only when they carry information. Nullable values are skipped when
 * null, the success flag only when true, and prices only when positive, so a reader must treat a
 * missing key as the default.
 */
package unnamed;

import java.lang.reflect.Type;

public final class AdEventSerializer implements ElementSerializer {
    @Override
    public final JsonValue serialize(Object value, Type type, SerializationContext context) {
        AdLoadEvent event = (AdLoadEvent) value;
        double postBidFloor = event.postBidFloor;

        boolean successfulAd = event.successful;
        JsonMap jsonObject = new JsonMap();

        jsonObject.addProperty("network", event.network);

        jsonObject.addProperty("networkPlacement", event.networkPlacement);

        jsonObject.addNumber(event.delta, "delta");

        jsonObject.addNumber(event.priority, "priority");
        jsonObject.addNumber(event.step, "step");
        
        // pound_mode is written only together with pound_step, so a null poundStep drops both
        // keys.
        Number poundStep = event.poundStep;
        if (poundStep != null) {
            double min = poundStep.doubleValue();
            jsonObject.addNumber((int) event.poundMode.code, "pound_mode");
            jsonObject.addNumber(min, "pound_step");
        }
        // IssueFormatter combines the issue type and message; a null result leaves the issue key
        // out.
        String mediationIssue = IssueFormatter.format(event.issueType, event.issueMessage);

        if (mediationIssue != null) {
            jsonObject.addProperty("issue", mediationIssue);
        }

        if (successfulAd) {
            jsonObject.addNumber(1, "successful");
        }

        if (postBidFloor > 0.0) {
            jsonObject.addNumber(postBidFloor, "postbid_floor");
        }

        double cpm = event.cpm;

        // A non-positive cpm on a successful event falls back to the post-bid floor: cpm 0.0 with
        // floor 1.5 writes cpm 1.5, and if the floor is also 0.0 the cpm key is written as 0.0.
        if (cpm > 0.0) {
            jsonObject.addNumber(cpm, "cpm");
        } else if (successfulAd) {
            jsonObject.addNumber(postBidFloor, "cpm");
        }

        Integer reused = event.reused;
        if (reused != null) {
            jsonObject.addNumber(reused, "reused");
        }
        Double mediationPrice = event.mediationPrice;
        if (mediationPrice != null) {
            jsonObject.addNumber(mediationPrice, "mediation_price");
        }

        String adSource = event.adSource;
        if (adSource != null) {
             jsonObject.addProperty("ad_source", adSource);
        }

        MediationType format = event.mediationType;
        if (format != null) {
            jsonObject.addProperty("m_type", format.id);
            
            String medId = event.mediationId;
            if (medId != null) {
                // med_id is emitted only when a mediation type is present, the id is non-null and
                // the type is not listed in WITHOUT_MEDIATION_ID.
                if (!MediationType.WITHOUT_MEDIATION_ID.contains(format)) {
                    jsonObject.addProperty("med_id", medId);
                }
            }
        }
        
        return jsonObject;
    }
}
