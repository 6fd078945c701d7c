/*
 * Externalizable form of a time value. It writes the seconds and then the nanoseconds, and after
 * reading, readResolve returns the value built by createTimeValue from those two fields.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializableValue implements Externalizable {
   public long epochSeconds;
   public int nanos;

   private final Object readResolve() {
      TimeValue companion = TimeValue.COMPANION;
      return Preconditions3.createTimeValue(this.nanos, this.epochSeconds);
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      // Reads must follow the write order: the long first, then the int.
      this.epochSeconds = input.readLong();
      this.nanos = input.readInt();
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.writeLong(this.epochSeconds);
      output.writeInt(this.nanos);
   }
}
