package functions;

/** kotlin.jvm.functions.Function1 under the name that the compiled lambdas implement. */
public interface UnaryFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
