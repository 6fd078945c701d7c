/*
 * Two shared static LazyHolder instances, built from MainExecutorFactory.INSTANCE and
 * MaxFunction.MAX.
 */
package unnamed;

public abstract class ExecutorHolder {

   public static final LazyHolder mainExecutor = new LazyHolder(MainExecutorFactory.INSTANCE);
   public static final LazyHolder backgroundExecutor = new LazyHolder(MaxFunction.MAX);
}
