/*
 * Runnable that calls one static helper on its Pm target by kind: 0 calls a, 1 calls b, and any
 * other value calls c.
 */
package unnamed;

import com.inmobi.media.Pm;

public final class ManagerTask implements Runnable {
  public final Pm target;
  
  public final byte kind;
  
  public ManagerTask(Pm paramPm, byte paramByte) {
    this.kind = paramByte;
    this.target = paramPm;
  }
  
  public final void run() {
    byte b = this.kind;
    Pm pm = this.target;
    switch (b) {
      default:
        Pm.c(pm);
        return;
      case 1:
        Pm.b(pm);
        return;
      case 0:
        break;
    } 
    Pm.a(pm);
  }
}
