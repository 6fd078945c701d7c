/*
 * One stored object is cast to a different type by each callback: an n_2 for a, an AdRequest for
 * get, and a start-up callback for onSuccess, which forward to the matching call.
 */
package androidx.webkit;

import com.adsurge.adn.d.d_2;
import com.adsurge.adn.j.n_2;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.utils.lazy.b_2;

public final class f_2 implements WebViewCompat.WebViewStartUpCallback, b_2, d_2.a_2 {
    /**
     * The object is stored untyped, so a mismatched object only fails with ClassCastException when
     * the callback that needs it runs.
     */
    public final Object b;

    public f_2(Object obj) {
        this.b = obj;
    }

    @Override // com.adsurge.adn.d.d_2.a_2
    public void a(Object first, Object second) {
        ((n_2) this.b).c(((Integer) first).intValue(), ((Integer) second).intValue());
    }

    @Override // io.bidmachine.utils.lazy.b_2
    public Object get() {
        return BidMachineFetcher.a((AdRequest) this.b);
    }

    @Override // androidx.webkit.WebViewCompat.WebViewStartUpCallback
    public void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        WebViewCompat.c((WebViewCompat.WebViewStartUpCallback) this.b, webViewStartUpResult);
    }
}
