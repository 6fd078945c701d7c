package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.utils.ThreadUtils;

/**
 * Action that does not destroy the MRAID view itself; it posts a DestroyMraidViewTask through
 * ThreadUtils.post, so the teardown runs later.
 */
public final class PostDestroyTask implements Action {

    public final HtmlAd htmlAd;

    public PostDestroyTask(HtmlAd htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void execute() {
        ThreadUtils.post(new DestroyMraidViewTask(htmlAd));
    }

}
