/*
 * Holds two static string helpers, plus a callback whose invoke only calls getClass on its
 * argument; that call throws NullPointerException for null.
 */
package androidx.compose.foundation.text.selection;

import io.bidmachine.media3.exoplayer.analytics.b_2;

public final class SelectionStringBuilder implements io.bidmachine.media3.common.util.o.a_2 {
    /**
     * Puts the prefix before the number: for example, 42 with prefix "id=" gives "id=42".
     */
    public static String appendNumber(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Joins first and second, then hands the joined text together with target to q0.a.
     */
    public static void forwardJoined(String first, String second, String target) {
        com.mbridge.msdk.foundation.tools.q0.a(target, new StringBuilder(first).append(second).toString());
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
