/*
 * Runs one config fetch as a suspend call. It launches a retrying request in the environment's
 * scope and waits for it. A redirect result then loads the config from the returned URL and ETag;
 * any other result counts as unchanged. Both branches record a start time and report a priority
 * level to the cache store, along with consent, metrics and timer. A failed fetch reports FAILED
 * and rethrows.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock

class ConfigFetchCoroutine(
  private val provider: ConfigTriggerManager?,
  private val params: Map<Any?, Any?>,
  private val forced: Boolean,
  private val env: NetworkRequestManager,
  private val manager: ConfigManager,
  private val enabled: Boolean,
) {
  public suspend operator fun invoke(scope: wb2): Any {
    val httpClient = this.env.httpClient
    val cacheStore = this.env.cacheStore
    // Consent triggers and metrics are only read when a provider exists; otherwise both stay null.
    val consent: JsonArrayWrapper? =
      if (this.provider == null)
        null
      else
        ConfigTriggerManager.extractTriggered(this.params) as JsonArrayWrapper
    val info: yy4? = this.provider?.getMetrics()
    val startTime = SystemClock.elapsedRealtime()
    val timer = GamesRemoteCall(1.toByte())
    if (!this.forced && !timer.enabled) {
      timer.enabled = true
    }

    val result: Any?
    try {
      // A missing stored ETag becomes an empty string, while a missing sandbox id stays null.
      val etag = this.env.retryPolicy.prefs.getString("config_etag", "") ?: ""
      val sandboxId = this.env.retryPolicy.prefs.getString("sandbox_id", null)
      val callback = ConfigCallback(this.env, consent, info, timer, 0.toByte())
      result =
        CoroutineLauncher2.launchAndAwait(
          RetryingFetch(
            this.env, this.enabled, "ConfigRequest", callback, this.manager, this.provider,
            this.params, "https://config.app-host.example/api/v3/init", etag, sandboxId, true, null,
          ),
          this.env.scope,
        )
    } catch (cause: ConfigFetchException) {
      cacheStore.report(CrossPromoError.FAILED, consent, info, timer)
      throw cause
    } finally {
      // Runs whether the fetch returned or threw, so the in-flight flag is reset from true to
      // false in both cases.
      httpClient.requestState.inFlight.compareAndSet(true, false)
    }

    // Cancellation is checked before anything is recorded, so a cancelled call leaves the counter
    // and cache store unchanged.
    ContextUtils.ensureActive(scope)
    this.env.requestCounter = startTime
    val finalResult =
      if (result is ConfigRedirect) {
        val fallbackCallback = ConfigCallback(this.env, consent, info, timer, 1.toByte())
        val config =
          RemoteConfigLoader.fetchConfig(this.env.retryPolicy, result.redirectUrl, result.redirectEtag, fallbackCallback, 8)
        if (config is ConfigSuccess) {
          val pcid = config.payload.configInfo()?.getPConfigId()
          val krux = this.env.reporter
          // A p-config id is stored as an ETS value; without one, any old id is removed from the
          // session's ETS bundle.
          if (pcid != null) {
            krux.putEtsValue(pcid, "p_conf_id")
          } else {
            val session = krux.session
            if (session != null) {
              val bundle = session.analytics.pauseFlags.get(EventType.ETS) as Bundle?
              bundle?.remove("p_conf_id")
            }
          }
        }
        cacheStore.recordStartTime(this.env.requestCounter)
        if (config.hasChanged()) {
          cacheStore.eventSink.emit(AnalyticsEvent(Bundle(), "ad_config_changed", false, false))
        }
        // Following a redirect reports LOW_PRIORITY, while the unchanged branch below reports
        // HIGH_PRIORITY.
        cacheStore.report(PriorityLevel.LOW_PRIORITY, consent, info, timer)
        config
      } else {
        cacheStore.recordStartTime(startTime)
        cacheStore.report(PriorityLevel.HIGH_PRIORITY, consent, info, timer)
        ConfigUnchanged
      }
    return finalResult
  }
}
