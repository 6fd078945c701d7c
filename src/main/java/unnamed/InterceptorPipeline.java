/*
 * Keeps an ordered list of phases, each either a bare Phase or a PhaseBucket holding that phase's
 * interceptors, and runs them as one flattened list. addInterceptor appends to a bucket and then
 * either updates the cached flat list in place or drops it. execute rebuilds the cache when it is
 * null and hands it to a step chain. The frozen flags on the pipeline and on buckets mark lists
 * shared with the cache, so writers copy a list before changing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class InterceptorPipeline {

   /**
    * Entries start as Phase objects until findPhaseEntry replaces them with PhaseBucket; list
    * order is interceptor order.
    */
   public final ArrayList phases;
   @NotNull
   private volatile Object cachedInterceptors;
   public boolean frozen;
   /**
    * Phase whose bucket list is itself the cache, set only by the single-bucket shortcut and null
    * otherwise.
    */
   public Phase lastPhase;
   public int modCount;

   public final Object execute(
           final Object input,
           final Object context,
           final CoroutineContinuation continuation
   ) {
      Object materialized = cachedInterceptors;

      if (materialized == null) {
         // No interceptor has been added, so the shared empty list is used.
         if (this.modCount == 0) {
            materialized = EmptyListHolder.INSTANCE;
            this.cachedInterceptors = materialized;
            this.frozen = false;
            this.lastPhase = null;
         } else {
            ArrayList source = this.phases;

            // When modCount is 1, the first bucket holding interceptors is reused as the cache;
            // for phases [A, B] with one interceptor in B, the cache is B's own list.
            if (this.modCount == 1) {
               int size = source.size() - 1;
               if (size >= 0) {
                  int index = 0;
                  PhaseBucket predecessor;

                  while (true) {
                     predecessor = null;
                     Object item = source.get(index);
                     PhaseBucket other = item instanceof PhaseBucket ? (PhaseBucket) item : null;
                     if (other == null || !other.interceptors.isEmpty()) {
                        predecessor = other;
                     }
                     if (predecessor != null || index == size) {
                        break;
                     }
                     index++;
                  }

                  if (predecessor != null) {
                     // A single non-empty phase: share its list instead of copying
                     materialized = predecessor.interceptors;
                     // Marking the bucket frozen makes a later addInterceptor copy its list before
                     // adding, instead of changing the list execute handed out.
                     predecessor.frozen = true;
                     this.cachedInterceptors = materialized;
                     this.frozen = false;
                     this.lastPhase = predecessor.phase;
                     this.frozen = true;
                     return this.emitFast(input, materialized, context, continuation);
                  }
               }
            }

            // General case: concatenate each bucket's interceptors in phase order, skipping bare
            // phases; A[a1], bare B, C[c1, c2] gives [a1, c1, c2].
            ArrayList interceptorsList = new ArrayList();

            int size = source.size() - 1;
            if (size >= 0) {
               int index = 0;
               while (true) {
                  Object item = source.get(index);
                  PhaseBucket other = item instanceof PhaseBucket ? (PhaseBucket) item : null;
                  if (other != null) {
                     List source_interceptors = other.interceptors;
                     int size2 = interceptorsList.size();
                     interceptorsList.ensureCapacity(source_interceptors.size() + size2);
                     int size3 = source_interceptors.size();
                     for (int i = 0; i < size3; i++) {
                        interceptorsList.add(source_interceptors.get(i));
                     }
                  }
                  if (index == size) break;
                  index++;
               }
            }

            this.cachedInterceptors = interceptorsList;
            materialized = interceptorsList;
            this.frozen = false;
            this.lastPhase = null;
         }
      }

      // Set after every build or reuse, so addInterceptor takes its copy-and-invalidate path while
      // this list is in use.
      this.frozen = true;
      return emitFast(input, materialized, context, continuation);
   }

   private Object emitFast(
           Object input,
           Object interceptorsListObj,
           Object context,
           CoroutineContinuation continuation
   ) {
      final List interceptors = (List) interceptorsListObj;

      // ReversedStepChain is chosen when the pipeline is not async and
      // KtorInternalFlags.disableSfg is false; otherwise StepChain is used, and it also receives
      // the continuation's context.
      boolean blocking = !this.isAsync();
      CoroutineContextHolder scope = continuation.getContext();

      return (!KtorInternalFlags.disableSfg && blocking
              ? new ReversedStepChain(context, input, interceptors)
              : new StepChain(input, interceptors, context, scope)).emit(context, continuation);
   }

   public abstract boolean isAsync();

   /**
    * Looks up a phase by identity and, on first use, replaces its bare entry in place with a new
    * PhaseBucket; returns null for an unregistered phase.
    */
   public final PhaseBucket findPhaseEntry(
           Phase phase
   ) {
      final ArrayList<Object> entries = this.phases;
      final int size = entries.size();
      for (int i = 0; i < size; i++) {
         final Object o = entries.get(i);
         if (o == phase) {
            final PhaseBucket entry = new PhaseBucket(phase, LastValue.INSTANCE);
            entries.set(i, entry);
            return entry;
         } else if (o instanceof PhaseBucket) {
            final PhaseBucket entry = (PhaseBucket) o;
            if (entry.phase == phase) {
               return entry;
            }
         }
      }
      return null;
   }

   /**
    * Identity search over both bare phases and buckets; returns -1 when the phase is absent.
    */
   public final int indexOfPhase(Phase phase) {
      final ArrayList<Object> entries = this.phases;
      final int size = entries.size();
      for (int i = 0; i < size; i++) {
         final Object o = entries.get(i);
         if (o == phase || (o instanceof PhaseBucket && ((PhaseBucket) o).phase == phase)) {
            return i;
         }
      }
      return -1;
   }

   public final boolean containsPhase(Phase phase) {
      final ArrayList<Object> entries = this.phases;
      final int size = entries.size();
      for (int i = 0; i < size; i++) {
         final Object o = entries.get(i);
         if (o == phase || (o instanceof PhaseBucket && ((PhaseBucket) o).phase == phase)) {
            return true;
         }
      }
      return false;
   }

   public InterceptorPipeline(Phase... pluginPhases) {
      ThreadGuard.check();
      // The varargs array is copied first, so later writes to the caller's array do not reach
      // phases.
      this.phases = CollectionFactory.asArrayList(Arrays.copyOf(pluginPhases, pluginPhases.length));
      this.cachedInterceptors = null;
   }

   public final void addInterceptor(
           Phase phase,
           InterceptFunction interceptor
   ) {
      // A null phase fails here with NullPointerException, before the lookup.
      phase.getClass();
      final PhaseBucket entry = this.findPhaseEntry(phase);
      if (entry == null) {
         throw new PhaseException("Phase " + phase + " was not registered for this pipeline", (byte) 5);
      }

      List list;

      // Slow path, taken when there is no cache, it is frozen, or it is not mutable: add the
      // interceptor to the bucket and invalidate the cache.
      if (this.phases.isEmpty()
              || (list = (List) this.cachedInterceptors) == null
              || this.frozen
              || !AttributeValue.isMutable(list)) {

         // A frozen bucket list was handed out as the cache, so it is copied before the add.
         if (entry.frozen) {
            final Collection ann = entry.interceptors;
            final List ingredient = new ArrayList<>(ann);
            entry.interceptors = ingredient;
            entry.frozen = false;
         }

         entry.interceptors.add(interceptor);
         this.modCount++;
         this.cachedInterceptors = null;
         this.frozen = false;
         this.lastPhase = null;
         return;
      }

      // The cache is this phase's own list, so a single add updates both.
      if (Equality.areEqual(this.lastPhase, phase)) {
         list.add(interceptor);
         this.modCount++;
      } else if (phase == CollectionHelpers.last(this.phases) || this.indexOfPhase(phase) == this.phases.size() - 1) {

         final PhaseBucket i = this.findPhaseEntry(phase);
         i.getClass();

         if (i.frozen) {
            final Collection ann = i.interceptors;
            final List ingredient = new ArrayList<>(ann);
            i.interceptors = ingredient;
            i.frozen = false;
         }

         i.interceptors.add(interceptor);
         list.add(interceptor);
         this.modCount++;
      } else {
         if (entry.frozen) {
            final Collection materialized2 = entry.interceptors;
            final List mutableCopy = new ArrayList<>(materialized2);
            entry.interceptors = mutableCopy;
            entry.frozen = false;
         }

         entry.interceptors.add(interceptor);
         this.modCount++;
         this.cachedInterceptors = null;
         this.frozen = false;
         this.lastPhase = null;
      }
   }
}
