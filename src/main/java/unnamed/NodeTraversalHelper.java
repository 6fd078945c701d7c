/*
 * Walks the layout node tree of an AndroidComposeView and registers a single callback on the view.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeTraversalHelper {
	public final AndroidComposeView view;
	public boolean registered;

	public NodeTraversalHelper(AndroidComposeView view) {
		this.view = view;
	}

	public CallbackList measureCallbacks;
	public CallbackList placeCallbacks;
	public CallbackList drawCallbacks;
	public CallbackList invalidateCallbacks;

	// Depth-first walk below the node; a subtree is skipped as soon as a providing node answers true.
	public static void visitSubtreeIf(ElementNode parent, NodePredicate predicate) {
		// Throws for a node that is not attached, before any traversal starts.
		if (!parent.node.isAttached) StateErrors.throwIllegalState("visitSubtreeIf called on an unattached node");
		// Nodes are popped from the end, so children pushed by addChildren are handled last-in,
		// first-out.
		NodeVector backwardsNodeStack = new NodeVector(new ElementNode[16]);
		ElementNode child = parent.node.child;
		if (child == null) {
			DeviceUtils.addChildren(backwardsNodeStack, parent.node);
		} else {
			backwardsNodeStack.add(child);
		}
		stackLoop:
		while (backwardsNodeStack.size != 0) {
			ElementNode subtreeRoot = (ElementNode) backwardsNodeStack.removeAt(backwardsNodeStack.size - 1);
			// Bit 32 in childKindFlags means the subtree may contain matching nodes; without it
			// the chain is not scanned and only the children are queued.
			if ((subtreeRoot.childKindFlags & 32) != 0) {
				for (ElementNode node = subtreeRoot; node != null && node.isAttached; node = node.child) {
					if ((node.kindFlags & 32) != 0) {
						ElementNode delegatingNode = node;
						NodeVector delegatedNodes = null;
						while (delegatingNode != null) {
							if (delegatingNode instanceof ValueProviderNode) {
								// When a providing node lists the predicate among its provided
								// values, the whole subtree is abandoned, and its children are
								// never queued.
								if (((ValueProviderNode) delegatingNode).providedValues().contains(predicate)) {
									continue stackLoop;
								}
							} else if ((delegatingNode.kindFlags & 32) != 0 && delegatingNode instanceof DelegatorNode) {
								ElementNode delegate = ((DelegatorNode) delegatingNode).firstDelegate;
								int count = 0;
								while (delegate != null) {
									if ((delegate.kindFlags & 32) != 0) {
										count++;
										// The first delegate with bit 32 is followed directly.
										// From the second one on, the pending node and each
										// further delegate go onto delegatedNodes, which are
										// popped afterwards.
										if (count == 1) {
											delegatingNode = delegate;
										} else {
											if (delegatedNodes == null) {
												delegatedNodes = new NodeVector(new ElementNode[16]);
											}
											if (delegatingNode != null) {
												delegatedNodes.add(delegatingNode);
												delegatingNode = null;
											}
											delegatedNodes.add(delegate);
										}
									}
									delegate = delegate.child;
								}
								if (count == 1) {
									// Exactly one matching delegate: the loop carries on with it
									// without touching the pending stack.
									continue;
								}
							}
							// No matching delegates, or several, or an ordinary node: processing
							// moves to the next pending delegate from delegatedNodes.
							delegatingNode = DeviceUtils.pop(delegatedNodes);
						}
					}
				}
			}
			DeviceUtils.addChildren(backwardsNodeStack, subtreeRoot);
		}
	}

	/**
	 * Registers only once per helper. The callback is added to the view's q0 list unless indexOf
	 * already finds an equal one there.
	 */
	public void register() {
		if (!registered) {
			registered = true;
			var callback = new ProcessInfoInitializer(this, (byte) 0);
			CallbackList callbacks = view.q0;
			int index = callbacks.indexOf(callback);
			if (index < 0) {
				callbacks.add(callback);
			}
		}
	}
}
