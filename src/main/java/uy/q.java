package uy;

/** kotlin.jvm.functions.Function3 under the name that the compiled code uses. */
public interface q<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
