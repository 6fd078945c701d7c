package uy;

/** kotlin.jvm.functions.Function1 under the name that the compiled code uses. */
public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
