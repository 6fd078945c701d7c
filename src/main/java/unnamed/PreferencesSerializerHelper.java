/*
 * Implements many small interfaces in one class, each with a fixed behaviour. The type byte
 * changes only toString (6 gives "StructuralEqualityPolicy"), and every other method behaves the
 * same for all instances. Static state holds alignment bias constants, a lazily created image
 * loader and a multiple-ads flag. The largest part is a preferences serializer. readFrom parses a
 * PreferenceMapProto and fills a MutablePrefs key by key according to each value's case. writeTo
 * does the reverse, building one PreferenceValueProto per entry and writing the map through a
 * size-capped CodedOutput.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaew;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class PreferencesSerializerHelper
        implements FontResolver, DefaultValueProvider, EquivalencePolicy, zzqp, DependencyFactory, TimeSource,
        TimestampProvider, PreferencesWriter, MediaSampleStream, ReadinessCheck, PreferencesReader {
    public static boolean initialized = false;
    /**
     * Volatile so that the unlocked first read in getImageLoader sees a fully published instance.
     */
    public static volatile AppImageLoader imageLoader = null;
    /**
     * Only readMultipleAdsFlag sets it, and only to true; isRestrictedByAdapter reads it.
     */
    public static boolean multipleAdsEnabled = false;
    public final byte type;

    public PreferencesSerializerHelper(byte b) {
        this.type = b;
    }

    public static final PreferencesSerializerHelper DEFAULT_INSTANCE = new PreferencesSerializerHelper((byte) 0);
    /**
     * Each bias pair has horizontal first and vertical second; -1 is start or top, 0 is center and
     * 1 is end or bottom.
     */
    public static final TwoAxisBias TOP_START  = new TwoAxisBias(-1.0f,-1.0f);
    public static final TwoAxisBias TOP_CENTER = new TwoAxisBias( 0.0f,-1.0f);
    public static final TwoAxisBias TOP_END    = new TwoAxisBias( 1.0f,-1.0f);
    public static final TwoAxisBias CENTER_START = new TwoAxisBias(-1.0f, 0.0f);
    public static final TwoAxisBias CENTER       = new TwoAxisBias( 0.0f, 0.0f);
    public static final TwoAxisBias CENTER_END   = new TwoAxisBias( 1.0f, 0.0f);
    public static final TwoAxisBias BOTTOM_START  = new TwoAxisBias(-1.0f, 1.0f);
    public static final TwoAxisBias BOTTOM_CENTER = new TwoAxisBias( 0.0f, 1.0f);
    public static final TwoAxisBias BOTTOM_END    = new TwoAxisBias( 1.0f, 1.0f);
    public static final HorizontalBias HORIZONTAL_START  = new HorizontalBias(-1.0f);
    public static final HorizontalBias HORIZONTAL_CENTER = new HorizontalBias( 0.0f);
    public static final VerticalBias VERTICAL_TOP    = new VerticalBias(-1.0f);
    public static final VerticalBias VERTICAL_CENTER = new VerticalBias( 0.0f);
    public static final PreferencesSerializerHelper INSTANCE_2 = new PreferencesSerializerHelper((byte) 2);
    public static final PreferencesSerializerHelper INSTANCE_3 = new PreferencesSerializerHelper((byte) 3);
    public static final PreferencesSerializerHelper INSTANCE_5 = new PreferencesSerializerHelper((byte) 5);
    public static final PreferencesSerializerHelper STRUCTURAL_EQUALITY_POLICY = new PreferencesSerializerHelper((byte) 6);
    public static final PreferencesSerializerHelper INSTANCE_7 = new PreferencesSerializerHelper((byte) 7);
    public static final PreferencesSerializerHelper INSTANCE_8 = new PreferencesSerializerHelper((byte) 8);
    public static final PreferencesSerializerHelper INSTANCE_9 = new PreferencesSerializerHelper((byte) 9);
    public static final PreferencesSerializerHelper INSTANCE_10 = new PreferencesSerializerHelper((byte) 10);

    @Override
    public boolean isEquivalent(Object obj1, Object obj2) {
        return Comparisons.areEqual(obj1,obj2);
    }

    @Override
    public Object getDefaultValue() {
        // Returns a new MutablePrefs built with true on every call, so callers never share a
        // default instance.
        return new MutablePrefs(true);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 6:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public ProtoTimestamp currentTime() {
        // Combines the current instant's epoch seconds and nanosecond part into a timestamp;
        // createTimestamp takes the nanos first.
        Instant now = Instant.now();
        now.getClass();
        ProtoTimestamp defaultInstance = ProtoTimestamp.DEFAULT_INSTANCE;
        long epochSecond = now.getEpochSecond();
        return Preconditions3.createTimestamp(now.getNano(), epochSecond);
    }

    @Override
    public Typeface resolveTypeface(TextWeight fontWeight, int i) {
        TextWeight fontWeight2;
        if (i == 0 && Comparisons.areEqual(fontWeight, TextWeight.NORMAL)) {
            return Typeface.DEFAULT;
        }
        // Only weight NORMAL with i == 0 maps to Typeface.DEFAULT. Otherwise the style is built
        // from two bits: bit 0 is set when the weight is at least SEMI_BOLD, and bit 1 when i ==
        // 1. For example, a bold weight with i == 1 gives 1 | 2 = 3, and NORMAL with i == 1 gives
        // 2.
        fontWeight2 = TextWeight.SEMI_BOLD;
        // bit 0: bold (weight at least semi-bold), bit 1: italic
        return Typeface.defaultFromStyle((Comparisons.compare(fontWeight.weight, fontWeight2.weight) >= 0 ? 1 : 0) | ((i == 1 ? 1 : 0) << 1));
    }

    @Override
    public int readData(MediaFormatHolder formatHolder, MediaInputBuffer buffer, int readFlags) {
        // Returns the same flags and result on every call without reading formatHolder. skipData
        // skips nothing, isReady is always true and maybeThrowError never throws.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public Object handle(ComponentHolder componentHolder) {
        // Looks up the Executor registered under the ExecutorQualifier annotation and wraps it as
        // a coroutine dispatcher. A missing entry fails the null check with an exception.
        Object by = componentHolder.getByKey(new AnnotatedClassKey(ExecutorQualifier.class, Executor.class));
        by.getClass();
        return ExecutorDispatchers.asCoroutineDispatcher((Executor) by);
    }

    @Override
    public int skipData(long j) {
        return 0;
    }

    /**
     * Only the exact string "true" sets the flag. A missing key or any other text, such as "TRUE",
     * leaves it as it was, and nothing here resets it to false.
     */
    public static void readMultipleAdsFlag(Bundle bundle) {
        bundle.getClass();
        if (bundle.containsKey("enable_multiple_ads_per_unit") && Comparisons.areEqual(bundle.getString("enable_multiple_ads_per_unit"), "true")) {
            multipleAdsEnabled = true;
        }
    }

    public static NetworkConfig createConfig(String str) {
        str.getClass();
        return new NetworkConfig(new AdNetworkAuctionConfig(), str, "", false);
    }

    /**
     * If the second map is empty, the first map is returned as the same instance. Otherwise, when
     * the first map's b flag is false, it is replaced by the result of its f(); then i() is called
     * and every entry of the second map is copied in.
     */
    public static final zzaew mergeMaps(Object obj, Object obj2) {
        zzaew zzaewVar = (zzaew) obj;
        AbstractMap abstractMap = (zzaew) obj2;
        if (!abstractMap.isEmpty()) {
            if (!zzaewVar.b) {
                zzaewVar = zzaewVar.f();
            }
            zzaewVar.i();
            if (!abstractMap.isEmpty()) {
                zzaewVar.putAll(abstractMap);
            }
        }
        return zzaewVar;
    }

    public static boolean isRestrictedByAdapter() {
        boolean z;
        try {
            // Reads a boolean adapter setting by reflection through getInstance and
            // getBoolean(key, false). Any of the caught exceptions yields false. The method
            // returns true when either the setting or multipleAdsEnabled is true.
            Method declaredMethod = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings").getDeclaredMethod("getInstance", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Method declaredMethod2 = invoke.getClass().getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            declaredMethod2.setAccessible(true);
            invoke = declaredMethod2.invoke(invoke, "adapter:mintegral_android_restrict_multiple_ads", Boolean.FALSE);
            invoke.getClass();
            z = (Boolean) invoke;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException unused) {
            z = false;
        }
        if (!z && !multipleAdsEnabled) {
            return false;
        }
        return true;
    }

    public static final AppImageLoader getImageLoader(Context context) {
        // Double-checked lazy creation: an unlocked read first, then a second read while holding
        // the INSTANCE_2 lock, so at most one loader is created. The value from
        // getApplicationContext is discarded, and the original context is passed to create.
        AppImageLoader imageLoader = PreferencesSerializerHelper.imageLoader;
        if (imageLoader == null) {
            AppImageLoader current;
            synchronized (INSTANCE_2) {
                current = PreferencesSerializerHelper.imageLoader;
                if (current == null) {
                    context.getApplicationContext();
                    return PreferencesSerializerHelper.imageLoader = ErrorHandler.create(context);
                }
            }
            return current;
        }
        return imageLoader;
    }

    public static ScreenPosition findByName(String str) {
        // Linear search of ScreenPosition.entries for an exact, case-sensitive name match. When
        // nothing matches, the result falls back to BOTTOM.
        Iterator iterator = ScreenPosition.entries.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Comparisons.areEqual(((ScreenPosition) found).name(), str));
        ScreenPosition position = (ScreenPosition) found;
        if (position == null) {
            return ScreenPosition.BOTTOM;
        }
        return position;
    }

    @Override
    public Object readFrom(InputStream inputStream, kotlin.coroutines.Continuation continuation2) {
        try {
            PreferenceMapProto preferencesProto;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                preferencesProto = PreferenceMapProto.parseFrom((FileInputStream) inputStream);
            } catch (ProtoParseException error) {
                throw new CorruptionError("Unable to parse preferences proto.", error);
            }
            // The working map is built with false and passes checkNotFrozen before any set call.
            // The result returned at the end is a separate MutablePrefs over a copied map, built
            // with true.
            PreferencePair[] pairs = new PreferencePair[0];
            MutablePrefs preferences = new MutablePrefs(false);
            PreferencePair[] pairsCopy = Arrays.copyOf(pairs, 0);
            preferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                throw null;
            }
            Map preferencesMap = preferencesProto.getPreferencesMap();
            preferencesMap.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String name = (String) entry.getKey();
                PreferenceValueProto value = (PreferenceValueProto) entry.getValue();
                name.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // Value case 0 becomes -1, which raises CorruptionError; other cases go through
                // the mapping table. Results 1 to 8 store a boolean, float, double, int, long,
                // string, string set or byte array under the entry's name. Result 9 raises "Value
                // not set.", and any other result calls io.bidmachine.g.a() and returns null.
                switch (valueCase == 0 ? -1 : PreferencesSerializerMappings.$EnumSwitchMapping$0[EnumOrdinals.ordinal(valueCase)]) {
                    case -1:
                        throw new CorruptionError("Value case is null.", null);
                    case 1:
                        preferences.set(new IdentifierKey(name), value.getBoolean());
                        continue;
                    case 2:
                        preferences.set(new IdentifierKey(name), value.getFloat());
                        continue;
                    case 3:
                        preferences.set(new IdentifierKey(name), value.getDouble());
                        continue;
                    case 4:
                        preferences.set(new IdentifierKey(name), value.getInteger());
                        continue;
                    case 5:
                        preferences.set(new IdentifierKey(name), value.getLong());
                        continue;
                    case 6: {
                        IdentifierKey key = new IdentifierKey(name);
                        String str = value.getString();
                        str.getClass();
                        preferences.set(key, str);
                        continue;
                    }
                    case 7: {
                        IdentifierKey key = new IdentifierKey(name);
                        StringList strings = value.getStringSet().getStringsList();
                        strings.getClass();
                        // The repeated string list is turned into a Set before it is stored, so
                        // duplicate strings collapse.
                        preferences.set(key, CollectionUtils.toSet(strings));
                        continue;
                    }
                    case 8: {
                        IdentifierKey key = new IdentifierKey(name);
                        ByteBlock bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] bArr;
                        // An empty byte block shares ByteArrays.EMPTY; otherwise the size bytes
                        // are copied into a fresh array.
                        if (size == 0) {
                            bArr = ByteArrays.EMPTY;
                        } else {
                            bArr = new byte[size];
                            bytes.copyTo(size, bArr);
                        }
                        bArr.getClass();
                        preferences.set(key, bArr);
                        continue;
                    }
                    case 9:
                        throw new CorruptionError("Value not set.", null);
                    default:
                        io.bidmachine.g.a();
                        return null;
                }
            }
            Map map = preferences.asMap();
            // Copying into a LinkedHashMap keeps the order in which entries were parsed.
            LinkedHashMap copy = new LinkedHashMap<>(map);
            return new MutablePrefs(copy, true);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, including CorruptionError, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object writeTo(Object obj, OutputStream outputStream, kotlin.coroutines.Continuation continuation2) throws IOException {
        // Entries are converted by an instanceof chain: Boolean, Float, Double, Integer, Long,
        // String, Set, then byte[]. Any other value type logs an error and returns null. Bytes are
        // written only after the loop, so in that case nothing reaches the stream.
        Map all = ((MutablePrefs) obj).asMap();

        MessageBuilder newBuilder = PreferenceMapProto.newBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            IdentifierKey key = (IdentifierKey) entry.getKey();
            Object value = entry.getValue();

            String name = key.value;

            PreferenceValueProto build;
            if (value instanceof Boolean) {
                MessageBuilder newBuilder2 = PreferenceValueProto.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                newBuilder2.copyOnWrite();
                ((PreferenceValueProto) newBuilder2.value).setBoolean(booleanValue);
                build = (PreferenceValueProto) newBuilder2.build();
            } else if (value instanceof Float) {
                MessageBuilder newBuilder3 = PreferenceValueProto.newBuilder();
                float floatValue = ((Number) value).floatValue();
                newBuilder3.copyOnWrite();
                ((PreferenceValueProto) newBuilder3.value).setFloat(floatValue);
                build = (PreferenceValueProto) newBuilder3.build();
            } else if (value instanceof Double) {
                MessageBuilder newBuilder4 = PreferenceValueProto.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                newBuilder4.copyOnWrite();
                ((PreferenceValueProto) newBuilder4.value).setDouble(doubleValue);
                build = (PreferenceValueProto) newBuilder4.build();
            } else if (value instanceof Integer) {
                MessageBuilder newBuilder5 = PreferenceValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                newBuilder5.copyOnWrite();
                ((PreferenceValueProto) newBuilder5.value).setInteger(intValue);
                build = (PreferenceValueProto) newBuilder5.build();
            } else if (value instanceof Long) {
                MessageBuilder newBuilder6 = PreferenceValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                newBuilder6.copyOnWrite();
                ((PreferenceValueProto) newBuilder6.value).setLong(longValue);
                build = (PreferenceValueProto) newBuilder6.build();
            } else if (value instanceof String) {
                MessageBuilder newBuilder7 = PreferenceValueProto.newBuilder();
                String str = (String) value;
                newBuilder7.copyOnWrite();
                ((PreferenceValueProto) newBuilder7.value).setString(str);
                build = (PreferenceValueProto) newBuilder7.build();
            } else if (value instanceof Set) {
                MessageBuilder newBuilder8 = PreferenceValueProto.newBuilder();
                MessageBuilder newBuilder9 = StringSetProto.newBuilder();
                // The set's elements are added directly to the StringSetProto's strings list.
                Iterable set = (Iterable) (Set) value;
                newBuilder9.copyOnWrite();
                ((StringSetProto) newBuilder9.value).addAllStrings(set);
                newBuilder8.copyOnWrite();
                ((PreferenceValueProto) newBuilder8.value).setStringSet((StringSetProto) newBuilder9.build());
                build = (PreferenceValueProto) newBuilder8.build();
            } else if (value instanceof byte[]) {
                MessageBuilder newBuilder10 = PreferenceValueProto.newBuilder();
                byte[] bArr = (byte[]) value;
                // The whole array, from offset 0 for bArr.length bytes, is copied into the
                // ByteBlock.
                ByteBlock byteBlock = ByteBlock.copyFrom(0,bArr.length,bArr);
                newBuilder10.copyOnWrite();
                ((PreferenceValueProto) newBuilder10.value).setBytes(byteBlock);
                build = (PreferenceValueProto) newBuilder10.build();
            } else {
                ErrorLog.logError("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return null;
            }
            newBuilder.getClass();
            name.getClass();
            newBuilder.copyOnWrite();
            ((PreferenceMapProto) newBuilder.value).getMutablePreferencesMap().put(name, build);
        }

        ProtoMessage build11 = (PreferenceMapProto) newBuilder.build();
        int serializedSize = build11.getSerializedSize(null);
        Logger logger = CodedOutput.logger;
        // The output buffer is the serialized size capped at 4096. For example, a 100-byte message
        // gets a 100-byte buffer, and a 10000-byte message gets 4096.
        if (serializedSize > 4096) {
            serializedSize = 4096;
        }
        CodedOutput codedOutput = new CodedOutput((ByteSink) outputStream, serializedSize);
        build11.writeTo(codedOutput);
        // Flushing only when position is above zero pushes out bytes still held in the buffer
        // after writeTo.
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
        return kotlin.Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates without a
        // wrapper.
        throw (T) thrown;
    }
}
