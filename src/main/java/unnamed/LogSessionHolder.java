/*
 * Pairs a name with, on API 31 and above, a holder whose value starts as
 * LogSessionId.LOG_SESSION_ID_NONE; below API 31 the holder is null, so getLogSessionId fails
 * there with a NullPointerException from requireNonNull.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class LogSessionHolder {
  static {
    new LogSessionHolder("");
  }

  public final String name;
  /** Used to generify the usage prior/after API 31. */
  public final ObjectHolder sessionWrapper;
  /**
   * A new object per instance; since equals compares it and the wrapper by identity, two
   * separately built holders are never equal, even with the same name.
   */
  public final Object lock;

  public LogSessionHolder(String name) {
    this.name = name;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      ObjectHolder holder = new ObjectHolder((byte) 6, false);
      holder.value = LogSessionId.LOG_SESSION_ID_NONE;
      sessionWrapper = holder;
    } else {
      sessionWrapper = null;
    }
    lock = new Object();
  }

  public final synchronized LogSessionId getLogSessionId() {
    ObjectHolder sessionWrapper = this.sessionWrapper;
    Objects.requireNonNull(sessionWrapper);
    return (LogSessionId) sessionWrapper.value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof LogSessionHolder)) {
      return false;
    } else {
      LogSessionHolder d = (LogSessionHolder) obj;
      return Objects.equals(name, d.name)
          && sessionWrapper == d.sessionWrapper
          && lock == d.lock;
    }
  }

  @Override
  public final int hashCode() {
    return Objects.hash(name, sessionWrapper, lock);
  }
}
