/*
 * Loops forever, waiting until owner.z() reports work; when owner.G() is also true, it passes
 * context.a an ActivityEvent built from lists and sets allocated once. It then snapshots owner.l
 * paired with owner.n lookups, clears them and updates owner.b. All owner state in the loop and in
 * the helpers is touched inside synchronized(owner.c). The helpers move owner.k into a caller list
 * and empty a group of lists and sets.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FlushCoroutine(private val owner: ea7) {
   suspend operator fun invoke(scope: wb2, context: FrameCallbackContext) {
      // Allocated once and reused on every pass; the same instances go into each ActivityEvent.
      val recomposeList = ArrayList<Any>()
      val insertList = ArrayList<Any>()
      val applyList = ArrayList<Any>()
      val lateApplySet = p46<Any>()
      val completeSet = p46<Any>()
      val modifiedSet = p46<Any>()
      val modifiedView = tp7(modifiedSet)
      val composedSet = p46<Any>()

      while (true) {
         synchronized(owner.c) {}

         // suspend until the owner reports pending work
         if (!owner.z()) {
            // The second owner.z() check and the store into owner.r share one monitor, so work
            // flagged under owner.c after the first check resumes the coroutine at once instead of
            // parking it.
            suspendCancellableCoroutine<Unit> { continuation ->
               val ready = synchronized(owner.c) {
                  if (owner.z()) {
                     continuation
                  } else {
                     owner.r = continuation
                     null
                  }
               }
               // Resumed outside the lock; null means the continuation stays in owner.r.
               ready?.resume(Unit)
            }
         }

         // A false G() restarts the wait, skipping context.a and the owner.b update.
         if (!owner.G()) {
            continue
         }

         val frameWork = ActivityEvent(
            owner,
            modifiedSet,
            composedSet,
            recomposeList,
            insertList,
            lateApplySet,
            applyList,
            completeSet,
            modifiedView
         )
         context.a(frameWork)

         // Copying, pairing each entry with its owner.n value and clearing all happen under the
         // lock, so the result is a consistent snapshot; when owner.l.j() is false, ub6.b is used
         // instead.
         val releases = synchronized(owner.c) {
            if (owner.l.j()) {
               val copied = d36.b(owner.l)
               owner.l.a()
               val tracker = owner.m
               (tracker.c as o46).a()
               (tracker.d as o46).a()
               owner.o.a()
               val pairs = g46<Any?>(copied.b)
               for (e in 0 until copied.b) {
                  val reference = copied.a[e] as k16
                  val state = owner.n.g(reference)
                  pairs.a(Pair2(reference, state))
               }

               owner.n.a()
               pairs
            } else {
               ub6.b
            }
         }

         for (e in 0 until releases.b) {
            val pair = releases.a[e] as Pair2<*, *>
            val reference = pair.b as k16
            val state = pair.c as j16?
         }

         val broadcast = owner.b
         (broadcast.c_3 as yd0).set(0)
         (broadcast.d as wr1).C(ta4(25.toByte()))
      }
   }

   companion object {
      @JvmStatic
      fun drainPending(list: MutableList<Any>, owner: ea7) {
         list.clear()
         synchronized(owner.c) {
            val pending = owner.k
            val count = pending.size
            for (i2 in 0 until count) {
               val entry = pending[i2] as k16
               list.add(entry)
            }

            owner.k.clear()
         }
      }

      @JvmStatic
      fun clearAll(
         owner: ea7,
         pending: MutableList<Any>,
         inserts: MutableList<Any>,
         applies: MutableList<Any>,
         lateApplies: p46<Any>,
         completes: p46<Any>,
         modified: p46<Any>,
         composed: p46<Any>,
      ) {
         synchronized(owner.c) {
            pending.clear()
            inserts.clear()
            val count = applies.size
            for (i3 in 0 until count) {
               val zx = applies[i3] as zx1
               zx.a()
               owner.H(zx)
            }
            applies.clear()

            // walk the occupied slots: a metadata byte below 0x80 marks a filled slot
            val lateElements = lateApplies.b
            val lateMetadata = lateApplies.a
            // The last group index is size - 2, so metadata of length 1 or less skips the walk.
            val lateLast = lateMetadata.size - 2
            if (lateLast >= 0) {
               var group = 0
               while (true) {
                  var slot = lateMetadata[group]
                  // Skips a group whose every byte has its top bit set and its lowest bit clear;
                  // eight 0x80 bytes give exactly the mask and are passed over.
                  if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                     // This is 8 for groups before lateLast and 7 for lateLast itself: with group
                     // 2 and lateLast 2, (0).inv() is -1 and -1 ushr 31 is 1, giving 7 slots, and
                     // the break below ends the walk.
                     val slotCount = 8 - ((group - lateLast).inv() ushr 31)
                     for (index in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                           // The slot index is group*8 + index; for example, group 1, slot 3 gives
                           // element 11.
                           val zx = lateElements[(group shl 3) + index] as zx1
                           zx.a()
                           owner.H(zx)
                        }
                        slot = slot shr 8
                     }
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == lateLast) {
                     break
                  }
                  group++
               }
            }
            lateApplies.b()

            val completeElements = completes.b
            val completeMetadata = completes.a
            val completeLast = completeMetadata.size - 2
            if (completeLast >= 0) {
               var group = 0
               while (true) {
                  var slot = completeMetadata[group]
                  // Same walk as for lateApplies, but these elements only get g(), never owner.H.
                  if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                     val slotCount = 8 - ((group - completeLast).inv() ushr 31)
                     for (index in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                           (completeElements[(group shl 3) + index] as zx1).g()
                        }
                        slot = slot shr 8
                     }
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == completeLast) {
                     break
                  }
                  group++
               }
            }
            completes.b()
            modified.b()

            val composedElements = composed.b
            val composedMetadata = composed.a
            val composedLast = composedMetadata.size - 2
            if (composedLast >= 0) {
               var group = 0
               while (true) {
                  var slot = composedMetadata[group]
                  if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                     val slotCount = 8 - ((group - composedLast).inv() ushr 31)
                     for (index in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                           val zx = composedElements[(group shl 3) + index] as zx1
                           zx.a()
                           owner.H(zx)
                        }
                        slot = slot shr 8
                     }
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == composedLast) {
                     break
                  }
                  group++
               }
            }
            composed.b()
         }
      }
   }
}
