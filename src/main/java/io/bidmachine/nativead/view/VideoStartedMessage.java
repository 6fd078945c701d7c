/*
 * Holds a percentage and formats it on demand into a start log line, such as "Video started: 3%"
 * for percent 3.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.utils.lazy.LazyValue;

public final class VideoStartedMessage implements LazyValue {

    public final int percent;

    public VideoStartedMessage(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object get() {
        return "Video started: " + percent + '%';
    }
}
