/*
 * Presents a JsReplyProxyBoundaryInterface as a ReplyProxy by holding the boundary object in a
 * final field set at construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyAdapter extends ReplyProxy {

    public final JsReplyProxyBoundaryInterface replyProxy;

    public ReplyProxyAdapter(JsReplyProxyBoundaryInterface replyProxy) {
        this.replyProxy = replyProxy;
    }
}
