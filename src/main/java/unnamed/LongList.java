/*
 * Keeps longs in a growable primitive array, with size counting the used slots. add appends and
 * doubles the capacity when full, except in mode 2, where a value already present is skipped. get
 * checks bounds, and remove shifts later elements left. Only add looks at mode: addAll, contains
 * and remove work the same in every mode.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
   public long elements[];
   public int size;

   public final void add(long value) {
      // mode 2 keeps the stored values unique
      if (this.mode == 2) {
         // The duplicate check scans the list from the start, so each mode-2 add takes time in
         // proportion to size.
         if (!contains(value)) {
            int index = this.size;
            // Growth takes the larger of size + 1 and double the length, so a zero-length array
            // grows to 1 slot.
            if (index >= this.elements.length) {
               this.elements = Arrays.copyOf(this.elements, Math.max(index + 1, this.elements.length * 2));
            }
            this.elements[index] = value;
            if (index >= this.size) {
               this.size = index + 1;
            }
         }
         return;
      }
      if (this.size == this.elements.length) {
         // This doubles the capacity when the array is full, and a zero-length array grows to 1.
         // For example, with size 32 the array grows to 64.
         this.elements = Arrays.copyOf(this.elements, Math.max(1, 2 * size));
      }
      this.elements[size++] = value;
   }

   public long get(int index) {
      // An index outside 0 to size-1 is not read. A message built from the index and size goes to
      // r3.c, and 0 is returned if that call returns.
      if (index >= 0 && index < this.size) {
         return this.elements[index];
      } else {
         com.adjust.sdk.sig.r3.c(TextHelper.concat(index, "Invalid index ", ", size is "), this.size);
         return 0L;
      }
   }

   public byte mode;

   public LongList(byte mode) {
      this.mode = mode;
      // Every mode, including case 3 falling through into the later cases, ends with a new array
      // of DEFAULT_CAPACITY (32) slots.
      switch (mode) {
         case 0:
            {
               this.elements = new long[DEFAULT_CAPACITY];
               break;
            }
         case 3:
        	 if(mode == 3)
             this.elements = new long[DEFAULT_CAPACITY];
         case 1:
        	 if(mode == 1)
             this.elements = new long[DEFAULT_CAPACITY];
         case 2:
        	 if(mode == 2) {
             this.elements = new long[DEFAULT_CAPACITY];
             break;
        	 }
         default:
            {
               this.elements = new long[DEFAULT_CAPACITY];
            }
      }

   }

   public LongList(byte mode, int initialCapacity) {
      this.mode = mode;
      switch (mode) {
         case 0:
            {
               // The capacity is used as given: zero is allowed and grows to 1 on the first add,
               // while a negative value throws NegativeArraySizeException.
               this.elements = new long[initialCapacity];
               break;
            }
         default:
            {
               this.elements = new long[initialCapacity];
            }
      }

   }

   private static final int DEFAULT_CAPACITY = 32;

   public void addAll(long[] values) {
      // Growth reaches at least the exact new size. With length 32, size 30 and 10 new values,
      // newSize 40 gives max(64, 40) = 64. No duplicate check is made, even in mode 2.
      int newSize = this.size + values.length;
      if (newSize > this.elements.length) {
         this.elements = Arrays.copyOf(this.elements, Math.max(2 * this.elements.length, newSize));
      }

      System.arraycopy(values, 0, this.elements, this.size, values.length);
      this.size = newSize;
   }

   public boolean contains(long value) {
      int count = this.size;

      for(int index = 0; index < count; ++index) {
         if (this.elements[index] == value) {
            return true;
         }
      }

      return false;
   }

   public void remove(long value) {
      int count = this.size;

      for(int index = 0; index < count; ++index) {
         // Only the first match is removed; a value not present leaves the list unchanged. The old
         // last slot keeps its stale value, but it lies outside size.
         if (value == this.elements[index]) {
            int last = this.size - 1;

            while (index < last) {
               this.elements[index] = this.elements[index + 1];
               ++index;
            }

            --this.size;
            return;
         }
      }
   }
}
