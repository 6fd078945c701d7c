/*
 * Declares a single ad-network consent vendor with its identifier, SDK version, policy page,
 * numeric values, and consent title and description strings.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class UnityAdsNetwork extends ConsentVendor {
    public static final UnityAdsNetwork UNITY_ADS = new UnityAdsNetwork("unityads", null, "4.20.1", "https://unity3d.com/legal/privacy-policy", 3234, R.string.unity_consent_title, R.string.unity_consent_description, null, 386);

    public UnityAdsNetwork(String str, Set set, String str2, String str3, Integer num, Integer num2, Integer num3, Integer num4, int i) {
        super(str, set, str2, str3, num, num2, num3, num4, i);
    }
}
