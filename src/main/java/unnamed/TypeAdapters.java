/*
 * Builds a fixed set of type adapters and factories once, in the static initializer. Each
 * SingleTypeFactory binds one class to one adapter together with a byte mode. Each
 * PrimitiveTypeFactory binds a primitive and its boxed class to one shared adapter. Standalone
 * adapter constants are exposed alongside the factories.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

    /**
     * Initialized in its declaration, which runs before the static block because static
     * initializers run in textual order.
     */
    public static final SingleTypeFactory CLASS_FACTORY = new SingleTypeFactory((byte) 0, new ClassAdapter().nullSafe(), Class.class);
    public static final SingleTypeFactory BIT_SET_FACTORY;
    public static final BooleanAsStringAdapter BOOLEAN_ADAPTER;
    public static final PrimitiveTypeFactory BOOLEAN_FACTORY;
    public static final PrimitiveTypeFactory BYTE_FACTORY;
    public static final PrimitiveTypeFactory SHORT_FACTORY;
    public static final PrimitiveTypeFactory INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final NumberAdapter NUMBER_ADAPTER;
    public static final DoubleAdapter DOUBLE_ADAPTER;
    public static final FloatAdapter FLOAT_ADAPTER;
    public static final PrimitiveTypeFactory CHARACTER_FACTORY;
    public static final StringTypeAdapter STRING_ADAPTER;
    public static final StringBuilderTypeAdapter STRING_BUILDER_ADAPTER;
    public static final StringBufferTypeAdapter STRING_BUFFER_ADAPTER;
    public static final SingleTypeFactory STRING_FACTORY;
    public static final SingleTypeFactory STRING_BUILDER_FACTORY;
    public static final SingleTypeFactory STRING_BUFFER_FACTORY;
    public static final SingleTypeFactory URL_FACTORY;
    public static final SingleTypeFactory URI_FACTORY;
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;
    public static final SingleTypeFactory UUID_FACTORY;
    public static final SingleTypeFactory CURRENCY_FACTORY;
    public static final AdapterFactory CALENDAR_FACTORY;
    public static final SingleTypeFactory LOCALE_FACTORY;
    public static final JsonElementWriter JSON_ELEMENT_ADAPTER;
    public static final SingleTypeFactory JSON_ELEMENT_FACTORY;
    public static final EnumTypeFactory ENUM_FACTORY;

    static {
        // Some adapters are wrapped with nullSafe before being bound, while others, such as the
        // string, URL and UUID ones, are bound unwrapped.
        BIT_SET_FACTORY = new SingleTypeFactory((byte) 0, new BitSetAdapter().nullSafe(), BitSet.class);
        // A standalone instance, not the adapter bound in BOOLEAN_FACTORY.
        BOOLEAN_ADAPTER = new BooleanAsStringAdapter();
        // Boolean.TYPE and Boolean.class share one adapter instance, so primitive and boxed fields
        // convert the same way; the byte, short, integer and character factories follow the same
        // pattern.
        BOOLEAN_FACTORY = new PrimitiveTypeFactory(Boolean.TYPE, Boolean.class, new BooleanAdapter());
        BYTE_FACTORY = new PrimitiveTypeFactory(Byte.TYPE, Byte.class, new ByteAdapter());
        SHORT_FACTORY = new PrimitiveTypeFactory(Short.TYPE, Short.class, new ShortAdapter());
        INTEGER_FACTORY = new PrimitiveTypeFactory(Integer.TYPE, Integer.class, new IntegerAdapter());
        ATOMIC_INTEGER_FACTORY = new SingleTypeFactory((byte) 0, new AtomicIntegerAdapter().nullSafe(), AtomicInteger.class);
        ATOMIC_BOOLEAN_FACTORY = new SingleTypeFactory((byte) 0, new AtomicBooleanAdapter().nullSafe(), AtomicBoolean.class);
        ATOMIC_INTEGER_ARRAY_FACTORY = new SingleTypeFactory((byte) 0, new AtomicIntegerArrayAdapter().nullSafe(), AtomicIntegerArray.class);
        NUMBER_ADAPTER = new NumberAdapter();
        DOUBLE_ADAPTER = new DoubleAdapter();
        FLOAT_ADAPTER = new FloatAdapter();
        CharacterAdapter adapter = new CharacterAdapter();
        CHARACTER_FACTORY = new PrimitiveTypeFactory(Character.TYPE, Character.class, adapter);
        StringAdapter stringAdapter = new StringAdapter();
        STRING_ADAPTER = new StringTypeAdapter();
        STRING_BUILDER_ADAPTER = new StringBuilderTypeAdapter();
        STRING_BUFFER_ADAPTER = new StringBufferTypeAdapter();
        // Binds the local StringAdapter rather than the STRING_ADAPTER constant, which is a
        // separate type; the StringBuilder and StringBuffer factories likewise use their own
        // adapters rather than the constants above.
        STRING_FACTORY = new SingleTypeFactory((byte) 0, stringAdapter, String.class);
        STRING_BUILDER_FACTORY = new SingleTypeFactory((byte) 0, new StringBuilderAdapter(), StringBuilder.class);
        STRING_BUFFER_FACTORY = new SingleTypeFactory((byte) 0, new StringBufferAdapter(), StringBuffer.class);
        URL_FACTORY = new SingleTypeFactory((byte) 0, new UrlAdapter(), URL.class);
        URI_FACTORY = new SingleTypeFactory((byte) 0, new UriAdapter(), URI.class);
        // Uses mode 1 here and for JsonElement, against 0 for the other single-type factories; the
        // byte is passed as given.
        INET_ADDRESS_FACTORY = new SingleTypeFactory((byte) 1, new InetAddressAdapter(), InetAddress.class);
        UUID_FACTORY = new SingleTypeFactory((byte) 0, new UuidAdapter(), UUID.class);
        CURRENCY_FACTORY = new SingleTypeFactory((byte) 0, new CurrencyAdapter().nullSafe(), Currency.class);
        TimestampAdapter timestampTypeAdapter = new TimestampAdapter();
        // Calendar values go through an AdapterFactory with mode 3 that wraps a timestamp adapter.
        CALENDAR_FACTORY = new AdapterFactory(timestampTypeAdapter, (byte) 3);
        LOCALE_FACTORY = new SingleTypeFactory((byte) 0, new LocaleAdapter(), Locale.class);
        // Must be assigned before JSON_ELEMENT_FACTORY, which reads this field's current value;
        // reversing the two lines would bind null.
        JSON_ELEMENT_ADAPTER = JsonElementWriter.INSTANCE;
        JSON_ELEMENT_FACTORY = new SingleTypeFactory((byte) 1, JSON_ELEMENT_ADAPTER, JsonElement.class);
        // Reuses a shared default instance rather than constructing one.
        ENUM_FACTORY = EnumTypeFactories.DEFAULT;
    }
}
