/*
 * Runnable that calls a method on its target by mode: mode 0 calls d(), and every other mode calls
 * g().
 */
package unnamed;

public final class WebViewTask implements Runnable {
    public final byte mode;
    public final com.zmaticoo.sdk.flow.components.video.template.hybrid.w target;

    public WebViewTask(final com.zmaticoo.sdk.flow.components.video.template.hybrid.w target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 has its own case; all other values go to g().
        switch (this.mode) {
            default: {
                this.target.g();
                return;
            }
            case 0: {
                this.target.d();
                return;
            }
        }
    }
}
