/*
 * Function reference object for FlowCollector.emit with arity 3; invoke passes the value and
 * continuation to the given collector and returns its result.
 */
package unnamed;

public final class EmitFunction extends FunctionReference implements InterceptFunction {
    public static final EmitFunction EMIT_FUNCTION = new EmitFunction(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object continuation) {
        return ((FlowCollector) p0).emit(p1, (kotlin.coroutines.Continuation) continuation);
    }
}
