/*
 * Pairs a label with an i04 action as a value type. Equality and hashing use both fields and treat
 * null safely, and toString prints the pair under the name AccessibilityAction.
 */
package unnamed;

public final class LabeledAction {
    @Override
    public final boolean equals(Object other$value) {
            if (this == other$value) {
               return true;
            } else if (!(other$value instanceof LabeledAction)) {
               return false;
            } else {
               Object this$label = this.label;
               Object other$label = ((LabeledAction)other$value).label;
               // Intrinsics.areEqual returns true when both values are null, so two instances
               // whose labels are both null can still be equal.
               if (!kotlin.jvm.internal.Intrinsics.areEqual(this$label, other$label)) {
                  return false;
               } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.action, ((LabeledAction)other$value).action)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
         @Override
         public final int hashCode() {
            String label = this.label;
            // The hash is 31 times the label's hash plus the action's hash, with null counting as
            // 0. For example, a null label and an action whose hash is 7 give 7.
            int result = (label != null ? label.hashCode() : 0) * 31;
            i04 action = this.action;
            return result + (action != null ? action.hashCode() : 0);
         }
         @Override
         public final String toString() {
            return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
         }
    public final String label;
    public final i04 action;
    public LabeledAction(String label, i04 action) {
       this.label = label;
       this.action = action;
    }
}
