/*
 * Turns one of several state holders into an Android Bundle, and the kind byte chooses how. Kind 0
 * delegates to ComponentActivity.b, and kind 2 to the W method of androidx.fragment.app.w. Kind 1
 * merges a registry's restored lists with values freshly pulled from its provider lists. Every
 * other kind treats the source as a wr1 handle: it pushes current flow values and nested provider
 * bundles through S, then packs the entries of its c map into a Bundle via qdb.k.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSource implements dp7 {
    public final byte kind;
    public final Object source;

    public BundleSource(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle a() {
        byte kind = this.kind;
        Object target = this.source;
        switch (kind) {
            case 0:
                return ComponentActivity.b((ComponentActivity) target);
            case 1:
                o46 providerMap;
                ro7 registry = (ro7) target;
                o46 restored = registry.b;
                // When both maps b and c are null, the shared l83.b map is used; neither loop runs
                // in that case, so nothing is put into it. Otherwise the HashMap is presized to
                // the sum of both maps' e counts.
                Map values = (restored == null && registry.c == null) ? l83.b : new HashMap(((restored != null ? restored.e : 0) + ((providerMap = registry.c) != null ? providerMap.e : 0)));
                if (restored != null) {
                    Object[] keys = restored.b;
                    Object[] lists = restored.c;
                    long[] metadata = restored.a;
                    // Metadata words hold one byte per slot, and lastGroup is the index of the
                    // last word walked, so for a three-word array only words 0 and 1 are read.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A metadata byte below 0x80 marks an occupied slot
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every word walked gets eight slots except the last one, which
                                // gets seven. With lastGroup 1, group 0 gives 8 - (~(-1) >>> 31) =
                                // 8 and group 1 gives 8 - (~0 >>> 31) = 7.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((255 & word) < 128) {
                                        // Slot position in the keys and lists arrays: group 1,
                                        // slot 2 gives index 10.
                                        int index = (group << 3) + slot;
                                        values.put((String) keys[index], (List) lists[index]);
                                    }
                                    // Brings the next slot's metadata byte into the low eight bits
                                    // tested above.
                                    word >>= 8;
                                }
                                // Only the last word walked has fewer than eight slots, so this
                                // ends the scan there.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                o46 providers = registry.c;
                if (providers != null) {
                    Object[] providerKeys = providers.b;
                    Object[] providerLists = providers.c;
                    long[] providerMetadata = providers.a;
                    int lastProviderGroup = providerMetadata.length - 2;
                    if (lastProviderGroup >= 0) {
                        int group = 0;
                        scan:
                        while (true) {
                            long word = providerMetadata[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slots = 8 - ((~(group - lastProviderGroup)) >>> 31);
                                int slot = 0;
                                while (slot < slots) {
                                    if ((word & 255) < 128) {
                                        int index = (group << 3) + slot;
                                        String key = (String) providerKeys[index];
                                        List list = (List) providerLists[index];
                                        // A single provider yields one value, stored through
                                        // x60.b; a null value leaves the key out of the result.
                                        if (list.size() == 1) {
                                            Object value = ((pz3) list.get(0)).invoke();
                                            if (value != null) {
                                                // A value that registry.b rejects is passed to
                                                // do7.g, values becomes null and the labeled break
                                                // leaves both loops.
                                                if (!registry.b(value)) {
                                                    do7.g(e71.A(value));
                                                    values = null;
                                                    break scan;
                                                }
                                                values.put(key, x60.b(value));
                                            }
                                        } else {
                                            // With several providers nulls are kept, so the saved
                                            // list has one entry per provider, in provider order.
                                            ArrayList savedList = new ArrayList(list.size());
                                            int size = list.size();
                                            for (int position = 0; position < size; position++) {
                                                Object value = ((pz3) list.get(position)).invoke();
                                                if (value == null || registry.b(value)) {
                                                    savedList.add(value);
                                                } else {
                                                    do7.g(e71.A(value));
                                                    values = null;
                                                    break scan;
                                                }
                                            }
                                            values.put(key, savedList);
                                        }
                                    }
                                    word >>= 8;
                                    slot++;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastProviderGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList takes an ArrayList, so any other List is copied into
                    // one first.
                    if (!(list instanceof ArrayList)) {
                        list = new ArrayList((Collection) list);
                    }
                    bundle.putParcelableArrayList(key, (ArrayList) list);
                }
                return bundle;
            case 2:
                return ((androidx.fragment.app.w) target).W();
            default:
                wr1 handle = (wr1) target;
                // Current flow values are handed to S under their keys first, then each provider's
                // Bundle, all before the c map is read below.
                for (Map.Entry flowEntry : (Set<Map.Entry>) xg5.m0((LinkedHashMap) handle.f).entrySet()) {
                    handle.S((String) flowEntry.getKey(), ((ab8) flowEntry.getValue()).getValue());
                }
                for (Map.Entry providerEntry : (Set<Map.Entry>) xg5.m0((LinkedHashMap) handle.d).entrySet()) {
                    // Calling a() here means a nested BundleSource builds its own Bundle at this
                    // moment.
                    handle.S((String) providerEntry.getKey(), ((dp7) providerEntry.getValue()).a());
                }
                LinkedHashMap regular = (LinkedHashMap) handle.c;
                kk6[] pairs;
                if (regular.isEmpty()) {
                    pairs = new kk6[0];
                } else {
                    ArrayList pairList = new ArrayList(regular.size());
                    for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                        pairList.add(new kk6((String) entry.getKey(), entry.getValue()));
                    }
                    pairs = (kk6[]) pairList.toArray(new kk6[0]);
                }
                // An empty c map gives a zero-length array; otherwise each entry becomes a kk6 of
                // key and value, passed to qdb.k as a same-length copy.
                return qdb.k(Arrays.copyOf(pairs, pairs.length));
        }
    }
}
