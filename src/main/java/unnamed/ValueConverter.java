/*
 * One function class whose invoke behaviour is picked by a byte id fixed at construction. Ids 0 to
 * 28 select explicit branches, and any other id falls to the default, which wraps an Integer in
 * cd4. Branches cover a g68 type test and cast, D()-guarded calls on an i35 target, WebView
 * teardown, enabling HyBid test mode, and rebuilding objects such as rn8, a30, bn8, cn8, rz7 and
 * e95 from a List of stored fields. Branches that run only for effect return the shared o19.a.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.ogury.core.internal.datastore.preferences.PreferenceDataStoreDelegateKt;

import java.util.List;

import net.pubnative.lite.sdk.HyBid;

public final class ValueConverter implements rz3 {
    /**
     * Fixed per instance; selects which invoke branch runs.
     */
    public final byte $r8$classId;

    public ValueConverter(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every branch that only performs a side effect.
        o19 unit = o19.a;
        switch (this.$r8$classId) {
            case 0:
                // Yields a boxed Boolean; a null argument gives false.
                return obj instanceof g68;
            case 1:
                return (g68) obj;
            case 2: {
                i35 target = (i35) obj;
                // Each i35 branch acts only when D() is true and otherwise does nothing; ids 5 and
                // 6, and ids 7 and 8, run identical code.
                if (target.D()) {
                    i35.L(target, false, 7);
                }
                return unit;
            }
            case 3: {
                i35 target = (i35) obj;
                if (target.D()) {
                    i35.N(target, false, 7);
                }
                return unit;
            }
            case 4: {
                i35 target = (i35) obj;
                if (target.D()) {
                    target.B();
                }
                return unit;
            }
            case 5: {
                i35 target = (i35) obj;
                if (target.D()) {
                    target.M(false);
                }
                return unit;
            }
            case 6: {
                i35 target = (i35) obj;
                if (target.D()) {
                    target.M(false);
                }
                return unit;
            }
            case 7: {
                i35 target = (i35) obj;
                if (target.D()) {
                    target.K(false);
                }
                return unit;
            }
            case 8: {
                i35 target = (i35) obj;
                if (target.D()) {
                    target.K(false);
                }
                return unit;
            }
            case 9:
                // Returns the negation of isReady(), boxed.
                return !((ReadyCheck) obj).isReady();
            case 10:
                return unit;
            case 11:
                return ((Campaign) obj).getId();
            case 12:
                return PreferenceDataStoreDelegateKt.a((Context) obj);
            case 13: {
                WebViewHolder holder = (WebViewHolder) obj;
                // A null holder throws NullPointerException on this field read, before any
                // teardown.
                WebView webView = holder.webView;
                FlowUtilsKt.detach(webView);
                webView.destroy();
                return unit;
            }
            case 14:
                // Turns on HyBid test mode globally on every call; the argument is ignored.
                HyBid.setTestMode(true);
                return unit;
            case 15:
                return unit;
            case 16:
                return obj;
            case 17: {
                List list = (List) obj;
                // The list must have at least four elements; each slot that is null or
                // Boolean.FALSE becomes null, and any other goes through op7.h.d. Example: [false,
                // x, null, y] gives rn8(null, conv(x), null, conv(y)).
                Object first = list.get(0);
                rz3 converter = (rz3) op7.h.d;
                w68 firstItem = kotlin.jvm.internal.Intrinsics.areEqual(first, Boolean.FALSE) || first == null ? null : (w68) converter.invoke(first);
                Object second = list.get(1);
                w68 secondItem = kotlin.jvm.internal.Intrinsics.areEqual(second, Boolean.FALSE) || second == null ? null : (w68) converter.invoke(second);
                Object third = list.get(2);
                w68 thirdItem = kotlin.jvm.internal.Intrinsics.areEqual(third, Boolean.FALSE) || third == null ? null : (w68) converter.invoke(third);
                Object fourth = list.get(3);
                w68 fourthItem = !kotlin.jvm.internal.Intrinsics.areEqual(fourth, Boolean.FALSE) && fourth != null ? (w68) converter.invoke(fourth) : null;
                return new rn8(firstItem, secondItem, thirdItem, fourthItem);
            }
            case 18: {
                List list = (List) obj;
                // Index 1 is read before index 0. A null or FALSE slot 1 gives a null list, while
                // slot 0 must be a non-null String or getClass() throws NullPointerException.
                Object second = list.get(1);
                zt5 converter = op7.a;
                List items = kotlin.jvm.internal.Intrinsics.areEqual(second, Boolean.FALSE) || second == null ? null : (List) ((rz3) converter.d).invoke(second);
                Object first = list.get(0);
                String str = null;
                if (first != null) {
                    str = (String) first;
                }
                str.getClass();
                // a30 takes the list first and the string second, the reverse of their list order.
                return new a30(items, str);
            }
            case 19: {
                // Unboxing throws NullPointerException for a null argument.
                int value = (Integer) obj;
                // Cases 19, 22, 26 and 28 differ only in the wrapper type built from the same int.
                return new rm8(value);
            }
            case 20: {
                List list = (List) obj;
                // Any Number works at both positions: [1, 2.5] gives bn8(1.0f, 2.5f).
                float floatValue = ((Number) list.get(0)).floatValue();
                float floatValue2 = ((Number) list.get(1)).floatValue();
                return new bn8(floatValue, floatValue2);
            }
            case 21: {
                List list = (List) obj;
                Object first = list.get(0);
                rz3 converter = op7.v.c;
                // The comparison result is unused, so Boolean.FALSE reaches the converter like any
                // other value; only null is rejected, by getClass() below.
                kotlin.jvm.internal.Intrinsics.areEqual(first, Boolean.FALSE);
                ho8 firstUnit;
                if (first != null) {
                    firstUnit = (ho8) converter.invoke(first);
                } else {
                    firstUnit = null;
                }
                firstUnit.getClass();
                // Only the long field a of each converted ho8 is kept.
                long firstValue = firstUnit.a;
                Object second = list.get(1);
                kotlin.jvm.internal.Intrinsics.areEqual(second, Boolean.FALSE);
                ho8 secondUnit = null;
                if (second != null) {
                    secondUnit = (ho8) converter.invoke(second);
                }
                secondUnit.getClass();
                long secondValue = secondUnit.a;
                return new cn8(firstValue, secondValue);
            }
            case 22: {
                int value = (Integer) obj;
                return new bw3(value);
            }
            case 23: {
                float value = (Float) obj;
                return new wz0(value);
            }
            case 24: {
                List list = (List) obj;
                Object first = list.get(0);
                Integer firstNumber = null;
                if (first != null) {
                    firstNumber = (Integer) first;
                }
                firstNumber.getClass();
                int intValue = firstNumber.intValue();
                Object second = list.get(1);
                Integer secondNumber = null;
                if (second != null) {
                    secondNumber = (Integer) second;
                }
                secondNumber.getClass();
                // Both slots must be non-null Integers; [3, 4] yields vn8(k29.b(3, 4)).
                return new vn8(k29.b(intValue, secondNumber.intValue()));
            }
            case 25: {
                List list = (List) obj;
                Object first = list.get(0);
                kotlin.jvm.internal.Intrinsics.areEqual(first, Boolean.FALSE);
                ls1 firstHolder;
                if (first != null) {
                    // A slot 0 that is FALSE becomes ls1(ls1.i), an Integer goes through og0.b,
                    // and null fails at getClass().
                    if (kotlin.jvm.internal.Intrinsics.areEqual(first, Boolean.FALSE)) {
                        firstHolder = new ls1(ls1.i);
                    } else {
                        firstHolder = new ls1(og0.b((Integer) first));
                    }
                } else {
                    firstHolder = null;
                }
                firstHolder.getClass();
                long firstValue = firstHolder.a;
                Object second = list.get(1);
                np7 converter = op7.x;
                kotlin.jvm.internal.Intrinsics.areEqual(second, Boolean.FALSE);
                de6 secondHolder;
                if (second != null) {
                    secondHolder = (de6) converter.c.invoke(second);
                } else {
                    secondHolder = null;
                }
                secondHolder.getClass();
                long secondValue = secondHolder.a;
                Object third = list.get(2);
                Float f = null;
                if (third != null) {
                    f = (Float) third;
                }
                f.getClass();
                // Argument order differs from the list: [a, b, 0.5f] gives rz7(value of a, 0.5f,
                // value of b).
                return new rz7(firstValue, f.floatValue(), secondValue);
            }
            case 26: {
                int value = (Integer) obj;
                return new gm8(value);
            }
            case 27: {
                List list = (List) obj;
                Object first = list.get(0);
                String str = null;
                if (first != null) {
                    str = (String) first;
                }
                str.getClass();
                Object second = list.get(1);
                zt5 converter = op7.i;
                // Slot 0 must be a non-null String; a slot 1 that is null or FALSE gives a null
                // rn8, otherwise op7.i.d converts it.
                rn8 item = !kotlin.jvm.internal.Intrinsics.areEqual(second, Boolean.FALSE) && second != null ? (rn8) ((rz3) converter.d).invoke(second) : null;
                return new e95(str, item);
            }
            case 28: {
                int value = (Integer) obj;
                return new tm8(value);
            }
            default: {
                // Reached for ids outside 0 to 28; a null argument fails on unboxing.
                int value = (Integer) obj;
                return new cd4(value);
            }
        }
    }
}
