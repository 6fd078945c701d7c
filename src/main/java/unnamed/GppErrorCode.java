/*
 * Error kinds for GPP string and section-ID mismatches, each carrying its fixed four-digit code
 * string.
 */
package unnamed;

public enum GppErrorCode {
   GPP_SECTIONS_MORE_THAN_IDS("1001"),
   IDS_MORE_THAN_GPP_SECTIONS("1002"),
   EMPTY_GPP_STRING_AND_SID("2000"),
   EMPTY_GPP_STRING("2001"),
   EMPTY_SID("2002");

   public final String code;

   private GppErrorCode(String code) {
      this.code = code;
   }
}
