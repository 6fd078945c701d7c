/*
 * Turns a JSON object into an event aggregator config, taking only a positive flush_interval from
 * it and leaving everything else to the builder's defaults.
 */
package com.lorrafen.ads.analytics.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EventAggregatorConfigDeserializer implements JsonDeserializer<EventAggregatorConfig> {

    @Override
    public EventAggregatorConfigImpl deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Throws if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        EventAggregatorConfigImpl.Builder configBuilder = new EventAggregatorConfigImpl.Builder();
        if (jsonObject.has("flush_interval")) {
            int flushInterval = jsonObject
                    .get("flush_interval")
                    .getAsInt();
            // Zero or negative values are skipped. For example, flush_interval 0 or -5 leaves the
            // builder's own interval in place, while 30 is set.
            if (flushInterval > 0) {
                configBuilder.setFlushInterval(flushInterval);
            }
        }
        return configBuilder.build();
    }
}
