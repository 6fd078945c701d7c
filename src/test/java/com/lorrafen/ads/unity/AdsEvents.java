/*
 * A java.util.logging handler that collects messages logged to the ads.events logger while it is
 * attached. The constructor attaches it and close detaches it, so a try-with-resources block sees
 * only what is logged inside it.
 */
package com.lorrafen.ads.unity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Reads the ads analytics events where they go: the "ads.events" log. */
final class AdsEvents extends Handler implements AutoCloseable {
    final List<String> events = new CopyOnWriteArrayList<>();
    private final Logger logger = Logger.getLogger("ads.events");

    AdsEvents() {
        logger.addHandler(this);
    }

    boolean has(String prefix) {
        for (String event : events) {
            // Prefix match: has("ad_banner_request") also finds
            // "ad_banner_request{placement=main}".
            if (event.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void publish(LogRecord record) {
        events.add(record.getMessage());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        logger.removeHandler(this);
    }
}
