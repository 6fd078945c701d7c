/*
 * Edit operations on an ordered list with a current node. applyToCurrent passes that node and the
 * given value to block, in that order.
 */
package unnamed;

public interface ListEditor2 {
   default void applyToCurrent(Object value, BinaryInvoker block) {
      block.invoke(this.getCurrent(), value);
   }

   void removeRange(int index, int count);

   void clear();

   Object getCurrent();

   void moveRange(int from, int to, int count);

   void setAt(int index, Object instance);

   void insertAt(int index, Object instance);

   void add(Object node);

   void reset();
}
