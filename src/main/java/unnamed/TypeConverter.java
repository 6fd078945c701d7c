/*
 * Packs many small one-argument functions into one class: the type byte chosen at construction
 * picks which case invoke runs. Shared instances cover types 0 to 17, the preset constructor fixes
 * type 18, and the other constructors take any byte. The cases range from unboxing and casts to
 * float packing, color conversion, file path resolution, map-entry formatting and preset lookups.
 * Several cases just return o19.a. Every throwable raised inside invoke is rethrown unchanged
 * through sneakyThrow, so checked I/O errors escape without a throws clause.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

public final class TypeConverter extends ArityFunction implements Invokable {
    /**
     * Shared instances for cases 0–17, each with arity 1; what invoke does depends only on the
     * type byte.
     */
    public static final TypeConverter TYPE_0 = new TypeConverter((byte)0, 1);
    public static final TypeConverter TYPE_1 = new TypeConverter((byte)1, 1);
    public static final TypeConverter TYPE_2 = new TypeConverter((byte)2, 1);
    public static final TypeConverter TYPE_3 = new TypeConverter((byte)3, 1);
    public static final TypeConverter TYPE_4 = new TypeConverter((byte)4, 1);
    public static final TypeConverter TYPE_5 = new TypeConverter((byte)5, 1);
    public static final TypeConverter TYPE_6 = new TypeConverter((byte)6, 1);
    public static final TypeConverter TYPE_7 = new TypeConverter((byte)7, 1);
    public static final TypeConverter TYPE_8 = new TypeConverter((byte)8, 1);
    public static final TypeConverter TYPE_9 = new TypeConverter((byte)9, 1);
    public static final TypeConverter TYPE_10 = new TypeConverter((byte)10, 1);
    public static final TypeConverter TYPE_11 = new TypeConverter((byte)11, 1);
    public static final TypeConverter TYPE_12 = new TypeConverter((byte)12, 1);
    public static final TypeConverter TYPE_13 = new TypeConverter((byte)13, 1);
    public static final TypeConverter TYPE_14 = new TypeConverter((byte)14, 1);
    public static final TypeConverter TYPE_15 = new TypeConverter((byte)15, 1);
    public static final TypeConverter TYPE_16 = new TypeConverter((byte)16, 1);
    public static final TypeConverter TYPE_17 = new TypeConverter((byte)17, 1);

    /**
     * Both arguments are ignored, and every instance built here runs case 18.
     */
    public TypeConverter(PresetKey key, PresetScope scope) {
        super(1);
        this.type = 18;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            byte selector = this.type;
            EnterExitPhase postExit = EnterExitPhase.PostExit;
            EnterExitPhase visible = EnterExitPhase.Visible;
            EnterExitPhase preEnter = EnterExitPhase.PreEnter;
            o19 unit = o19.a;
            switch(selector) {
                case 0: {
                    // Unboxes and then reboxes the value. A null argument throws
                    // NullPointerException, which the catch rethrows.
                    Boolean it = (Boolean) value;
                    return it.booleanValue();
                }

                case 1: {
                    ReceiverScope it = (ReceiverScope) value;
                    return unit;
                }

                case 2: {
                    return (PassedValue) value;
                }

                case 3: {
                    // Converts the color to VECTOR_SPACE, then passes the components to Vector4 in
                    // blue, alpha, red, green order.
                    long converted = Color2.convert(((Color2) value).value, ColorSpaceSet.VECTOR_SPACE);
                    float a = Color2.alpha(converted);
                    float r = Color2.red(converted);
                    float g = Color2.green(converted);
                    float b = Color2.blue(converted);
                    return new Vector4(b, a, r, g);
                }

                case 4: {
                    return value;
                }

                case 5: {
                    long packed = ((PackedFloats) value).packed;
                    // The high 32 bits hold x and the low 32 bits hold y. For packed
                    // 0x3F80000040000000, x is 1.0 and y is 2.0.
                    float x = Float.intBitsToFloat((int) (packed >> 32));
                    float y = Float.intBitsToFloat((int) (packed & 4294967295L));
                    return new IntPoint(x, y);
                }

                case 6: {
                    float x = ((IntPoint) value).x;
                    float y = ((IntPoint) value).y;
                    // The mask stops a negative y from sign-extending over x. Take y = -1.0, with
                    // bits 0xBF800000: unmasked it widens to 0xFFFFFFFFBF800000, and the OR would
                    // set every bit of x.
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;
                    return new PackedFloats(packed);
                }

                case 7: {
                    return ObjectHelper.createDefault(7, null);
                }

                case 8: {
                    long packed = ((PackedIntPoint) value).packed;
                    // Returns a zero point whatever the input held.
                    return new PackedIntPoint(0L);
                }

                case 9: {
                    long packed = ((PackedIntPoint) value).packed;
                    return new PackedIntPoint(0L);
                }

                case 10: {
                    long packed = ((PackedIntPoint) value).packed;
                    return (PackedIntPoint) value;
                }

                case 11: {
                    return TransitionPresets.DEFAULT;
                }

                case 12: {
                    File it = (File) value;

                    // getCanonicalFile resolves the path and may throw IOException, a checked
                    // exception that leaves through sneakyThrow.
                    String path = it.getCanonicalFile().getAbsolutePath();

                    return new LockedCounter(path);
                }

                case 13: {
                    DrawScopeBridge scope = (DrawScopeBridge) value;
                    return unit;
                }

                case 14: {
                    DrawScopeBridge scope = (DrawScopeBridge) value;
                    // Fills with Color2.FILL_COLOR. The remaining arguments are zero, null and the
                    // value 126.
                    DrawScopeBridge.drawRectWithDefaults(scope, Color2.FILL_COLOR, 0L, 0.0F, null, 126);
                    return unit;
                }

                case 15: {
                    Map.Entry it = (Map.Entry) value;

                    String b;
                    // byte[] values are joined with ", ", because String.valueOf would print only
                    // the array's type and hash.
                    if (it.getValue() instanceof byte[]) {
                        String separator = ", ";
                        b = ArrayFormatter.join((byte[]) it.getValue(), separator, null, 56);
                    } else {
                        b = String.valueOf(it.getValue());
                    }

                    StringBuilder builder = new StringBuilder("  ");
                    // The key must be a PreferenceKey. Its name, " = " and the value text go to a
                    // builder that starts with two spaces.
                    return StringConcat.appendPair(((PreferenceKey) it.getKey()).name, " = ", builder, b);
                }

                case 16: {
                    Throwable it = (Throwable) value;
                    return unit;
                }

                case 17: {
                    return unit;
                }

                case 18: {
                    // All three branches yield ALTERNATE, so every pair gets the same preset. Case
                    // 19 does likewise with DEFAULT.
                    return ((ObjectPair) value).matches(preEnter, visible) ? TransitionPresets.ALTERNATE : (((ObjectPair) value).matches(visible, postExit) ? TransitionPresets.ALTERNATE : TransitionPresets.ALTERNATE);
                }

                case 19: {
                    return ((ObjectPair) value).matches(preEnter, visible) ? TransitionPresets.DEFAULT : (((ObjectPair) value).matches(visible, postExit) ? TransitionPresets.DEFAULT : TransitionPresets.DEFAULT);
                }

                case 20: {
                    Context context = (Context) value;
                    throw new RuntimeException("Stub!");
                }
            }

            // Types outside 0–20 reach here and, like case 20, cast to Context and then throw a
            // RuntimeException.
            Context context = (Context) value;
            throw new RuntimeException("Stub!");
        } catch (Throwable thrown) {
            // Every throwable, unchecked ones included, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the arity explicitly; the shared instances use this constructor with arity 1.
     */
    public TypeConverter(byte type, int arity) {
        super(arity);
        this.type = type;
    }

    /**
     * The first argument is ignored, and the arity is fixed at 1.
     */
    public TypeConverter(Object unused, byte type) {
        super(1);
        this.type = type;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable escapes. The declared
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Case selector for invoke: 0–17 for the shared instances, 18 from the preset constructor, any
     * byte from the other two constructors.
     */
    public final byte type;
}
