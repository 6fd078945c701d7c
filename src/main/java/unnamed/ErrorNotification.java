/*
 * Wraps a Throwable as a serializable value; two instances are equal when their errors compare
 * equal through ObjectHelper.areEqual, and the hash comes from the error.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
   public final Throwable error;

   public ErrorNotification(Throwable error) {
      this.error = error;
   }

   public final boolean equals(Object obj) {
      return obj instanceof ErrorNotification && ObjectHelper.areEqual(this.error, ((ErrorNotification)obj).error);
   }

   public final int hashCode() {
      // Requires a non-null error; with a null error this throws NullPointerException.
      return this.error.hashCode();
   }

   public final String toString() {
      return "NotificationLite.Error[" + this.error + "]";
   }
}
