/*
 * Serializes an assignments holder by casting it to AssignmentsData and writing its assignments
 * list into the sink under one field key; the shared instance and the key are both created once,
 * when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Encoder2 {
   public static final AssignmentsEncoder INSTANCE;
   public static final FieldKey ASSIGNMENTS_KEY;

   static {
      AssignmentsEncoder encoder = new AssignmentsEncoder();
      INSTANCE = encoder;
      ASSIGNMENTS_KEY = FieldKey.of("assignments");
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      AssignmentsHolder holder = (AssignmentsHolder)value;
      EncoderSink sink = (EncoderSink)context;
      List assignments = ((AssignmentsData)holder).assignments;
      sink.add(ASSIGNMENTS_KEY, assignments);
   }
}
