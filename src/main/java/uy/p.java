package uy;

/** kotlin.jvm.functions.Function2 under the name that the compiled code uses. */
public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
