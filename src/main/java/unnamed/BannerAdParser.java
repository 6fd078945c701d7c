/*
 * Reports every response as a banner and reads its title from the creative, returning null when
 * the response or the creative is missing.
 */
package unnamed;

public final class BannerAdParser
        extends AbstractTimeoutCondition {

    @Override
    public final AdType getAdFormat(AdResponse adResponse) {
        return AdType.BANNER;
    }

    @Override
    public final String getAdTitle(AdResponse adResponse) {
        if (adResponse != null) {
            AdResponse.Creative creative = adResponse.getCreative();
            if (creative != null) {
                return creative.getTitle();
            }
        }
        return null;
    }
}
