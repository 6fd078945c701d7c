/*
 * Each invoke builds a new instance through create, stores the number's float value, then runs
 * invokeSuspend with Unit.
 */
package unnamed;

/* Suspend lambda that reports whether the given float is positive. */
public final class PositiveFloatLambda extends SuspendLambda implements SuspendFunction2 {
    public float value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveFloatLambda lambda = new PositiveFloatLambda(2, continuation);
        lambda.value = ((Number) obj).floatValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PositiveFloatLambda) create(Float.valueOf(((Number) obj).floatValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes through Results.throwOnFailure before the comparison.
        Results.throwOnFailure(obj);
        // Examples: 0.5f gives true; 0.0f, -0.0f and NaN give false because the comparison is
        // strict.
        return Boolean.valueOf(this.value > 0.0f);
    }

    public PositiveFloatLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
