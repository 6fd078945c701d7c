/*
 * A JSON value adapter whose behaviour depends on kind. Kind 0 reads and writes a collection
 * element by element. Kind 1 wraps a delegate adapter and turns read failures into a reported
 * null. Any other kind reads through a JsonContext adapter and checks the result's class. delegate
 * and owner hold different objects for each kind and are cast on every call, and skipValue is the
 * recovery helper kind 1 relies on.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MultiTypeAdapter extends ValueAdapter {
   public final byte kind;
   public final Object delegate;
   public final Object owner;

   /**
    * Kind 2 setup: owner is the JsonContext whose adapter does the reading, and delegate is the
    * Class the result must match.
    */
   public MultiTypeAdapter(final JsonContext owner, final Class delegate) {
      this.kind = 2;
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final Object read(final JsonReader jsonReader) throws IOException {
      byte type = this.kind;
      Object owner = this.delegate;
      Object owner2 = this.owner;
      Object o1 = null;

      switch (type) {
         case 0:
            // A JSON null becomes a null collection without calling the factory.
            if (jsonReader.peek() == JsonToken.NULL) {
               jsonReader.nextNull();
            } else {
               // The factory in owner builds the collection, and each array element is read by the
               // ElementAdapter's inner adapter.
               Object o = ((InstanceFactory) owner2).construct();
               o1 = o;
               Collection lcol = (Collection) o;
               jsonReader.beginArray();
               while (jsonReader.hasNext()) {
                  lcol.add(((ElementAdapter) owner).adapter.read(jsonReader));
               }
               jsonReader.endArray();
            }
            return o1;
         case 1:
            Object o2;
            jsonReader.getClass();
            try {
               o2 = ((ValueAdapter) owner).read(jsonReader);
               return o2;
            } catch (Throwable e) {
               ConfigState configState = (ConfigState) ((ConfigStateHolder) owner2).state.getValue();
               String message = e.getMessage();
               configState.getClass();
               AnalyticsEventBuilder msg = new AnalyticsEventBuilder("ad_config_failed", false, false, 8);
               msg.addField(message != null ? message : "unknown", "issue");
               Event event = msg.build();
               event.send((EventDispatcher) configState.source.getValue());
               Logger2 configLogger = ConfigLogger.logger;
               Level warning = Level.WARNING;
               warning.getClass();
               if (configLogger.enabled) {
                  Logger backend = configLogger.backend;
                  LogUtils.log("Consuming error on config parsing: ", e.getMessage(), backend, warning);
               }
               // Consumes the next value at the reader's position so parsing can continue past it.
               skipValue(jsonReader);
               return null;
            }
         default:
            Object o3;
            Class clazz = (Class) owner;
            o3 = ((JsonContext) owner2).adapter.read(jsonReader);
            // Null passes; a mismatch throws, e.g. expecting java.lang.Integer but reading a
            // String gives "Expected a java.lang.Integer but was java.lang.String; at path"
            // followed by the reader's previous path.
            if (o3 == null || clazz.isInstance(o3)) {
               return o3;
            }
            throw new TypeMismatchException("Expected a " + clazz.getName() + " but was " + o3.getClass().getName() + "; at path " + jsonReader.getPreviousPath(), (byte) 8);
      }
   }

   @Override
   public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
      byte kind = this.kind;
      Object owner = this.delegate;

      switch (kind) {
         case 0:
            Collection collection = (Collection) o;
            // A null collection is written as JSON null, matching what read produces for null.
            if (collection == null) {
               jsonWriter.nullValue();
               return;
            }
            jsonWriter.beginArray();
            for (Object item : collection) {
               ((ElementAdapter) owner).write(jsonWriter, item);
            }
            jsonWriter.endArray();
            break;
         case 1:
            ((ValueAdapter) owner).write(jsonWriter, o);
            break;
         default:
            ((JsonContext) this.owner).adapter.write(jsonWriter, o);
            break;
      }
   }

   /**
    * Consumes at most one value, recursing through arrays and objects; it does nothing when
    * hasNext is false, such as at the end of a container.
    */
   public static void skipValue(final JsonReader jsonReader) throws IOException {
      if (jsonReader.hasNext()) {
         JsonToken token = jsonReader.peek();
         token.getClass();
         if (token == JsonToken.STRING) {
            jsonReader.nextString();
         } else if (token == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) skipValue(jsonReader);
            jsonReader.endArray();
         } else if (token == JsonToken.BEGIN_OBJECT) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) skipValue(jsonReader);
            jsonReader.endObject();
         } else if (token == JsonToken.END_ARRAY) {
            jsonReader.endArray();
         } else if (token == JsonToken.END_OBJECT) {
            jsonReader.endObject();
         } else if (token == JsonToken.NUMBER) {
            jsonReader.nextString();
         } else if (token == JsonToken.BOOLEAN) {
            jsonReader.nextBoolean();
         } else if (token == JsonToken.NAME) {
            jsonReader.nextName();
            skipValue(jsonReader);
         } else if (token == JsonToken.NULL) {
            jsonReader.nextNull();
         }
      }
   }

   /**
    * Takes the kind explicitly; delegate and owner must match the casts that read and write apply
    * for that kind.
    */
   public MultiTypeAdapter(final byte kind, final ValueAdapter delegate, final Object owner) {
      this.kind = kind;
      this.delegate = delegate;
      this.owner = owner;
   }
}
