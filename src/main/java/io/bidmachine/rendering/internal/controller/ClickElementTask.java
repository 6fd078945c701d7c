/*
 * Action that replays a ClickEvent on an element; the target is stored as Object and cast to
 * AdElement on run, so a target of another type throws ClassCastException.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.ClickEvent;
import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.AdElement;

public final class ClickElementTask implements Action {
    public final Object target;
    public final ClickEvent clickEvent;

    public ClickElementTask(Object obj, ClickEvent clickEvent) {
        this.target = obj;
        this.clickEvent = clickEvent;
    }

    @Override
    public final void run() {
        ((AdElement) target).simulateClick(clickEvent);
    }
}
