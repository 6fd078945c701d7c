package functions;

/** kotlin.jvm.functions.Function2 under the name that the compiled lambdas implement. */
public interface BinaryFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
