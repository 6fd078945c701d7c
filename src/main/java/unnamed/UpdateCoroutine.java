/*
 * Two-argument suspend lambda that stores a String into one of two fields of an AnalyticsTracker:
 * kind 0 writes primaryValue, and any other kind writes secondaryValue. invoke builds a fresh copy
 * through create, keeping the owner and kind and capturing the first argument, then runs its body
 * at once and returns Unit.
 */
package unnamed;

public final class UpdateCoroutine extends SuspendLambda implements BinaryInvoker {
  public Object value;
  
  public final byte kind;
  
  public final AnalyticsTracker owner;
  
  public UpdateCoroutine(AnalyticsTracker paramAnalyticsTracker, kotlin.coroutines.Continuation paramContinuation2, byte paramByte) {
    // Arity 2 matches the value and continuation pair that invoke receives.
    super(2, paramContinuation2);
    this.kind = paramByte;
    this.owner = paramAnalyticsTracker;
  }
  
  public final kotlin.coroutines.Continuation create(Object paramObject, kotlin.coroutines.Continuation paramContinuation2) {
    byte b = this.kind;
    AnalyticsTracker analyticsTracker = this.owner;
    switch (b) {
      case 0: {
        UpdateCoroutine updateCoroutine = new UpdateCoroutine(analyticsTracker, paramContinuation2, (byte) 0);
        updateCoroutine.value = paramObject;
        return updateCoroutine;
      }
      // Any kind other than 0 yields a copy of kind 1, which runs the same branch, since
      // invokeSuspend treats every nonzero kind alike.
      default: {
        UpdateCoroutine updateCoroutine = new UpdateCoroutine(analyticsTracker, paramContinuation2, (byte) 1);
        updateCoroutine.value = paramObject;
        return updateCoroutine;
      }
    } 
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2) {
    byte b = this.kind;
    Unit unit = Unit.INSTANCE;
    // The first argument must be a String; any other non-null type fails this cast with
    // ClassCastException.
    String str = (String) paramObject1;
    kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) paramObject2;
    switch (b) {
      case 0:
        ((UpdateCoroutine) create(str, continuation2)).invokeSuspend(unit);
        return unit;
      default:
        ((UpdateCoroutine) create(str, continuation2)).invokeSuspend(unit);
        return unit;
    } 
  }
  
  public final Object invokeSuspend(Object paramObject) {
    byte b = this.kind;
    Unit unit = Unit.INSTANCE;
    AnalyticsTracker analyticsTracker = this.owner;
    String str = (String) this.value;
    switch (b) {
      case 0:
        Results.checkResult(paramObject);
        analyticsTracker.primaryValue = str;
        return unit;
      default:
        Results.checkResult(paramObject);
        analyticsTracker.secondaryValue = str;
        return unit;
    } 
  }
}
