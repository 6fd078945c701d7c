/*
 * Three-argument layout lambda that measures its child with the given constraints and reports
 * either the measured size or a zero size. When the scroll-consumed scope is enabled, the current
 * state value goes through the predicate, and a false result collapses the reported size to 0 by
 * 0. Otherwise the measured width and height are reported. In every case the measured child is
 * placed through a ByteSwitchLambda, with an empty map passed alongside.
 */
package unnamed;

public final class ConditionalOffsetFunction extends ComposableLambdaBase implements InterceptFunction {
    public final ValueTransform predicate;
    public final StateHolder stateHolder;

    public ConditionalOffsetFunction(ValueTransform valueTransform, StateHolder stateHolder) {
        super(3);
        this.predicate = valueTransform;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long size;
        ScrollConsumed scrollConsumed = (ScrollConsumed) obj;
        SizedLayout measure = ((MeasureTarget) obj2).measure(((ConstraintsValue) obj3).value);
        if (scrollConsumed.isEnabled()) {
            Object value = ((StateValue) this.stateHolder.state).getValue();
            if (!((Boolean) this.predicate.invoke(value))) {
                // Zero packs both width and height as 0, so the node reports no size even though
                // the child was still measured.
                size = 0L;
            } else {
                // Packs the width into the high 32 bits and the height into the low 32 bits; e.g.
                // 100 by 50 gives (100L << 32) | 50, which the shifts below split back into 100
                // and 50.
                size = ((long) measure.measuredWidth << 32) | (measure.measuredHeight & 4294967295L);
            }
        } else {
            size = ((long) measure.measuredWidth << 32) | (measure.measuredHeight & 4294967295L);
        }
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        ByteSwitchLambda placement = new ByteSwitchLambda(measure, (byte) 0);
        return scrollConsumed.consume(width, height, EmptyMaps.EMPTY, placement);
    }
}
