/*
 * Immutable pair of a RequestData item and an int count.
 */
package unnamed;

public final class ResultHolder {
   public final RequestData item;
   public final int count;

   public ResultHolder(RequestData item, int count) {
      this.item = item;
      this.count = count;
   }
}
