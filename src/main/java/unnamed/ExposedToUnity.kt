package unnamed

/** Marks a plug-in method (or class) that the engine calls, so it is kept even when nothing in Java calls it. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ExposedToUnity
