package unnamed

import android.content.Context
import app.analytics.ets.BatchSendEventControllerImpl
import app.analytics.ets.ImmediateEventController
import app.analytics.ets.RegisterEventControllerImpl
import app.analytics.ets.config.ConfigProvider
import app.analytics.ets.coroutines.EtsScopes
import app.analytics.ets.domain.EventRepository
import b8.ConsentManager
import com.lorrafen.analytics.ets.db.EtsDatabase
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.rx2.asFlow
import okhttp3.OkHttpClient

/**
 * The ETS module, started with the Application: the event tracker's events are registered in the
 * events database, critical ones sent at once and the others in packs, while the ETS config (the
 * remote config's `analytics.ets` section, [configProvider]) is enabled and consent is given.
 */
object EtsComponent {
    @JvmField
    val logger = EtsLog.logger

    @JvmField
    val configProvider = ConfigProvider()

    lateinit var registerEventController: RegisterEventControllerImpl

    private var database: EtsDatabase? = null

    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        // A second start (a new Application in the same process, as under tests) replaces the
        // first module.
        database?.let {
            EtsScopes.scope.coroutineContext.cancelChildren()
            EtsScopes.ioScope.coroutineContext.cancelChildren()
            it.close()
            EtsDatabase.instance = null
        }
        val appId = context.packageName
        val db = EtsDatabase.getInstance(context).also { database = it }
        val dao = db.eventDao()
        val store = EventStore(dao)
        val client = OkHttpClient()
        val sender = EtsEventSender(appId, { client }, store, false, EtsConfig(context, appId) { EtsRemoteSettings(null) })
        val repository = EventRepository(dao, store, sender) { "" }
        val consent = (ConsentManager.holder.get() as ConsentManager).stateChanges.asFlow()
        val tracker = EventTracker.get()
        registerEventController = RegisterEventControllerImpl(tracker.events, configProvider, consent, repository, logger)
        ImmediateEventController(configProvider, registerEventController, repository, logger)
        BatchSendEventControllerImpl(configProvider, consent, repository, logger)
        logger.info { "initialization finished" }
    }
}
