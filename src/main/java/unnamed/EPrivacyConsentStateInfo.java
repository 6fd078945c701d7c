/*
 * Immutable wrapper around a single AnalyticsListStateInfo, with equality, hash and string form
 * all taken from that one field.
 */
package unnamed;

/**
 * Holds the ePrivacy consent state together with the analytics list state.
 */
public final class EPrivacyConsentStateInfo {
   public final AnalyticsListStateInfo analyticsListStateInfo;

   public EPrivacyConsentStateInfo(AnalyticsListStateInfo analyticsListStateInfo) {
      // getClass rejects a null argument with a NullPointerException, which lets hashCode call
      // into the field without a check.
      analyticsListStateInfo.getClass();
      this.analyticsListStateInfo = analyticsListStateInfo;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof EPrivacyConsentStateInfo)) {
         return false;
      }
      EPrivacyConsentStateInfo info = (EPrivacyConsentStateInfo)other;
      // Equality rests only on the wrapped state, so two wrappers around equal states compare
      // equal.
      if (!ObjectChecks.areEqual(analyticsListStateInfo, info.analyticsListStateInfo)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return analyticsListStateInfo.hashCode();
   }

   @Override
   public final String toString() {
      return "EPrivacyConsentStateInfo(analyticsListStateInfo=" + analyticsListStateInfo + ")";
   }
}
