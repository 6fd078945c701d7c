/*
 * Two-argument function whose behavior is chosen by an opcode byte fixed at construction. Some
 * cases look up a nullable serializer. Others fold context elements into a count, a first match or
 * a pair of parallel arrays. The rest track consent region changes or forward their arguments to
 * ad library helpers.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

public final class BinaryOpFunction implements BinaryInvoker {

    public final byte opcode;

    public BinaryOpFunction(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = false;
        Integer n = null;
        Object object3 = null;

        switch (this.opcode) {
            case 0: {
                d05 kType = (d05)object;
                List list = (List)object2;

                kType.getClass();
                list.getClass();
                // Filters the list with gp0.g, with the third argument set to true, and looks up a
                // serializer for the type. The result is made nullable, or null is returned when
                // none is found.
                ArrayList filtered = TextHolder.filterList(gp0.g, list, true);

                filtered.getClass();
                KSerializer s = TextHolder.findSerializer(kType, filtered, new ListFilter(list, (byte) 2));
                return s != null ? SerializerUtils.makeNullable(s) : object3;
            }
            case 1: {
                ContextElementType elt = (ContextElementType)object2;

                // Counts elements; a non-element leaves the accumulator as is. A non-Integer
                // accumulator counts as 1 and so yields 2, an accumulator of 2 yields 3, and an
                // accumulator of 0 returns the element itself.
                if (!(elt instanceof ContextElement)) {
                    return object;
                }

                if (object instanceof Integer) {
                    n = (Integer)object;
                    object3 = n;
                }

                int i = object3 != null ? (int)n : 1;
                return i == 0 ? elt : i + 1;
            }
            case 2: {
                ContextElement c = (ContextElement)object;
                ContextElementType elt = (ContextElementType)object2;

                // Keeps the first element found: an existing non-null result wins, else the new
                // value if it is a ContextElement, else null.
                return c != null ? c : (elt instanceof ContextElement ? (ContextElement)elt : object3);
            }
            case 3: {
                ContextAccumulator a = (ContextAccumulator)object;
                ContextElementType elt = (ContextElementType)object2;

                if (elt instanceof ContextElement) {
                    ContextElement c = (ContextElement)elt;
                    CoroutineContextHolder h = a.holder;
                    Object v = c.getValue();

                    // Writes the element's value and the element itself at the same index, size,
                    // then bumps size, keeping values and elements in step. The arrays must
                    // already have room, or this throws ArrayIndexOutOfBoundsException.
                    Object[] v1 = a.values;
                    int s = a.size;
                    v1[s] = v;
                    a.size = s + 1;
                    ContextElement[] e1 = a.elements;
                    e1[s] = c;
                }

                return a;
            }
            case 4: {
                return TimeoutConfigurations.a((JSONObject)object, ((Integer)object2).intValue());
            }
            case 5: {
                // Runs AdUtils.KIND_4_TYPED on the first argument and ignores the second.
                AdUtils.KIND_4_TYPED.invoke(object);
                return o19.a;
            }
            case 6: {
                ActivityEvent p = (ActivityEvent)object;
                ConsentRegion r = (ConsentRegion)object2;

                p.getClass();
                r.getClass();
                ConsentRegion r1 = (ConsentRegion) p.second;
                // The flag is true only when the stored region is not EU and the new one is EU,
                // that is, on a change into EU. Staying in EU or leaving it gives false. The new
                // region goes into the returned event.
                if (!(r1 == ConsentRegion.EU || r != ConsentRegion.EU)) {
                    bl = true;
                }

                return new ActivityEvent(bl, r);
            }
            case 7: {
                return com.chartboost.sdk.impl.ba.a((com.chartboost.sdk.impl.da)object, (ViewGroup)object2);
            }
            // Any opcode not matched above casts its arguments to Bundle and String for
            // com.inmobi.media.zd.a.
            default: {
                return com.inmobi.media.zd.a((Bundle)object, (String)object2);
            }
        }
    }
}
