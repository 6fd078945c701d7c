/*
 * Runs one of six per-kind callbacks on a single value, using the kind and the ResultHolder fixed
 * at construction. Kinds 0 and 5 always store the argument in the holder. Kinds 1 and 4 store it
 * only when it matches a condition. Kinds 2 and 3 pass the holder and the value to Ge.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.ironsource.Ge;

public final class ActionFunction implements ValueTransform {
    public final byte kind;
    public final ResultHolder holder;

    public ActionFunction(ResultHolder resultHolder, byte kind) {
        this.kind = kind;
        this.holder = resultHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ResultHolder resultHolder = this.holder;
        // For kinds 1 and 4 the Boolean result is false exactly when the value was captured and
        // true otherwise, while kind 0 returns TRUE even after storing.
        switch (kind) {
            case 0:
                TraversalNode target = (TraversalNode) obj;
                Class cls = AndroidComposeView.I0;
                resultHolder.value = target;
                return Boolean.TRUE;
            case 1:
                TransitionNodeImpl node = (TransitionNodeImpl) obj;
                boolean continueSearch = true;
                // Only a node whose status equals "waiting" is captured; a node with status
                // "running", for example, leaves the holder untouched and yields true.
                if (Equality.areEqual(node.status, "waiting")) {
                    resultHolder.value = node;
                    continueSearch = false;
                }
                return Boolean.valueOf(continueSearch);
            case 2:
                com.ironsource.se seValue = (com.ironsource.se) obj;
                return Ge.v(resultHolder, seValue);
            case 3:
                com.ironsource.ue ueValue = (com.ironsource.ue) obj;
                return Ge.j(resultHolder, ueValue);
            case 4:
                TreeNode treeNode = (TreeNode) obj;
                boolean continueTraversal = true;
                if (((NodeBase) treeNode).delegate.active) {
                    resultHolder.value = treeNode;
                    continueTraversal = false;
                }
                return Boolean.valueOf(continueTraversal);
            // Every kind other than 0 through 4, including negative bytes, casts the argument to a
            // JSON element, so an argument of another type throws ClassCastException here.
            default:
                kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) obj;
                resultHolder.value = element;
                return NoResult.INSTANCE;
        }
    }
}
