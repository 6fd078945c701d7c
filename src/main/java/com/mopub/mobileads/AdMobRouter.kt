package com.mopub.mobileads

import com.google.android.gms.ads.ResponseInfo

/**
 * Get creative id from AdMob response info
 */
object AdMobRouter {

    @JvmStatic
    fun extractCreativeId(info: ResponseInfo?, data: AdData?) {
        // A null info, response id, data or adResponse leaves nwkCreativeId unchanged.
        info?.responseId?.let {
            data?.adResponse?.nwkCreativeId = it
        }
    }
}
