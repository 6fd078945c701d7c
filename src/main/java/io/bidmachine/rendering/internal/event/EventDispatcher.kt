package io.bidmachine.rendering.internal.event

import android.view.View
import io.bidmachine.IntentFactory
import io.bidmachine.rendering.internal.RenderingDefaults
import io.bidmachine.rendering.internal.animation.AnimationHolder
import io.bidmachine.rendering.internal.groups.GroupRegistry
import io.bidmachine.rendering.internal.state.StateCoroutineScope
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.util.ValueConverter
import java.util.EnumMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the tasks registered for each event type.
 */
class EventDispatcher(
    private val sourceName: String,
    private val groups: GroupRegistry,
    private val animations: AnimationHolder,
    private val eventSender: EventSender,
    coroutineScope: StateCoroutineScope,
    private val coroutineDispatchers: RenderingDefaults,
    listeners: Map<EventType, List<EventTaskParams>>?,
) {

    private val coroutineScope: CoroutineScope = coroutineScope

    /**
     * A null map becomes empty, so posting any event does nothing.
     */
    private val listeners = listeners ?: EnumMap<EventType, List<EventTaskParams>>(EventType::class.java)

    /**
     * Posts an event; its tasks are skipped while a related animation is running.
     *
     * @param event event type
     * @param params event data
     */
    fun postEvent(event: EventType, vararg params: Any) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val args = params.toMutableList()
            // Putting the event first makes args[1] the first caller param, which is read as the
            // view id; the check is skipped unless that param is an Int.
            args.add(0, event)

            val manager = animations.manager
            val intercepted = run {
                val eventType = args.getOrNull(0) as? EventType
                    ?: return@run false
                val viewId = args.getOrNull(1) as? Int
                    ?: return@run false
                if (AnimationHolder.ANIMATION_EVENTS.contains(eventType)) {
                    val provider = animations.idProvider
                    val contentId = provider.invoke()
                    // A null id or View.NO_ID means no content animation is checked, only the
                    // view's own.
                    val contentAnimation = contentId
                        ?.takeIf { it != View.NO_ID }
                        ?.let { manager.activeAnimations[it] }
                    val viewAnimation = manager.activeAnimations[viewId]
                    // The event is intercepted if either the content animation or the view's
                    // animation is running.
                    val result = contentAnimation?.running?.get() == true
                            || viewAnimation?.running?.get() == true
                    IntentFactory.log(
                        "AdAnimationEventInterceptor",
                        "Intercept result=$result; eventType=$eventType; viewId=$viewId",
                        false
                    )
                    result
                } else {
                    false
                }
            }
            if (intercepted) {
                // Intercepted tasks are dropped, not queued for later.
                return@launch
            }

            listeners[event]?.let { events ->
                dispatchGrouped(events, event, *params)
            }
        }
    }

    /**
     * <p>Dispatcher of [EventTaskParams] events.</p>
     * <p>There is a special request permission task that requires
     * additional logic. This event is unique that is why it is launched separately.
     * In this case all events in the list must be executed after handling this one.</p>
     */
    private fun dispatchGrouped(
        events: List<EventTaskParams>,
        event: EventType,
        vararg params: Any?
    ) {
        // Tasks with no groups always run; tasks with groups run only if the validator accepts
        // them.
        val filteredEvents = events
            .filterNot { it.groups.map { it.toString() }.isNotEmpty() && !groups.validator.isValid(it.groups.map { it.toString() }) }
            .toMutableList()
        // 21 is the request permission task type
        val requestPermissionEvent = filteredEvents.firstOrNull { eventParams ->
            eventParams.taskType == 21
        }
        if (requestPermissionEvent != null) {
            // Only the first request permission task is taken out; any later one with type 21
            // stays in the list and is dispatched as a normal task.
            filteredEvents.remove(requestPermissionEvent)
        }
        if (requestPermissionEvent != null) {
            val paramValue = params.firstOrNull()?.let { ValueConverter.convert(it, null) as String? }
            // A null result runs the remaining tasks as they are; a non-null list goes back
            // through dispatchGrouped, so it is filtered again and may hold another permission
            // request.
            val callback: (List<EventTaskParams>?) -> Unit = RetryCallback(event, filteredEvents, *params)
            val url = requestPermissionEvent.value?.toString()
            if (!url.isNullOrBlank()) {
                eventSender.logExecution(event, 21, "%s", url)
                eventSender.callback.requestPermission(
                    event,
                    eventSender.sourceName,
                    paramValue,
                    filteredEvents,
                    url,
                    callback
                )
            } else {
                EventSender.logMissingParam(event, 21, "request permission url")
                // With no url, the remaining tasks run right away, as if the permission step
                // returned null.
                callback.invoke(null)
            }
        } else {
            executeTasks(filteredEvents, event, *params)
        }
    }

    /**
     * Dispatches list of events.
     */
    private fun executeTasks(
        events: List<EventTaskParams>,
        event: EventType,
        vararg params: Any?
    ) {
        events.forEach { eventParams ->
            try {
                eventSender.dispatch(event, eventParams, *params)
            } catch (th: Throwable) {
                // A failing task is logged and does not stop the tasks after it.
                IntentFactory.logThrowable(th)
            }
        }
    }

    private inner class RetryCallback(
        private val event: EventType,
        private val events: List<EventTaskParams>,
        private vararg val params: Any?
    ) : (List<EventTaskParams>?) -> Unit {
        override fun invoke(resultEvents: List<EventTaskParams>?) = when (resultEvents) {
            null -> executeTasks(events, event, *params)
            else -> dispatchGrouped(resultEvents, event, *params)
        }
    }
}
