/*
 * A Runnable whose run method picks one of three targets by the int b and casts c to match that
 * target.
 */
package androidx.webkit;

import com.adsurge.adn.j.n_2;
import com.ironsource.j6_2;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;

    public g_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any b other than 0 or 1, including a negative value, falls to the default case and
        // treats c as an n_2.
        switch (b) {
            case 0:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) this.c);
                return;
            case 1:
                j6_2.N((j6_2) this.c);
                return;
            default:
                ((n_2) this.c).L();
                return;
        }
    }
}
