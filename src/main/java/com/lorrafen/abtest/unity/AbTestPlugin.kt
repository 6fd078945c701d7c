package com.lorrafen.abtest.unity

import unnamed.AbTestManager
import unnamed.AbTestScope
import unnamed.StartupTaskLambda
import unnamed.rz9
import unnamed.z19

object AbTestPlugin {
  /**
   * Resolved once, on first use of AbTestPlugin. If the holder returns another type, the cast
   * throws ClassCastException.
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
    rz9.E(AbTestScope.scope, z19.b, null, StartupTaskLambda(
      2,
      null, 0.toByte()
    ), 2);
  }

}
