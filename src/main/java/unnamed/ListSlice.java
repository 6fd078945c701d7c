/*
 * Presents the range from offset up to end of a backing list as a mutable list. Every write goes
 * through the backing list and moves end by the number of elements added or removed, so the slice
 * keeps the right size only while it is changed through itself. Index arguments are shifted by
 * offset, and search results are returned relative to it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ListSlice<T> implements List<T>, MutableListMarker {

   public final List<T> backing;
   public final int offset;
   /**
    * Exclusive bound in backing-list positions; offset never changes, so size is end - offset.
    */
   public int end;

   public ListSlice(int offset, int end, List<T> backing) {
      this.backing = backing;
      this.offset = offset;
      this.end = end;
   }

   /**
    * Inserts at backing position offset + index and grows the slice by one.
    */
   public void add(int index, T element) {
      this.backing.add(this.offset + index, element);
      ++this.end;
   }

   /**
    * Inserts at end, so in the backing list the element goes right before whatever follows the
    * slice.
    */
   public boolean add(T element) {
      List backing = this.backing;
      int position = this.end++;
      backing.add(position, element);
      return true;
   }

   public boolean addAll(int index, Collection<? extends T> elements) {
      this.backing.addAll(this.offset + index, elements);
      int size = elements.size();
      this.end += size;
      return size > 0;
   }

   public boolean addAll(Collection<? extends T> elements) {
      this.backing.addAll(this.end, elements);
      int size = elements.size();
      this.end += size;
      return size > 0;
   }

   public void clear() {
      // Removes from the last position down so the positions still to be removed do not shift;
      // with offset 2 and end 5 it removes 4, 3, then 2.
      int index = this.end - 1;
      int start = this.offset;
      if (start <= index) {
         do {
            this.backing.remove(index);
         } while(index != start && start <= --index);

      }

      this.end = start;
   }

   public boolean contains(Object element) {
      int end = this.end;

      for(int index = this.offset; index < end; ++index) {
         if(Intrinsics.areEqual(this.backing.get(index), element)) {
            return true;
         }
      }

      return false;
   }

   public boolean containsAll(Collection<?> elements) {
      Iterator iterator = elements.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if(!this.contains(element)) {
            return false;
         }
      }

      return true;
   }

   public T get(int index) {
      ListBounds.checkElementIndex(index, this);
      return this.backing.get(this.offset + index);
   }

   public int size() {
      return this.end - this.offset;
   }

   public int indexOf(Object element) {
      int end = this.end;
      int start = this.offset;

      for(int index = start; index < end; ++index) {
         if(Intrinsics.areEqual(this.backing.get(index), element)) {
            // Converted to a slice index: a match at backing position 7 with offset 5 returns 2.
            return index - start;
         }
      }

      return -1;
   }

   public boolean isEmpty() {
      boolean empty;
      if(this.end == this.offset) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public Iterator<T> iterator() {
      return (Iterator)(new ListSliceIterator(this, 0));
   }

   public int lastIndexOf(Object element) {
      int index = this.end - 1;
      int start = this.offset;
      if(start <= index) {
         // Scans backwards from end - 1, so the first match found is the last one.
         while(!Intrinsics.areEqual(this.backing.get(index), element)) {
            if(index == start) {
               return -1;
            }

            --index;
         }

         return index - start;
      } else {
         return -1;
      }
   }

   public ListIterator<T> listIterator() {
      return (ListIterator)(new ListSliceIterator(this, 0));
   }

   public ListIterator<T> listIterator(int index) {
      return (ListIterator)(new ListSliceIterator(this, index));
   }

   public T remove(int index) {
      ListBounds.checkElementIndex(index, this);
      T removed = this.backing.remove(this.offset + index);
      --this.end;
      return removed;
   }

   /**
    * Only the first matching element is removed.
    */
   public boolean remove(Object element) {
      int end = this.end;

      for(int index = this.offset; index < end; ++index) {
         List backing = this.backing;
         if(Intrinsics.areEqual(backing.get(index), element)) {
            backing.remove(index);
            --this.end;
            return true;
         }
      }

      return false;
   }

   public boolean removeAll(Collection<?> elements) {
      int oldEnd = this.end;
      Iterator iterator = elements.iterator();

      while(iterator.hasNext()) {
         this.remove(iterator.next());
      }

      // Whether anything was removed is read from end having moved.
      if(oldEnd != this.end) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Walks backwards from the last position so a removal leaves the positions still to visit
    * unchanged.
    */
   public boolean retainAll(Collection<?> elements) {
      int oldEnd = this.end;
      int index = oldEnd - 1;
      int start = this.offset;
      if(start <= index) {
         while(true) {
            List backing = this.backing;
            if(!elements.contains(backing.get(index))) {
               backing.remove(index);
               --this.end;
            }

            if(index == start) {
               break;
            }

            --index;
         }
      }

      if(oldEnd != this.end) {
         return true;
      } else {
         return false;
      }
   }

   public T set(int index, T element) {
      ListBounds.checkElementIndex(index, this);
      return this.backing.set(this.offset + index, element);
   }

   public List<T> subList(int fromIndex, int toIndex) {
      ListBounds.checkRangeIndexes(fromIndex, toIndex, this);
      // The new slice wraps this slice rather than the backing list, so its writes pass through
      // this slice and keep this end in step too.
      return (List)(new ListSlice(fromIndex, toIndex, (List)this));
   }

   public Object[] toArray() {
      return AdErrorMapper.toArray(this);
   }

   public <E> E[] toArray(E[] array) {
      return (E[]) AdErrorMapper.toArrayInto(this, array);
   }
}
