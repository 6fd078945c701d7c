/*
 * Runnable that calls one of two static helpers on its target: kind 0 calls c, and any other kind
 * calls d.
 */
package unnamed;

public final class OperationTask implements Runnable {
  public final com.ironsource.o6 target;
  
  public final byte kind;
  
  public OperationTask(com.ironsource.o6 paramTarget, byte paramByte) {
    this.kind = paramByte;
    this.target = paramTarget;
  }
  
  public final void run() {
    byte b = this.kind;
    com.ironsource.o6 operation = this.target;
    switch (b) {
      default:
        com.ironsource.o6.d(operation);
        return;
      case 0:
        break;
    } 
    com.ironsource.o6.c(operation);
  }
}
