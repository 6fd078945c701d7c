/*
 * Value object naming a server-side event, the single service it targets and its parameters;
 * toAnalyticsEvent turns it into an AnalyticsEvent through a builder, and equals, hashCode and
 * toString all cover the same three fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ServerEventData {
    public final String name;
    public final String service;
    public final Map params;

    public ServerEventData(String name, String service, Map params) {
        this.name = name;
        this.service = service;
        this.params = params;
    }

    public final AnalyticsEvent toAnalyticsEvent() {
        String name = this.name;
        // The builder's service set is cleared and then filled with only this one service, so
        // whatever the builder started with is discarded.
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(name.toString());
        String[] services = new String[1];
        String service = services[0] = this.service;
        Set targets = builder.services;
        targets.clear();
        kotlin.collections.CollectionsKt.addAll((Collection) targets, services);
        builder.setParams(params);

        // For the "adjust" service the event name is also set as the adjust event name; other
        // services leave it as the builder had it.
        if ("adjust".equals(service)) {
            builder.adjustEventName = name;
        }

        return builder.build();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ServerEventData) {
            ServerEventData data = (ServerEventData) object;
            return name.equals(data.name)
                && service.equals(data.service)
                && params.equals(data.params);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 is mixed with the service through hashCombine, then the params
        // hash is added, matching the three fields equals compares.
        int result = StringFormatter.hashCombine(name.hashCode() * 31, 31, service);
        return params.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ServerEvent(name=").append(name).append(", service=").append(service).append(", params=")
                .append(params).append(")").toString();
    }
}
