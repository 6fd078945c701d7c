/*
 * Serves two callbacks from one untyped target: apply parses a Response with the target as a
 * ConsentAdsParser, and onSuccess passes the target as c_2, with the AppSetIdInfo, to c_2.a. A
 * target of the wrong type makes the cast throw.
 */
package consent

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.vungle.ads.internal.platform.c_2
import jx.f_2
import okhttp3.Response

class AppSetIdListener(val target: Any) :
    f_2<Any, Map<String, Any>>, OnSuccessListener<AppSetIdInfo> {

    override fun apply(p0: Any): Map<String, Any> {
        return (target as ConsentAdsParser).invoke(p0 as Response)
    }

    override fun onSuccess(p0: AppSetIdInfo) {
        c_2.a(target as c_2, p0)
    }
}
