package functions;

/** kotlin.jvm.functions.Function0 under the name that the compiled lambdas implement. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
