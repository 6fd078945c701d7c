/*
 * Singleton two-argument function reference that builds a semaphore segment. invoke unboxes the
 * first argument as a long segment id, casts the second to the previous segment, and returns a new
 * segment built from that id and previous segment.
 */
package unnamed;

public final class SegmentCreator extends ReferenceFunction implements SuspendFunction2 {
   public static final SegmentCreator INSTANCE = new SegmentCreator(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      long longValue = ((Number)id).longValue();
      SemaphoreSegment segment = (SemaphoreSegment)previous;
      int segmentSize = SemaphoreSupport.segmentSize;
      return new SemaphoreSegment(longValue, segment, 0);
   }
}
