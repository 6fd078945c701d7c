/*
 * Reads the is_topics_ad_personalization_allowed entry from a parameter map and stores its parsed
 * boolean through zzt.zzh().g().zzy. This happens only when the zzbjg.ac flag is on and the entry
 * is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcsl;

import java.util.HashMap;

public final class TopicsAdPersonalizationHandler implements zzcsl {
    @Override
    public final void a(HashMap map) {
        FlagValue flag = zzbjg.ac;
        if (((Boolean)zzba.zzc().a(flag)).booleanValue()) {
            if (!map.isEmpty()) {
                // A missing or empty entry leaves the stored setting unchanged; any text other
                // than true, ignoring case, parses to false.
                boolean value = TextUtils.isEmpty((String)map.get("is_topics_ad_personalization_allowed"));
                if (value) {
                    return;
                }

                value = Boolean.parseBoolean((String)map.get("is_topics_ad_personalization_allowed"));
                zzt.zzh().g().zzy(value);
            }
        }
    }
}
