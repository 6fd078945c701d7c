/*
 * Runs eight suspend bodies in one coroutine state machine: values 0 to 6 of caseId pick a body,
 * and any other value runs the default branch. create copies the captured arguments into a fresh
 * instance with a new completion. invoke builds such a copy and starts it with Unit, and
 * invokeSuspend does the work. Before each suspending call, a body stores the locals it still
 * needs in savedValue and slot1 to slot3 and sets label, so the next invokeSuspend call can
 * restore them and continue. The bodies cover a timed flow run, bid reuse, purchase launching,
 * cache clearing, data migration, a mutation lock, event actions and bitmap loading.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import com.lorrafen.billing.unity.BillingPlugin
import java.io.File
import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Coroutine body shared by several suspend blocks; [caseId] selects which one runs
 * and [label] holds the resume point inside it.
 */
class SuspendTask6 : BaseSuspendLambda, Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * Set once by a constructor and never changed. It selects the same branch in both create and
   * invokeSuspend, so the two must stay in step.
   */
  val caseId: kotlin.Byte
  /**
   * In cases 0, 1 and 6 this starts as the value given to create: a CoroutineScope in 0 and 6, a
   * bid event in 1. Later it holds a local that must outlive a suspension.
   */
  var savedValue: kotlin.Any? = null
  /**
   * slot1 to slot3 hold constructor arguments and also spill storage for locals across
   * suspensions, so their meaning depends on caseId and label. For example, case 3 keeps the
   * owner, the iterable and the iterator in them while removeCampaign is suspended.
   */
  var slot1: kotlin.Any? = null
  var slot2: kotlin.Any? = null
  var slot3: kotlin.Any? = null
  /**
   * arg1 and arg2 are captured arguments that never change, so they remain valid across every
   * resumption.
   */
  val arg1: kotlin.Any?
  val arg2: kotlin.Any?
  var label: kotlin.Byte = 0
  /**
   * Used by create for cases 3, 4 and 5; cases 4 and 5 then put the create value into slot3.
   */
  constructor(a: kotlin.Any?, b: kotlin.Any?, k: Continuation<kotlin.Any?>?, kind: kotlin.Byte) : super(2, k) {
    this.caseId = kind
    this.arg1 = a
    this.arg2 = b
  }
  /**
   * Used for case 6 and the default branch; a and b become slot2 and slot3.
   */
  constructor(a: kotlin.Any?, b: kotlin.Any?, c: kotlin.Any?, d: kotlin.Any?, k: Continuation<kotlin.Any?>?, kind: kotlin.Byte) : super(2, k) {
    this.caseId = kind
    this.slot2 = a
    this.slot3 = b
    this.arg1 = c
    this.arg2 = d
  }
  /**
   * Used for cases 0 and 1, which need all three slots filled before the body starts.
   */
  constructor(a: kotlin.Any?, b: kotlin.Any?, c: kotlin.Any?, d: kotlin.Any?, e: kotlin.Any?, k: Continuation<kotlin.Any?>?, kind: kotlin.Byte) : super(2, k) {
    this.caseId = kind
    this.slot1 = a
    this.slot2 = b
    this.slot3 = c
    this.arg1 = d
    this.arg2 = e
  }
  /**
   * Fixes caseId to 2. create later casts slot2 to Activity and arg1 and arg2 to String, so these
   * fields must keep those types.
   */
  constructor(k: Continuation<kotlin.Any?>?, activity: Activity, offerToken: String, productId: String) : super(2, k) {
    this.caseId = 2
    this.arg1 = offerToken
    this.slot2 = activity
    this.arg2 = productId
  }
  
  /**
   * Returns a copy with the same captured fields but the given completion, so each start begins at
   * label 0. The value goes into savedValue for cases 0, 1 and 6, into slot3 for 2, 4 and 5, and
   * is dropped for case 3 and the default.
   */
  override fun create(
    value: kotlin.Any?,
    completion: Continuation<kotlin.Any?>?
  ): Continuation<kotlin.Any?> {
    when (caseId) {
      (0).toByte() -> {
        val task = SuspendTask6(slot1, slot2, slot3, arg1, arg2, completion, (0).toByte())
        task.savedValue = value
        return task
      }
      (1).toByte() -> {
        val task = SuspendTask6(slot1, slot2, slot3, arg1, arg2, completion, (1).toByte())
        task.savedValue = value
        return task
      }
      (2).toByte() -> {
        val task = SuspendTask6(completion, slot2 as Activity, arg1 as String, arg2 as String)
        task.slot3 = value
        return task
      }
      (3).toByte() -> return SuspendTask6(arg1, arg2, completion, (3).toByte())
      (4).toByte() -> {
        val task = SuspendTask6(arg1, arg2, completion, (4).toByte())
        task.slot3 = value
        return task
      }
      (5).toByte() -> {
        val task = SuspendTask6(arg1, arg2, completion, (5).toByte())
        task.slot3 = value
        return task
      }
      (6).toByte() -> {
        val task = SuspendTask6(slot2, slot3, arg1, arg2, completion, (6).toByte())
        task.savedValue = value
        return task
      }
      else -> return SuspendTask6(slot2, slot3, arg1, arg2, completion, (7).toByte())
    }
  }
  
  override fun invoke(scope: kotlin.Any?, completion: kotlin.Any?): kotlin.Any? {
    // Runs a fresh copy rather than this instance, with Unit as the first result; the cast is
    // needed because create is declared to return a plain Continuation.
    return (create(scope, completion as Continuation<kotlin.Any?>) as SuspendTask6).invokeSuspend(kotlin.Unit)
  }
  
  /**
   * Every branch restores its locals from the fields according to label, then calls throwOnFailure
   * on the resumed result so that a failed suspension throws at the point where the body resumes.
   */
  override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
    when (caseId) {
      (0).toByte() -> {
        // slot1 holds the flow and savedValue the scope handed in through create.
        val flow = slot1 as ActivityFlow
        val scope = savedValue as CoroutineScope?
        when (label) {
          (0).toByte() -> {
            CoroutineResults.throwOnFailure(result)
            val config = flow.config
            // A disabled config or a blank identifier returns an outcome at once, so prepare and
            // the timed run never start.
            if (!config.enabled) {
              return FlowOutcome(FlowDisabled, null, null)
            }
            if (StringUtils.isBlank(config.identifier)) {
              return FlowOutcome(FlowIdMissing, null, null)
            }
            // The scope stays in savedValue so that, after prepare resumes, the value read at the
            // top of the branch can still be passed to the timeout runner.
            savedValue = scope
            label = 1
            if (flow.prepare(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          (1).toByte() -> CoroutineResults.throwOnFailure(result)
          (2).toByte() -> {
            try {
              CoroutineResults.throwOnFailure(result)
              // At label 2 the result of the timed run is the body's result. A
              // FlowTimeoutException maps to FlowTimedOut and other failures to FlowError with
              // their message, while CancellationException is rethrown so that cancellation still
              // propagates.
              return result
            } catch (e: FlowTimeoutException) {
              return ActivityFlow.complete(flow, FlowTimedOut)
            } catch (e: CancellationException) {
              throw e
            } catch (e: kotlin.Throwable) {
              return ActivityFlow.complete(flow, FlowError(e.message))
            }
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        try {
          val k = flow.config.timeoutMillis
          // flag is true only for a positive timeoutMillis. For example, 0 or -1 gives false, and
          // 5000 gives true with a duration of 5 seconds.
          val flag = (k > 0L)
          val ms = k.toDuration(DurationUnit.MILLISECONDS)
          val task = FlowRunTask(flow, slot2, slot3, arg1, arg2, null, (1).toByte())
          // The scope is no longer needed once the run is handed to TimeoutRunner, so the
          // reference is cleared before suspending.
          savedValue = null
          label = 2
          return TimeoutRunner.run(scope, flag, ms, task, this)
        } catch (e: FlowTimeoutException) {
          return ActivityFlow.complete(flow, FlowTimedOut)
        } catch (e: CancellationException) {
          throw e
        } catch (e: kotlin.Throwable) {
          return ActivityFlow.complete(flow, FlowError(e.message))
        }
      }
      (1).toByte() -> {
        // Passes bid events through to the collector. A pound bid competes with the stored bid for
        // the request's placement, and whichever loses is destroyed and released.
        val collector = arg2 as ValueEmitter
        val request = slot2 as PoundBidRequest
        val registry = slot1 as PoundBidReuseRegistry
        val log = registry.log
        val storedBids = registry.storedBids
        val event = savedValue as BidEvent?
        when (label) {
          (0).toByte() -> {
            CoroutineResults.throwOnFailure(result)
            // Non-pound events are emitted unchanged and the body ends after resuming at label 4.
            if (event !is PoundBid) {
              savedValue = null
              label = 4
              if (collector.emit(event, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
              return kotlin.Unit
            }
            // The placement's stored attachment is copied onto the new bid before it is ranked or
            // stored.
            event.reuseChecked = true
            val state = registry.placementStates.get(PlacementKey(request.placementId())) as PlacementState?
            if (state != null) {
              event.attachment = state.attachment
            }
            val current = storedBids.get(PlacementKey(request.placementId())) as StoredBid?
            if (!BidRanking.wins(event, current?.bid)) {
              if (log.enabled) {
                log.logger.log(Level.FINE, "[Reuse] destroy losing NEW pound bid")
              }
              event.destroy()
              savedValue = null
              label = 3
              if (event.release(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
              return kotlin.Unit
            }
            val priceInfo = slot3 as BidPriceInfo?
            val price: Double? = priceInfo?.price
            // The stored entry takes its price from slot3, which may be null, and its remaining
            // data from arg1 and the bid itself.
            val stored = StoredBid(event, price, event.info, arg1, event.metadata)
            // put returns the replaced entry. The old bid is destroyed and released before the new
            // one is emitted, and the new event is kept in savedValue so the label 1 resumption
            // can still emit it.
            val previous = storedBids.put(PlacementKey(request.placementId()), stored) as StoredBid?
            if (previous != null) {
              val previousBid = previous.bid
              if (log.enabled) {
                log.logger.log(Level.FINE, "[Reuse] destroy losing OLD pound bid")
              }
              previousBid.destroy()
              savedValue = event
              label = 1
              if (previousBid.release(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            }
          }
          (1).toByte() -> CoroutineResults.throwOnFailure(result)
          (2).toByte(), (3).toByte(), (4).toByte() -> {
            // Labels 2, 3 and 4 follow the final emit or release, so only Unit remains to return.
            CoroutineResults.throwOnFailure(result)
            return kotlin.Unit
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // Reached when the new bid won, either with no previous entry or after the old bid's
        // release resumed at label 1.
        savedValue = null
        label = 2
        if (collector.emit(event, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        return kotlin.Unit
      }
      (2).toByte() -> {
        // Launches the purchase flow and logs a warning on failure. Label 3 resumes after the
        // error task, with the failure kept in slot1.
        val failure: kotlin.Throwable
        if (label == (3).toByte()) {
          failure = slot1 as kotlin.Throwable
          CoroutineResults.throwOnFailure(result)
        } else {
          val outcome: kotlin.Any = when (label) {
            (0).toByte() -> {
              CoroutineResults.throwOnFailure(result)
              val offerToken = arg1 as String
              val activity = slot2 as Activity
              val productId = arg2 as String
              try {
                // A non-empty offerToken uses launchWithOfferToken and resumes at label 1; an
                // empty one uses launch and resumes at label 2.
                if (offerToken.isNotEmpty()) {
                  val log = UnityBilling.log
                  if (log.enabled) log.logger.log(
                    Level.FINE,
                    "[Unity] launching billing flow with offer token"
                  )
                  val api = BillingPlugin.b.value as UnityBillingApi
                  slot3 = null
                  savedValue = null
                  label = 1
                  val launched = (api.controller.purchaseLauncher as PurchaseFlowLauncher)
                    .launchWithOfferToken(this, activity, productId, offerToken)
                  if (launched === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                  }
                } else {
                  val log = UnityBilling.log
                  if (log.enabled) log.logger.log(
                    Level.FINE,
                    "[Unity] launching billing flow"
                  )
                  val api = BillingPlugin.b.value as UnityBillingApi
                  slot3 = null
                  savedValue = null
                  label = 2
                  val launched = (api.controller.purchaseLauncher as PurchaseFlowLauncher)
                    .launch(activity, productId, this)
                  if (launched === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                  }
                }
                kotlin.Unit
              } catch (ex: kotlin.Throwable) {
                // Both launch paths catch failures into OutcomeFailure, so success and failure
                // reach the same exceptionOrNull check.
                OutcomeFailure(ex)
              }
            }
            (1).toByte(), (2).toByte() -> {
              try {
                CoroutineResults.throwOnFailure(result)
                kotlin.Unit
              } catch (ex: kotlin.Throwable) {
                OutcomeFailure(ex)
              }
            }
            else -> {
              CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }
          }
          // A successful launch ends here with Unit; only a failure goes on to PurchaseErrorTask
          // and the warning log.
          failure = Outcome.exceptionOrNull(outcome) ?: return kotlin.Unit
          val task = PurchaseErrorTask(2, null, (4).toByte())
          slot3 = null
          savedValue = outcome
          // The failure is kept in slot1 because the local is lost while withContext is suspended.
          slot1 = failure
          label = 3
          if (ContextSwitch.withContext(task, CoroutineContexts.defaultContext, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        val log = UnityBilling.log
        if (log.enabled) {
          log.logger.log(Level.WARNING, "[Unity] error during purchase flow: " + ThrowableFormat.describe(failure))
        }
        return kotlin.Unit
      }
      (3).toByte() -> {
        // Clears cached campaigns. It finds the ids to clear, removes each cache one at a time,
        // and then resets each campaign's error counter.
        val manager = arg1 as CampaignComponents
        val iterator: Iterator<*>
        val iterable: Iterable<*>
        val owner: CampaignComponents
        val campaigns: Set<*>
        when (label) {
          (0).toByte(), (1).toByte() -> {
            val found: kotlin.Any?
            if (label == (0).toByte()) {
              CoroutineResults.throwOnFailure(result)
              val log = CrossPromoCache.log
              if (log.enabled) {
                log.logger.log(Level.CONFIG, "[Clear] Task started")
              }
              val params = arg2 as ClearCacheParams
              label = 1
              found = manager.findCampaignsToClear(params.settings, params.campaignIds, this)
              if (found === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } else {
              CoroutineResults.throwOnFailure(result)
              found = result
            }
            campaigns = found as Set<*>
            // With an empty set, nothing is removed or reset; the body only logs, and only when
            // logging is enabled.
            if (campaigns.isEmpty()) {
              val log = CrossPromoCache.log
              if (!log.enabled) {
                return kotlin.Unit
              }
              log.logger.log(Level.FINE, "[Clear] Skip: empty list of campaigns")
              return kotlin.Unit
            }
            iterable = campaigns
            iterator = iterable.iterator()
            owner = manager
          }
          (2).toByte() -> {
            iterator = slot3 as Iterator<*>
            iterable = slot2 as Iterable<*>
            owner = slot1 as CampaignComponents
            campaigns = savedValue as Set<*>
            CoroutineResults.throwOnFailure(result)
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // The set, owner, iterable and iterator are saved before each removeCampaign call. A
        // resumption at label 2 therefore continues with the next id instead of starting over.
        while (iterator.hasNext()) {
          val campaignId = iterator.next() as String
          val log = CrossPromoCache.log
          if (log.enabled) {
            LogFormat.logText("[Clear] Remove cache for campaign: ", campaignId, log.logger, Level.FINE)
          }
          val cache = owner.primary as CampaignCache
          savedValue = campaigns
          slot1 = owner
          slot2 = iterable
          slot3 = iterator
          label = 2
          if (cache.removeCampaign(campaignId, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        val errorCounts = manager.secondary as CampaignComponents
        // Counters are reset only after every removal has returned, since a failed removal throws
        // in throwOnFailure first.
        for (campaignId in campaigns as Set<String>) {
          val log = CrossPromoCache.log
          if (log.enabled) {
            LogFormat.logText("[CacheErrorCount] Reset errorCount for campaign: ", campaignId, log.logger, Level.CONFIG)
          }
          val holder = errorCounts.primary as PreferencesHolder
          val editor = (holder.preferences as SharedPreferences).edit()
          // The id replaces the placeholder, so the id abc gives the key
          // cross_promo_abc_error_count. apply writes the change asynchronously.
          editor.putInt("cross_promo_<campaign_id>_error_count".replace("<campaign_id>", campaignId, false), 0)
          editor.apply()
        }
        val log = CrossPromoCache.log
        if (!log.enabled) {
          return kotlin.Unit
        }
        LogFormat.logCount("[Clear] Cache cleared. Removed campaigns count: ", campaigns.size, log.logger, Level.CONFIG)
        return kotlin.Unit
      }
      (4).toByte() -> {
        // Runs the listed steps in order over data. Each step is asked shouldMigrate, and only on
        // true is it migrated, with the result feeding the next step. A cleanup task for each
        // applied step is added to the list held in arg2.
        var data: kotlin.Any?
        val iterator: Iterator<*>
        val cleanups: ArrayList<kotlin.Any?>
        lateinit var migration: DataMigrationStep
        var shouldRun: kotlin.Any? = null
        var checkNext: Boolean
        when (label) {
          (0).toByte() -> {
            CoroutineResults.throwOnFailure(result)
            data = slot3
            cleanups = arg2 as ArrayList<kotlin.Any?>
            iterator = (arg1 as List<*>).iterator()
            // checkNext true makes the loop fetch the first step, starting from the data in slot3.
            checkNext = true
          }
          (1).toByte() -> {
            data = savedValue
            migration = slot2 as DataMigrationStep
            iterator = slot1 as Iterator<*>
            cleanups = slot3 as ArrayList<kotlin.Any?>
            CoroutineResults.throwOnFailure(result)
            shouldRun = result
            // After shouldMigrate resumes, checkNext false skips fetching a new step, so the
            // resumed answer is applied to the saved step and data.
            checkNext = false
          }
          (2).toByte() -> {
            iterator = slot1 as Iterator<*>
            cleanups = slot3 as ArrayList<kotlin.Any?>
            CoroutineResults.throwOnFailure(result)
            // After migrate resumes, its result is the new data and the loop moves on to the next
            // step.
            data = result
            checkNext = true
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        while (true) {
          if (checkNext) {
            if (!iterator.hasNext()) {
              // With no steps left, the current data is returned; an empty list returns slot3
              // unchanged.
              return data
            }
            migration = iterator.next() as DataMigrationStep
            slot3 = cleanups
            slot1 = iterator
            slot2 = migration
            savedValue = data
            label = 1
            shouldRun = migration.shouldMigrate(data, this)
            if (shouldRun === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          checkNext = true
          if (shouldRun as Boolean) {
            // The cleanup entry is added before migrate is called, so it stays in the list even if
            // migrate throws.
            cleanups.add(MigrationCleanupTask(migration, null, (8).toByte()))
            slot3 = cleanups
            slot1 = iterator
            // After migrate, neither the step nor the old data is needed, so these fields are
            // cleared before suspending.
            slot2 = null
            savedValue = null
            label = 2
            data = migration.migrate(data, this)
            if (data === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
        }
      }
      (5).toByte() -> {
        // Runs arg2 as a mutation. It installs a new Mutation in place of any current one, takes
        // the lock, runs the block, and then clears the mutation and releases the lock on both
        // success and failure.
        var mutex = arg1 as MutationMutex
        val held: ReleasableLock
        val mutation: Mutation
        var output: kotlin.Any? = null
        var failure: kotlin.Throwable? = null
        when (label) {
          (0).toByte(), (1).toByte() -> {
            val block: kotlin.Any?
            if (label == (0).toByte()) {
              CoroutineResults.throwOnFailure(result)
              val scope = slot3 as CoroutineScope
              // The scope's context must contain a Job, because the non-null assertion throws
              // otherwise.
              val job = scope.coroutineContext[Job]!!
              mutation = Mutation(job)
              val current = mutex.currentMutation
              var installed = false
              // A successful compare-and-set cancels the previous mutation's job with
              // MutationInterruptedException. If the stored value changes in the meantime, the
              // inner loop exits and the outer loop reads it again.
              while (!installed) {
                val previous = current.get() as Mutation?
                if (previous != null) {
                  val priority = MutationPriority.Default
                  if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                  }
                }
                // retry the swap while the current mutation is unchanged
                do {
                  if (current.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                      previous.job.cancel(MutationInterruptedException("Mutation interrupted", (1).toByte()))
                    }
                    installed = true
                    break
                  }
                } while (current.get() === previous)
              }
              val lock = mutex.lock
              block = arg2
              slot3 = mutation
              slot1 = lock
              savedValue = block
              slot2 = mutex
              label = 1
              // acquire may suspend; label 1 then restores the mutex, the block, the lock and the
              // mutation from the fields.
              if (lock.acquire(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
              held = lock
            } else {
              mutex = slot2 as MutationMutex
              block = savedValue
              held = slot1 as ReleasableLock
              mutation = slot3 as Mutation
              CoroutineResults.throwOnFailure(result)
            }
            try {
              slot3 = mutation
              slot1 = held
              savedValue = mutex
              slot2 = null
              label = 2
              // The block runs with this instance as its continuation, and a thrown exception is
              // kept in failure so the cleanup below still runs.
              output = (block as Function1<kotlin.Any?, kotlin.Any?>).invoke(this)
            } catch (e: kotlin.Throwable) {
              failure = e
            }
            // Only a suspension without an error returns here; an exception or an immediate value
            // goes on to cleanup.
            if (failure == null && output === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          (2).toByte() -> {
            mutex = savedValue as MutationMutex
            held = slot1 as ReleasableLock
            mutation = slot3 as Mutation
            try {
              CoroutineResults.throwOnFailure(result)
              output = result
            } catch (e: kotlin.Throwable) {
              failure = e
            }
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        try {
          // clear the current mutation only if it is still this one
          val current = mutex.currentMutation
          // Loops until the slot is cleared or another mutation has replaced this one, in which
          // case the newer mutation is left in place.
          while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
          }
          if (failure != null) {
            throw failure
          }
        } finally {
          // The lock is released in finally, so it is freed whether the failure is rethrown or the
          // output is returned.
          held.release(null)
        }
        return output
      }
      (6).toByte() -> {
        // Creates one job per action. Depending on the mode's switch-map entry, it awaits them all
        // together (1), joins them one by one (2), or does not wait. onComplete runs on every path
        // that finishes.
        val onComplete = arg1 as Function0<kotlin.Any?>
        val iterator: Iterator<*>
        val holder: kotlin.Any?
        when (label) {
          (0).toByte() -> {
            CoroutineResults.throwOnFailure(result)
            val cs = savedValue as CoroutineScope
            val actions = slot2 as List<*>
            val handler = arg2 as io.bidmachine.rendering.internal.event.g
            val deferreds = actions.map { action ->
              val parentScope = handler.d
              val dispatcher = handler.e.b()
              val block = EventActionTask(action, null, (2).toByte())
              val context = ScopeContexts.newCoroutineContext(parentScope, dispatcher)
              val deferred = LazyDeferredJob(context, block)
              // Each job is started with CoroutineStart.LAZY and its own context built from the
              // handler's scope and dispatcher.
              deferred.start(CoroutineStart.LAZY, deferred, block)
              deferred
            }
            val mode = slot3 as io.bidmachine.rendering.model.z
            when (io.bidmachine.rendering.internal.event.c.`$SwitchMap$io$bidmachine$rendering$model$z`[mode.ordinal]) {
              1 -> {
                // failures are ignored; completion is reported either way
                try {
                  label = 1
                  // A failure from awaitAll, whether thrown here or on resumption at label 1, is
                  // swallowed before onComplete runs.
                  if (DeferredGroups.awaitAll(deferreds, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                  }
                } catch (e: kotlin.Throwable) {
                }
                onComplete.invoke()
                return kotlin.Unit
              }
              2 -> {
                iterator = deferreds.iterator()
                // The scope is kept as holder and saved in savedValue across each join.
                holder = cs
              }
              else -> {
                // Any other mode reports completion at once without joining the jobs.
                onComplete.invoke()
                return kotlin.Unit
              }
            }
          }
          (1).toByte() -> {
            try {
              CoroutineResults.throwOnFailure(result)
            } catch (e: kotlin.Throwable) {
            }
            onComplete.invoke()
            return kotlin.Unit
          }
          (2).toByte() -> {
            iterator = slot1 as Iterator<*>
            holder = savedValue
            try {
              CoroutineResults.throwOnFailure(result)
            } catch (e: kotlin.Throwable) {
            }
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // runs the actions one after another; a failing action does not stop the rest
        while (iterator.hasNext()) {
          val deferred = iterator.next() as AwaitableJob
          try {
            savedValue = holder
            slot1 = iterator
            label = 2
            if (deferred.join(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          } catch (e: kotlin.Throwable) {
          }
        }
        onComplete.invoke()
        return kotlin.Unit
      }
      else -> {
        // Gets a result from target.d for the model and uses its success value as a File. It
        // decodes that file with BitmapDecodeTask on the dispatcher from target.c.a(), then wraps
        // the bitmap or an error in an Outcome.
        val target = slot2 as io.bidmachine.rendering.internal.repository.j
        val file: File?
        val fetched: kotlin.Any?
        val decoded: kotlin.Any?
        when (label) {
          (0).toByte(), (1).toByte() -> {
            if (label == (0).toByte()) {
              CoroutineResults.throwOnFailure(result)
              val model = slot3 as io.bidmachine.rendering.model.x0
              label = 1
              val loaded = target.d(model, this)
              if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
              fetched = loaded
            } else {
              CoroutineResults.throwOnFailure(result)
              // On resumption the result arrives wrapped in an Outcome and is unwrapped through
              // value; a direct return is used as it is.
              fetched = (result as Outcome).value
            }
            // A failed fetch gives a null file, and the decode task still runs with that null.
            file = (if (fetched is OutcomeFailure) null else fetched) as File?
            val dispatcher = target.c.a()
            val task = BitmapDecodeTask(file, arg2, null, (19).toByte())
            // The fetch result is kept so its error can be reported once decoding resumes at label
            // 2.
            savedValue = fetched
            slot1 = file
            label = 2
            val output = ContextSwitch.withContext(task, dispatcher, this)
            if (output === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            decoded = output
          }
          (2).toByte() -> {
            file = slot1 as File?
            fetched = savedValue
            CoroutineResults.throwOnFailure(result)
            decoded = result
          }
          else -> {
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        var bitmap: kotlin.Any? = decoded
        // The cache's g receives arg1 only when both the file and the decoded bitmap are non-null.
        // Otherwise the fetch error becomes an OutcomeFailure, or a generic Exception is used when
        // the fetch succeeded but decoding gave null.
        if (file != null && bitmap != null) {
          val cache = target.d.value as io.bidmachine.util.cache.n?
          cache?.g(file, arg1)
        } else {
          val error = Outcome.exceptionOrNull(fetched)
          bitmap = OutcomeFailure(error ?: Exception("Unknown error"))
        }
        // Every path that reaches the end returns an Outcome, holding either the bitmap or an
        // OutcomeFailure.
        return Outcome(bitmap)
      }
    }
  }
}
