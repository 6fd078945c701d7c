package uy;

/** kotlin.jvm.functions.Function0 under the name that the compiled code uses. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
