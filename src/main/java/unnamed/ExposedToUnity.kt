package unnamed

/** Marks a plug-in method that the engine's scripts call. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ExposedToUnity
