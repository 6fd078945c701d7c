/*
 * Value holder for one failure outcome, extending ActivityStateType with bid type, ad network,
 * priority, ad unit, section, optional price, error code and raw SDK error text. equals, hashCode
 * and toString each cover all eight fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailResult extends ActivityStateType {
  public final AdCallbacks bidType;
  
  public final AdNetwork adNetwork;
  
  public final int priority;
  
  public final String adUnit;
  
  public final String section;
  
  /**
   * May be null: equals handles it through areEqual and hashCode counts it as 0.
   */
  public final BidTimeout price;
  
  public final ShowErrorCode error;
  
  /**
   * May be null; hashCode counts a null as 0.
   */
  public final String rawSdkError;
  
  public FailResult(AdCallbacks paramAdCallbacks, AdNetwork paramAdNetwork, int paramInt, String paramString1, String paramString2, BidTimeout paramBidTimeout, ShowErrorCode paramShowErrorCode, String paramString3) {
    this.bidType = paramAdCallbacks;
    this.adNetwork = paramAdNetwork;
    this.priority = paramInt;
    this.adUnit = paramString1;
    this.section = paramString2;
    this.price = paramBidTimeout;
    this.error = paramShowErrorCode;
    this.rawSdkError = paramString3;
  }
  
  public final int getPriority() {
    return this.priority;
  }
  
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof FailResult))
      return false; 
    FailResult failResult = (FailResult) paramObject;
    // bidType and error are compared by reference; the other fields use Intrinsics.areEqual.
    if (this.bidType != failResult.bidType)
      return false; 
    if (!Intrinsics.areEqual(this.adNetwork, failResult.adNetwork))
      return false; 
    if (this.priority != failResult.priority)
      return false; 
    if (!Intrinsics.areEqual(this.adUnit, failResult.adUnit))
      return false; 
    if (!Intrinsics.areEqual(this.section, failResult.section))
      return false; 
    if (!Intrinsics.areEqual(this.price, failResult.price))
      return false; 
    if (this.error != failResult.error)
      return false; 
    if (!Intrinsics.areEqual(this.rawSdkError, failResult.rawSdkError))
      return false; 
    return true;
  }
  
  public final int hashCode() {
    // bidType, adNetwork and error are dereferenced without a null check, so hashCode requires
    // them to be non-null. Each step multiplies the running sum by 31 before the next field, e.g.
    // bidType hash 1 and adNetwork hash 2 give (2 + 31) * 31 = 1023 before priority is mixed in.
    int i = this.bidType.hashCode() * 31;
    int j = (this.adNetwork.hashCode() + i) * 31;
    j = StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.mixHash(this.priority, j, 31), 31, this.adUnit), 31, this.section);
    BidTimeout bidTimeout = this.price;
    // A price contributes only the hash of its double value.
    j = (j + ((bidTimeout == null) ? 0 : Double.hashCode(bidTimeout.value))) * 31;
    i = this.error.hashCode();
    j = (i + j) * 31;
    String str = this.rawSdkError;
    i = (str != null) ? str.hashCode() : 0;
    return j + i;
  }
  
  public final AdCallbacks getBidType() {
    return this.bidType;
  }
  
  public final String toString() {
    AdCallbacks adCallbacks = this.bidType;
    AdNetwork adNetwork = this.adNetwork;
    int i = this.priority;
    String str1 = this.adUnit, str2 = this.section;
    BidTimeout bidTimeout = this.price;
    ShowErrorCode showErrorCode = this.error;
    String str3 = this.rawSdkError;
    // Prints the fields in declaration order inside Fail(...), with a null price or rawSdkError
    // shown as "null".
    return "Fail(bidType=" + adCallbacks + ", adNetwork=" + adNetwork + ", priority=" + i + ", adUnit=" + str1 + ", section=" + str2 + ", price=" + bidTimeout + ", error=" + showErrorCode + ", rawSdkError=" + str3 + ")";
  }
}
