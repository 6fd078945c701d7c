/*
 * Builds one shared default Codec from a CodecSetup when the class loads.
 */
package unnamed;

public abstract class Constants2 {
   public static final Codec DEFAULT_ENCODER;

   static {
      CodecSetup setup = new CodecSetup((byte) 13);
      DEFAULT_ENCODER = new Codec(setup, (byte) 0);
   }
}
