/*
 * Action that returns its state when kind is 0. For any other kind, it resets that state to its
 * starting values and returns Unit.
 */
package unnamed;

public final class StateResetter extends ComposableLambdaBase implements Action {
   public final byte kind;
   public final ResettableState state;

   public StateResetter(ResettableState state, byte kind) {
      super(0);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ResettableState state = this.state;
      switch (kind) {
         case 0:
            return state;
         default:
            // The active flag, the enabled switch and all four state flags are cleared to false
            // before the appearance fields are reset.
            ObservableValue active = state.activeFlag;
            Boolean off = Boolean.FALSE;
            ((MutableValue)active).setValue(off);
            state.setEnabled(false);
            StateFlags flags = state.flags;
            ((MutableValue)(ObservableValue)flags.firstState).setValue(off);
            ((MutableValue)(ObservableValue)flags.secondState).setValue(off);
            ((MutableValue)(ObservableValue)flags.thirdState).setValue(off);
            ((MutableValue)(ObservableValue)flags.fourthState).setValue(off);
            state.color = Color2.DEFAULT;
            // Both scales go back to 1.0 and the color to Color2.DEFAULT.
            state.scale = 1.0F;
            state.baseScale = 1.0F;
            RecordFields records = state.records;
            // records may be null. When present, its entries array is kept but every slot is set
            // to null and count goes to 0.
            if (records != null) {
               ArrayUtil.fill(null, (RecordEntry[])records.entries);
               records.count = 0;
            }

            // Position returns to ORIGIN and lastTime to 0.
            state.position = Positions.ORIGIN;
            state.lastTime = 0L;
            return Unit.INSTANCE;
      }
   }
}
