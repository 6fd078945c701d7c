/*
 * Defines an ad format from a name, consent vendor and storage feature set, plus one predefined ad
 * manager native format constant.
 */
package unnamed;

import java.util.Set;

public final class NativeAdFormat extends AdFormatBase {
    public static final NativeAdFormat GOOGLE_ADMANAGER_NATIVE =
            new NativeAdFormat("google_admanager_native", ConsentVendors.GOOGLE, StorageFeatures.DEFAULT);

    public NativeAdFormat(String name, ConsentVendor vendor, Set storageFeatures) {
        super(name, vendor, storageFeatures);
    }
}
