/*
 * Encodes an IdentifierHolder as a single field named "identifier" holding its string value. The
 * instance and the field descriptor are static, so one encoder serves every call.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder2 {
   public static final IdentifierEncoder instance = new IdentifierEncoder();
   public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");


   @Override
   public final void encode(Object value, Object context) throws IOException {
      IdentifierHolder holder = (IdentifierHolder)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // The holder must really be an Identifier; any other IdentifierHolder fails this cast.
      String identifier = ((Identifier)holder).value;
      encoderContext.add(identifierKey, identifier);
   }
}
