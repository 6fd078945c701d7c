package unnamed

/**
 * Передаёт событие оптимизатору параметров или кладёт в параметры события "session_ns" айди сессии, если она включена.
 */
class BundleSessionHandler private constructor(
    private val delegate: Any
) : ActionHandler {

    /**
     * The source is wrapped in TaggedHolder2 so that handle can tell the two delegate kinds apart
     * by type.
     */
    constructor(source: OptimizerSource) : this(TaggedHolder2(source))
    constructor(sessionManager: SessionManager) : this(delegate = sessionManager)

    override suspend fun handle(event: EventData) {
        // A delegate of any other type does nothing. Only these two constructors exist.
        when (delegate) {
            is TaggedHolder2 -> delegate.optimizeParams(event.name, event.params)
            is SessionManager -> {
                // When the session is disabled, params stay unchanged.
                delegate.state.takeIf { it.enabled }?.let {
                    event.params.putInt("session_ns", it.idIfEnabled)
                }
            }
        }
    }
}
