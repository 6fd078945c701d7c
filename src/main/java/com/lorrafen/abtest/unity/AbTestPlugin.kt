/*
 * Gives the engine static calls to set and read A/B test groups through one AbTestManager, which
 * is fetched from its holder when the object is first used. AbTestInit launches a collector that
 * turns each emitted map of tests to groups into a JSON object and sends it as an EABTestUpdated
 * message. An error in the stream is logged, and collection then stops.
 */
package com.lorrafen.abtest.unity

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AbTestLog
import unnamed.AbTestManager
import unnamed.AbTestScope
import unnamed.UnityMessageDispatcher

object AbTestPlugin {
  /**
   * The cast throws ClassCastException during object initialisation if the holder returns another
   * type.
   */
  @JvmField
  val abTestManager: AbTestManager = AbTestManager.holder.getInstance() as AbTestManager

  @JvmStatic
  public fun ApplyAbGroup(testName: String, groupName: String) {
    abTestManager.setAbGroup(testName, groupName)
  }

  @JvmStatic
  public fun GetAbTestGroup(testName: String) : String? {
    return abTestManager.getAbGroup(testName)
  }

  @JvmStatic
  public fun AbTestInit() {
    // The groups are read on a background thread; each map goes to the engine from the main one.
    AbTestScope.scope.launch {
      abTestManager.abTestsFlow()
        .flowOn(Dispatchers.Default)
        .catch { AbTestLog.log.logger.log(Level.SEVERE, "Error received in stream EABTestUpdated", it) }
        .collect { tests ->
          AbTestLog.log.log(Level.FINE, "Sending a/b tests to Unity (EABTestUpdated): $tests")
          val json = JSONObject()
          // Keys are stringified and values are put unchanged, so an entry colour to red becomes
          // {"colour":"red"}.
          for ((test, group) in tests as Map<*, *>) json.put(test.toString(), group)
          UnityMessageDispatcher.send("EABTestUpdated", json.toString())
        }
    }
  }

}
