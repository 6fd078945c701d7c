/*
 * Maps a TransitionPhase to a value through per-mode lookup tables: mode 0 yields a Float and mode
 * 1 yields a PackedLong. Two of the handled phases get a fixed value, 1.0f or PackedLong.DEFAULT.
 * The third reads its value from the stored TransitionTarget.
 */
package unnamed;

public final class ValueMapper extends ComposableLambdaBase implements ValueTransform {
    public final byte mode;
    public final TransitionTarget source;

    public ValueMapper(TransitionSource source, TransitionParent parent, TransitionTarget mapper, byte mode) {
        // Arity 1 matches the single-argument invoke. Only the mapper argument is kept, in the
        // field named source; the source and parent arguments are not stored.
        super(1);
        this.mode = mode;
        this.source = mapper;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
            {
                TransitionPhase phase = (TransitionPhase) value;
                Object result = null;
                // Table case numbers, not ordinals, choose the branch; for example, a phase whose
                // ordinal maps to 3 returns the target's factor.
                switch (FactorMappings.$EnumSwitchMapping$0[phase.ordinal()]) {
                    case 1:
                    case 2:
                        result = 1.0f;
                        break;
                    case 3:
                        result = this.source.factor;
                        break;
                    default:
                        // A phase with no table entry (case 0) reaches io.bidmachine.g.a(); if
                        // that returns, the method returns null.
                        io.bidmachine.g.a();
                        break;
                }

                return result;
            }
            default:
            {
                TransitionPhase phase = (TransitionPhase) value;
                Object result = null;
                switch (PackedMappings.$EnumSwitchMapping$0[phase.ordinal()]) {
                    case 1:
                    case 2:
                        result = new PackedLong(PackedLong.DEFAULT);
                        break;
                    case 3:
                    {
                        // Read from the target on every call, so later changes to packedValue show
                        // up in later results.
                        long srcDur = this.source.packedValue;
                        PackedLong packed = new PackedLong(srcDur);
                        result = new PackedLong(packed.value);
                        break;
                    }
                    default:
                        io.bidmachine.g.a();
                        break;
                }

                return result;
            }
        }
    }
}
