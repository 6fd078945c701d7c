/*
 * Fills accessibility node info for one Compose node. It runs the framework default and hides the
 * node when the controller says so. It then sets the parent to the nearest ancestor that carries
 * semantics. Last, it sets traversal-before and traversal-after targets from the controller's id
 * maps: an embedded Android view when one exists for the id, otherwise a virtual id on the host
 * view.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeAccessibilityDelegate extends NodeInfoDelegate {
    /**
     * Source of the accessibility controller, the semantics owner and the embedded views handler.
     */
    public final AndroidComposeView composeView;
    public final UiNode semanticsNode;
    /**
     * Host view used for setParent and for virtual traversal targets.
     */
    public final AndroidComposeView parentView;

    public ComposeAccessibilityDelegate(AndroidComposeView androidComposeView, UiNode uiNode, AndroidComposeView androidComposeView2) {
        this.composeView = androidComposeView;
        this.semanticsNode = uiNode;
        this.parentView = androidComposeView2;
    }

    @Override // unnamed.NodeInfoDelegate
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        Integer parentId;
        frameworkDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        Object key = this.composeView;
        AccessibilityController controller = ((AndroidComposeView) key).w;
        Object hostView = this.parentView;
        if (controller.hidesNodes()) {
            nodeInfo.info.setVisibleToUser(false);
        }
        UiNode node = this.semanticsNode;
        UiNode ancestor = node.parent();
        // Finds the nearest ancestor that carries semantics
        while (true) {
            parentId = null;
            if (ancestor == null) {
                ancestor = null;
                break;
            } else if (ancestor.nodeChain.has(8)) {
                break;
            } else {
                ancestor = ancestor.parent();
            }
        }
        // The parent becomes -1 when there is no semantic ancestor, or when the ancestor id equals
        // the id reached through getSemanticsOwner(). For example, ancestor id 5 against that id 1
        // gives 5, and ancestor id 1 gives -1.
        if (ancestor != null) {
            parentId = Integer.valueOf(ancestor.id);
        }
        int i = -1;
        if (parentId != null && parentId.intValue() != ((AndroidComposeView) key).getSemanticsOwner().a().f) {
            i = parentId.intValue();
        }
        nodeInfo.parentId = i;
        nodeInfo.info.setParent((AndroidComposeView) hostView, i);
        int nodeId = node.id;
        int beforeId = controller.beforeIds.lookup(nodeId);
        // A lookup result of -1 means there is no before target, and the node info keeps no
        // traversal-before entry.
        if (beforeId != -1) {
            EmbeddedViewHolder beforeHolder = ContextUtils.findHolder(((AndroidComposeView) key).getAndroidViewsHandler$ui(), beforeId);
            if (beforeHolder != null) {
                nodeInfo.info.setTraversalBefore(beforeHolder);
            } else {
                nodeInfo.info.setTraversalBefore((AndroidComposeView) hostView, beforeId);
            }
            ((AndroidComposeView) key).b(nodeId, nodeInfo.info, controller.beforeKey);
        }
        int afterId = controller.afterIds.lookup(nodeId);
        if (afterId != -1) {
            EmbeddedViewHolder afterHolder = ContextUtils.findHolder(((AndroidComposeView) key).getAndroidViewsHandler$ui(), afterId);
            if (afterHolder != null) {
                nodeInfo.info.setTraversalAfter(afterHolder);
            } else {
                nodeInfo.info.setTraversalAfter((AndroidComposeView) hostView, afterId);
            }
            ((AndroidComposeView) key).b(nodeId, nodeInfo.info, controller.afterKey);
        }
    }
}
