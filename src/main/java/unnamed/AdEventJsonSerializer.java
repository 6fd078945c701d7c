/*
 * Turns an AdNetworkResult into a yy4 object with the network name, placement and delta. The
 * issue, successful, cpm, ad_source, m_type and med_id keys are added only when the event carries
 * matching data.
 */
package unnamed;

import java.lang.reflect.Type;

public final class AdEventJsonSerializer implements ElementSerializer {
    @Override // unnamed.ElementSerializer
    public final gy4 serialize(Object obj, Type type, TypedHolder2 typedHolder2) {
        AdNetworkResult event = (AdNetworkResult) obj;
        event.getClass();
        boolean successful = event.successful;
        yy4 jsonObject = new yy4();
        jsonObject.u("networkName", event.networkName);
        jsonObject.u("networkPlacement", event.networkPlacement);
        jsonObject.s(Integer.valueOf(event.delta), "delta");
        String issue = IssueFormatter.format(event.issueCode, event.issueMessage);
        if (issue != null) {
            jsonObject.u("issue", issue);
        }
        if (successful) {
            jsonObject.s(1, "successful");
        }
        double cpm = event.cpm;
        // A positive cpm is used. Otherwise a successful event reports its price as cpm: cpm 0 and
        // price 1.5 give 1.5. A failed event with cpm 0 gets no cpm key.
        if (cpm > 0.0d) {
            jsonObject.s(Double.valueOf(cpm), "cpm");
        } else if (successful) {
            jsonObject.s(Double.valueOf(event.price), "cpm");
        }
        String str = event.adSource;
        if (str != null) {
            jsonObject.u("ad_source", str);
        }
        AdFormat2 adFormat2 = event.mediationType;
        if (adFormat2 != null) {
            jsonObject.u("m_type", adFormat2.typeName);
            String str2 = event.mediationId;
            if (str2 != null) {
                AdFormat2.Companion.getClass();
                // med_id is added only when there is a mediation type, a non-null id, and a type
                // outside EXCLUDED.
                if (!AdFormat2.EXCLUDED.contains(adFormat2)) {
                    jsonObject.u("med_id", str2);
                }
            }
        }
        return jsonObject;
    }
}
