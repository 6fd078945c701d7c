/*
 * Implements a two-argument callback whose behaviour is chosen by the destination byte, so one
 * class serves for many different lambdas. invoke casts target, p1 and p2 to the types the
 * selected case expects and then runs that case's body, so a value of the wrong type fails with
 * ClassCastException. Several cases drive composition steps from an integer of changed flags.
 * Others walk open-addressed hash sets under a lock to record snapshot changes and resume waiters.
 * The rest add to sets, build or filter HTTP headers, search text for an index and length, set
 * privacy flags on the Vungle SDK, or delegate to ad SDK helpers.
 */
package unnamed

import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.inmobi.media.Ub
import com.vungle.ads.VunglePrivacySettings

import java.util.logging.Level

import okhttp3.Response

/**
 * Each instance holds one target and one case index, and the type the target must have depends on
 * destination, so target is declared Any and cast inside each case.
 */
class DispatchFunction5(
    @JvmField val target: Any,
    @JvmField val destination: Byte,
) : BinaryInvoker {

    /**
     * The extra argument is accepted and discarded, so instances built through either constructor
     * behave the same way.
     */
    constructor(target: Any, extra: Int, destination: Byte) : this(target, destination)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Dispatches on the destination byte; any value that has no case of its own falls into the
        // final else branch instead of failing.
        return when (destination.toInt()) {
            0 -> {
                val c = target as ContentBlock
                val zw = p1 as Composer2
                val intValue = p2 as Int
                // Only the low two bits of the flags matter, and z is false only when they equal
                // 2: intValue 2 gives z false and i1 0, and intValue 3 gives z true and i1 1.
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val l = zw as ComposerCore
                // When shouldRun approves, the content draws itself with a zero flag; otherwise
                // skipGroup is called and nothing is drawn.
                if (l.shouldRun(i1, z)) {
                    c.draw(l, 0)
                } else {
                    l.skipGroup()
                }
                kotlin.Unit
            }

            1 -> {
                val c = target as UiModifier
                val zw = p1 as Composer2
                // p2 is only type-checked; the flags passed on come from ChangedFlags.update(1),
                // not from the caller's value.
                p2 as Int
                ModifierLayout.emit(c, zw, ChangedFlags.update(1))
                kotlin.Unit
            }

            2 -> {
                val c = target as ComposeView
                val zw = p1 as Composer2
                p2 as Int
                val stable = ComposeView.m
                c.a(zw, ChangedFlags.update(1))
                kotlin.Unit
            }

            3 -> {
                val objectReference = target as Composer2
                val pos5 = p1 as UiModifier
                // A ComposedElement is replaced by the modifier its factory produces, materialized
                // against the composer, before it is chained; other elements are chained
                // unchanged.
                var e: UiModifier = p2 as ElementNode
                if (e is ComposedElement) {
                    val who2 = e.factory
                    // The factory receives the empty modifier root, the composer and a zero flag.
                    val p1RelativeToChild = who2.invoke(ModifierRoot.EMPTY, objectReference, 0)
                    val pressTransformation = p1RelativeToChild as UiModifier
                    e = ModifierMaterializer.materialize(objectReference, pressTransformation)
                }
                // The result is the accumulator p1 with e appended through then.
                pos5.then(e)
            }

            4 -> {
                val objectReference = target as StateHolder
                p1 as Int
                // The three type checks are independent, so a value that is several of these types
                // receives each treatment in turn.
                if (p2 is ObserverEntry) {
                    // The pending set is created on the first ObserverEntry and stored back on the
                    // holder, so later calls add to the same set.
                    var e = objectReference.pendingSet as ObjectHashSet?
                    if (e == null) {
                        val capacity = SetDefaults.capacity
                        e = ObjectHashSet()
                        objectReference.pendingSet = e
                    }
                    e.insert(p2)
                    (objectReference.observers as ObserverRegistry).register(p2)
                }
                if (p2 is ReleasableNode) {
                    objectReference.release(p2)
                }
                if (p2 is RecomposeHandle) {
                    p2.invalidate()
                }
                kotlin.Unit
            }

            5 -> {
                val objectReference = target as EventInfoClient
                val currencyCoins = p1 as Response
                val name = p2 as String
                if (currencyCoins.isSuccessful) {
                    // Only a successful response that carries an ETag stores that tag in
                    // preferences, and the edit is written with apply.
                    val key = currencyCoins.header("ETag")
                    if (key != null) {
                        val editor = objectReference.settings.preferences.edit()
                        editor.putString("event_info_config_etag", key)
                        editor.apply()
                    }
                    // On success the caller's string p2 is returned unchanged.
                    return name
                }
                // Any response that is not successful throws: a 304 raises a Throwable with the
                // message not changed, and any other code raises one whose message is p2.
                if (currencyCoins.code == 304) {
                    throw Throwable("not changed")
                }
                throw Throwable(name)
            }

            6 -> {
                val zw = p1 as Composer2
                val intValue = p2 as Int
                // Same flag test as case 0: intValue 2 gives i1 0, while 0, 1 or 3 give 1.
                val i1 = if ((intValue and 3) != 2) 1 else 0
                val i2 = intValue and 1
                val l = zw as ComposerCore
                // When shouldRun approves, this case throws NullPointerException; it returns
                // normally only after skipping the group.
                if (l.shouldRun(i2, i1 != 0)) {
                    throw NullPointerException()
                }
                l.skipGroup()
                kotlin.Unit
            }

            7 -> {
                val c = target as ContentItem
                val zw = p1 as Composer2
                p2 as Int
                // The caller's flags are ignored and ChangedFlags.update(1) is passed in their
                // place.
                c.compose(zw, ChangedFlags.update(1))
                kotlin.Unit
            }

            8 -> {
                val objectReference = target as ObserverGroup
                val testText = p1 as Set<*>
                p2 as SnapshotToken
                // bu is filled through the MultiCaseFunction and read afterwards as a list of
                // Waiters to resume.
                val bu = ValueRef()
                // The whole walk and every resumption run while the group's lock is held.
                synchronized(objectReference.lock) {
                    val sampling = objectReference.entries
                    val temp = MultiCaseFunction(testText, objectReference, bu, 8.toByte())
                    val elements = sampling.keys
                    val metadata = sampling.controls
                    // Walk the occupied slots of the open-addressed set; each metadata word covers eight slots.
                    val last = metadata.size - 2
                    // last is the index of the final metadata word. With fewer than two words it
                    // is negative, so the walk is skipped.
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A word that fails this mask test is skipped whole; only the
                            // remaining words have their bytes examined.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for each group before last and 7 for the last one.
                                // For group 0 and last 2, (0 - 2).inv() is 1, which shifted right
                                // by 31 gives 0; for group equal to last, 0.inv() is -1, which
                                // shifted gives 1.
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks a used slot, whose element is
                                    // stored at group * 8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        temp.invoke(elements[(group shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                // A count below 8 happens only on the last group, so the walk ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                    // A null value means nothing was collected, so no waiter is resumed.
                    val candidateBody = bu.value as List<*>?
                    if (candidateBody != null) {
                        val maximum = candidateBody.size
                        var index = 0
                        while (index < maximum) {
                            // Every collected item must be a Waiter, and each one is resumed with
                            // Unit in list order.
                            val testProfile = candidateBody[index] as Waiter
                            testProfile.resume(kotlin.Unit)
                            index += 1
                        }
                    }
                }
                kotlin.Unit
            }

            9 -> {
                val objectReference = target as ModuleEntry
                p1 as Int
                // A null set is replaced by a new set that holds only the target; otherwise the
                // result of SetUtils.plusItem with the target is returned.
                val testEntities = p2 as Set<*>?
                if (testEntities != null) {
                    SetUtils.plusItem(testEntities, objectReference)
                } else {
                    SetUtils.setOfItems(arrayOf(objectReference))
                }
            }

            10 -> {
                val objectReference = target as ProviderEntry
                p1 as Int
                val existingText = p2 as Set<*>?
                if (existingText != null) {
                    SetUtils.plusItem(existingText, objectReference)
                } else {
                    SetUtils.setOfItems(arrayOf(objectReference))
                }
            }

            11 -> {
                val objectReference = target as TaskEntry
                p1 as Int
                val archiveFaves = p2 as Set<*>
                // Unlike cases 9, 10 and 12, a null set here fails the cast instead of starting a
                // new set.
                SetUtils.plusItem(archiveFaves, objectReference)
            }

            12 -> {
                val objectReference = target as ComponentEntry
                p1 as Int
                val collaborators = p2 as Set<*>?
                if (collaborators != null) {
                    SetUtils.plusItem(collaborators, objectReference)
                } else {
                    SetUtils.setOfItems(arrayOf(objectReference))
                }
            }

            13 -> {
                val objectReference = target as HeaderFactory
                val zoneId = p1 as String
                val customConfiguration = p2 as AdvertisingIdClient.Info
                // The headers combine the locale, the installation id from p1, the advertising id
                // and limit-ad-tracking flag from p2, both identity ids, the region code, a
                // restart deep link built from the package name, the fixed module version and
                // type, the OS version and the non-personalised ads flag.
                val rq = objectReference.appContext
                val request = objectReference.consentSources
                val testText = LocaleHeaders.acceptLanguage(rq.context)
                val kk = Pair2("Accept-Language", testText)
                val kk1 = Pair2("X-Easy-Installation-Id", zoneId)
                val signature = customConfiguration.id
                val kk2 = Pair2("X-Easy-Advertising-Id", signature)
                val identity = objectReference.identity
                val kk3 = Pair2("X-Easy-EAID", identity.eaid())
                val idWithSession = identity.userIdProvider.euid()
                val kk4 = Pair2("X-Easy-EUID", idWithSession)
                val regionSource = objectReference.regionProvider
                val kk5 = Pair2("X-Easy-Applies", regionSource.currentRegion().code.toString())
                // LAT is 1 when the advertising info reports limited ad tracking, and 0 otherwise.
                val optedOutFlag = if (customConfiguration.isLimitAdTrackingEnabled) "1" else "0"
                val kk7 = Pair2("X-Easy-LAT", optedOutFlag)
                val packageName = rq.context.packageName
                val kk8 = Pair2("X-Easy-Restart-Deeplink", "sampleapp://launch_" + packageName)
                val kk9 = Pair2("X-Easy-Module-Ver", "6.1.0")
                val kk10 = Pair2("X-Easy-Module-Type", "streamA")
                val kk11 = Pair2("X-Easy-OS-Ver", objectReference.deviceInfo.osVersion)
                val consent = request.npaState as StateHolder
                // The npa header is 1 only when the consent check passes and the stored consent
                // mode equals AdMode.NPA; in every other case it is 0.
                val trailingOption = if (ConsentChecks.isActive(consent) &&
                    Equality.same(((consent.consentStore as ConsentStore).state.value as ConsentState).mode, AdMode.NPA)
                ) {
                    "1"
                } else {
                    "0"
                }
                val kk12 = Pair2("x-easy-npa", trailingOption)
                val kks = arrayOf(kk, kk1, kk2, kk3, kk4, kk5, kk7, kk8, kk9, kk10, kk11, kk12)
                // Twelve headers go into a mutable map so that one more can be added below.
                val testMappings = MapUtils.mutableMapFrom(kks)

                val regionPin = regionSource.currentRegion()
                val thisRegion = PrivacyRegion.US_CA
                // Only in the US_CA region is the CCPA-DNSO header added, set to 1 when the stored
                // CCPA status is opted out. The region provider is queried again here, separately
                // from the Applies header.
                if (regionPin == thisRegion) {
                    val constrainsData = (request.ccpaSource as CcpaProvider).current() as CcpaStatus
                    val dataVal = if (constrainsData.optedOut) "1" else "0"
                    testMappings.put("X-Easy-CCPA-DNSO", dataVal)
                }
                testMappings
            }

            14 -> {
                val objectReference = target as RecomposerCore
                val elements3 = p1 as Set<*>
                p2 as SnapshotToken
                // continuation is captured inside the lock but resumed only after the lock is
                // released.
                var continuation: Any? = null
                synchronized(objectReference.stateLock) {
                    // Changes are recorded only while the state compares at or above Idle;
                    // otherwise the set is ignored and nothing is resumed.
                    if ((objectReference.stateFlow.value as ShutdownStateType).compareTo(ShutdownStateType.Idle) >= 0) {
                        val context = objectReference.pendingChanges
                        // A SetView exposes its backing open-addressed set, which is walked slot
                        // by slot instead of through an iterator; both branches apply the same
                        // filter.
                        if (elements3 is SetView) {
                            val backing = elements3.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // Walk the occupied slots of the open-addressed set; each metadata word covers eight slots.
                            val last = metadata.size - 2
                            if (last >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        val count = 8 - ((group - last).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((word and 0xffL) < 128L) {
                                                val someElement = elements[(group shl 3) + slot]
                                                // Values that are not TrackedState are always
                                                // queued, while a TrackedState is queued only when
                                                // isReadIn(1) is true.
                                                if (someElement !is TrackedState || someElement.isReadIn(1)) {
                                                    context.add(someElement)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == last) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (someElement in elements3) {
                                if (someElement is TrackedState && !someElement.isReadIn(1)) {
                                    continue
                                }
                                context.add(someElement)
                            }
                        }
                        // nextWork is asked for a continuation only after the changes are queued,
                        // while stateLock is still held.
                        continuation = objectReference.nextWork()
                    }
                }
                if (continuation != null) {
                    (continuation as PendingContinuation).resumeWith(kotlin.Unit)
                }
                kotlin.Unit
            }

            15 -> {
                val objectReference = target as FlowContextGuard
                // counter grows by one for each matching context element and is set to
                // Int.MIN_VALUE on a mismatch.
                var counter = p1 as Int
                val value = p2 as ContextElement
                val marker = value.key
                // Each element of the emitting context is compared with the element that has the
                // same key in the collector's context.
                val anotherMarker = objectReference.collectContext.get(marker)
                // For the job key, the emitting job must lead back to the collector's job through
                // scoped jobs only.
                if (marker === JobKeys.KEY) {
                    val validClient = anotherMarker as JobHandle?
                    var current = value as JobHandle?
                    var otherWinner: Any? = null
                    // Climb past scoped jobs until reaching the expected job or another parent.
                    while (current != null) {
                        if (current === validClient || current !is ScopedJob) {
                            otherWinner = current
                            break
                        }
                        // The parent handle is read through a volatile Unsafe access; a missing
                        // handle ends the climb with null.
                        val handle = UnsafeAccess.UNSAFE.getObjectVolatile(current, JobOffsets.PARENT_HANDLE) as ChildHandle?
                        if (handle != null) {
                            current = handle.parent
                            continue
                        }
                        current = null
                    }
                    // If the climb stops anywhere other than the expected job, including at null
                    // while the expected job is non-null, the emission is rejected.
                    if (otherWinner !== validClient) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    otherWinner + ", expected child of " + validClient +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job adds to the count only when the collector actually has a job.
                    if (validClient != null) {
                        counter++
                    }
                } else if (value !== anotherMarker) {
                    counter = Int.MIN_VALUE
                } else {
                    counter++
                }
                counter
            }

            16 -> {
                val objectReference = target as SnapshotWatcher
                val testText = p1 as Set<Any?>
                p2 as SnapshotToken
                // The waiter is captured inside the lock and resumed only after the lock is
                // released.
                var testExpectation: Waiter? = null
                var found: Any? = null
                synchronized(objectReference.lock) {
                    val chain = objectReference.readSet
                    // Without a recorded read set, the watched collection is checked for any
                    // overlap with the changed set.
                    if (chain == null) {
                        if (CollectionUtils.intersects(testText, objectReference.watched)) {
                            testExpectation = objectReference.waiter
                            found = testExpectation
                        }
                    } else {
                        val elements = chain.elements
                        val metadata = chain.metadata
                        // Walk the occupied slots of the open-addressed set; each metadata word covers eight slots.
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var group = 0
                            scan@ while (true) {
                                var word = metadata[group]
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    val count = 8 - ((group - last).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // The first used slot whose element is in the changed set
                                        // selects the waiter and ends the whole scan.
                                        if ((word and 0xffL) < 128L && testText.contains(elements[(group shl 3) + slot])) {
                                            testExpectation = objectReference.waiter
                                            found = testExpectation
                                            break@scan
                                        }
                                        word = word shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == last) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                }
                if (found != null) {
                    testExpectation?.resume(kotlin.Unit)
                }
                kotlin.Unit
            }

            17 -> {
                val objectReference = target as ChangeQueue
                val id = p1 as Set<Any?>
                p2 as SnapshotToken
                // pending holds null, a single Set, or a List of Sets, and each call adds p1
                // through a compare-and-set loop.
                val atomicRef = objectReference.pending
                loop1@ while (true) {
                    val preRemovalItem = atomicRef.get()
                    val newValue: Collection<*>
                    if (preRemovalItem == null) {
                        // With nothing pending the set itself is stored, a second set turns the
                        // value into a two-element list, and a third set is appended to that list.
                        newValue = id
                    } else if (preRemovalItem is Set<*>) {
                        newValue = ArrayUtils.listOfArray(arrayOf(preRemovalItem, id)) as Collection<*>
                    } else {
                        if (preRemovalItem !is List<*>) {
                            // Any other stored type is reported as an unexpected notification, and
                            // null is returned.
                            RuntimeErrors.raise("Unexpected notification")
                            Unreachable.signal()
                            return null
                        }
                        val existing = preRemovalItem as Collection<*>
                        // The new set is placed after the existing list entries.
                        newValue = CollectionUtils.concat(existing, ArrayUtils.listOfOne(id) as Collection<*>)
                    }
                    // A failed swap is retried while the stored value is unchanged; if another
                    // thread replaced it, the outer loop rebuilds newValue from the new value.
                    while (!atomicRef.compareAndSet(preRemovalItem, newValue)) {
                        if (atomicRef.get() !== preRemovalItem) {
                            continue@loop1
                        }
                    }
                    // Processing is scheduled only while the queue is active, but the change stays
                    // recorded either way.
                    if (objectReference.isActive()) {
                        objectReference.scheduler.invoke(StateAction(objectReference, 2.toByte()))
                    }
                    return kotlin.Unit
                }
            }

            18 -> {
                val objectReference = target as HeaderCollector
                val style = p1 as String
                val pos5 = p2 as List<*>
                objectReference.appendAll(style, pos5)
                kotlin.Unit
            }

            19 -> {
                // target is the set of characters to search for.
                val objectReference = target as CharArray
                val body = p1 as CharSequence
                val largeCount = p2 as Int
                val firstResult = TextSearch.indexOfAnyChar(body, objectReference, largeCount, false)
                // A hit yields its index with a length of 1, and no hit yields null.
                if (firstResult >= 0) Pair2(firstResult, 1) else null
            }

            20 -> {
                val triedElements = target as List<*>
                val t = p1 as CharSequence
                var startPending = p2 as Int
                val collection: Collection<*> = triedElements
                var kk: Pair2? = null
                // With exactly one string, a direct substring search from startPending is used.
                if (collection.size == 1) {
                    val testTargets: Iterable<*> = collection
                    val testCoins: Any?
                    if (testTargets is List<*>) {
                        val list = testTargets
                        val size = list.size
                        if (size == 0) {
                            com.adjust.sdk.sig.r3.a("List is empty.")
                            return null
                        }
                        if (size != 1) {
                            Errors.illegalArgument("List has more than one element.")
                            return null
                        }
                        testCoins = list[0]
                    } else {
                        val e = testTargets.iterator()
                        if (!e.hasNext()) {
                            com.adjust.sdk.sig.r3.a("Collection is empty.")
                            return null
                        }
                        testCoins = e.next()
                        if (e.hasNext()) {
                            Errors.illegalArgument("Collection has more than one element.")
                            return null
                        }
                    }
                    val objectReference = testCoins as String
                    val maxCount = TextSearch.indexOfText(t, objectReference, startPending, false, 4)
                    kk = if (maxCount >= 0) Pair2(maxCount, objectReference) else null
                } else {
                    // Otherwise each position from startPending, clamped to 0, is tried in order,
                    // and at each position the strings are tried in iteration order; the first
                    // string that matches there wins.
                    startPending = if (startPending < 0) 0 else startPending
                    val progressZone: ProgressionValue = RangeValue(startPending, t.length, 1)
                    val rect = progressZone.step
                    val entryListBottom = progressZone.last
                    // String input uses String.regionMatches, and other CharSequences go through
                    // TextSearch.regionMatches with the case flag false.
                    if (t is String) {
                        if (rect > 0 && startPending <= entryListBottom || rect < 0 && entryListBottom <= startPending) {
                            while (true) {
                                val e = collection.iterator()
                                var candidate: Any? = null
                                while (true) {
                                    if (!e.hasNext()) {
                                        candidate = null
                                        break
                                    }
                                    candidate = e.next()
                                    val frontId = candidate as String
                                    if (frontId.regionMatches(0, t, startPending, frontId.length)) {
                                        break
                                    }
                                }
                                val allowedBehaviors = candidate as String?
                                if (allowedBehaviors != null) {
                                    kk = Pair2(startPending, allowedBehaviors)
                                    break
                                }
                                // The scan stops at the progression's last position, and an empty
                                // collection finds nothing, which leads to null.
                                if (startPending == entryListBottom) {
                                    break
                                }
                                startPending += rect
                            }
                        }
                    } else if (rect > 0 && startPending <= entryListBottom || rect < 0 && entryListBottom <= startPending) {
                        while (true) {
                            val e = collection.iterator()
                            var candidate: Any? = null
                            while (true) {
                                if (!e.hasNext()) {
                                    candidate = null
                                    break
                                }
                                candidate = e.next()
                                val compressionCpu = candidate as String
                                if (TextSearch.regionMatches(compressionCpu, 0, t, startPending, compressionCpu.length, false)) {
                                    break
                                }
                            }
                            val acceptedCursor = candidate as String?
                            if (acceptedCursor != null) {
                                kk = Pair2(startPending, acceptedCursor)
                                break
                            }
                            if (startPending == entryListBottom) {
                                break
                            }
                            startPending += rect
                        }
                    }
                }
                // Both paths report a match as its index and matched length: cat found at 4 gives
                // 4 paired with 3.
                if (kk != null) {
                    val b1 = kk.first
                    val length = (kk.second as String).length
                    Pair2(b1, length)
                } else {
                    null
                }
            }

            21 -> {
                val objectReference = target as IdentityStore
                val page = p1 as String
                val count2 = p2 as String
                // The two strings are paired with the identity store's eaid in a triple.
                TripleValue(page, count2, objectReference.eaid())
            }

            22 -> {
                val objectReference = target as ScreenContent
                val zw = p1 as Composer2
                p2 as Int
                // Here the flags passed on come from ChangedFlags.update(7).
                ScreenRenderer.render(objectReference, zw, ChangedFlags.update(7))
                kotlin.Unit
            }

            23 -> {
                val objectReference = target as RequestBuilder
                val testMappings = p1 as String
                val isActive2 = p2 as List<*>
                objectReference.headers.appendAll(testMappings, isActive2)
                kotlin.Unit
            }

            24 -> Ub.a(target as Ub, p1 as String, p2 as MutableMap<String?, Any?>)

            25 -> {
                val sampling = target as HeaderSink
                val style = p1 as String
                val element = p2 as List<*>
                val done = kotlin.Unit
                val defaults = HeaderLists.defaults
                // Content-Length and Content-Type are dropped entirely, and the function still
                // returns Unit.
                if ("Content-Length" != style && "Content-Type" != style) {
                    // Names in MultiValueHeaders.names are sent once for each value; all other
                    // headers are joined into one value.
                    if (MultiValueHeaders.names.contains(style)) {
                        for (suberd in element as List<String>) {
                            sampling.invoke(style, suberd)
                        }
                    } else {
                        // Cookie values are joined with a semicolon and a space, other headers
                        // with a comma, so values a and b give a; b or a,b.
                        val trimmedValue = if ("Cookie" == style) "; " else ","
                        sampling.invoke(style, CollectionUtils.joinToText(element, trimmedValue, null, null, null, 62))
                    }
                }
                done
            }

            26 -> {
                // network identifies the adapter in the log messages.
                val c = (target as AdapterConfig).network
                val l = p1 as Boolean
                val msg = p2 as PrivacyRegion
                // The region's ordinal goes through the generated switch table: a mapping of 1
                // sets COPPA, and any other mapping sets both GDPR and CCPA.
                when (RegionMappings.`$EnumSwitchMapping$0`[msg.ordinal]) {
                    1 -> {
                        // COPPA receives the inverse of the flag, so p1 true reports false.
                        val z = !l
                        VunglePrivacySettings.setCOPPAStatus(z)
                        val e = AdLogging.channel
                        val level = Level.FINE
                        // Logging happens at FINE level, and only when the channel is enabled.
                        if (e.enabled) {
                            e.logger.log(level, "$c setCOPPAStatus($z)")
                        }
                    }

                    else -> {
                        // GDPR and CCPA both receive the flag as given, with an empty string as
                        // the second GDPR argument.
                        VunglePrivacySettings.setGDPRStatus(l, "")
                        VunglePrivacySettings.setCCPAStatus(l)
                        val e = AdLogging.channel
                        val level = Level.FINE
                        if (e.enabled) {
                            e.logger.log(level, "$c setGDPRStatus($l)\n    setCCPAStatus($l)")
                        }
                    }
                }
                kotlin.Unit
            }

            27 -> com.chartboost.sdk.impl.ba.a(
                target as com.chartboost.sdk.impl.ba,
                p1 as com.chartboost.sdk.impl.da,
                p2 as ViewGroup
            )

            28 -> com.chartboost.sdk.impl.u4.a(
                target as com.chartboost.sdk.impl.ia,
                p1 as com.chartboost.sdk.impl.u5,
                p2 as com.chartboost.sdk.impl.m7
            )

            else -> com.inmobi.media.w6.a(target as com.inmobi.media.w6, p1 as String, p2 as MutableMap<String?, Any?>)
        }
    }
}
