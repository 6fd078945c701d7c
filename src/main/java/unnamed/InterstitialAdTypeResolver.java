/*
 * Reads an ad response's media info to give an interstitial's title, position and format. A null
 * response or null media info counts as missing data instead of raising an error.
 */
package unnamed;

public final class InterstitialAdTypeResolver extends BaseAdTypeResolver {

    public InterstitialAdTypeResolver(int i) {
        super(i);
    }

    @Override
    public final String getAdTitle(AdResponse adResponse) {
        String str;
        String str2;
        AdResponse.MediaInfo mediaInfo;
        AdResponse.MediaInfo mediaInfo2;
        if (adResponse == null || (mediaInfo = adResponse.getMediaInfo()) == null) {
            str = null;
        } else {
            str = mediaInfo.getTitle();
        }
        if (adResponse == null || (mediaInfo2 = adResponse.getMediaInfo()) == null) {
            str2 = null;
        } else {
            str2 = mediaInfo2.getFallbackTitle();
        }
        // The primary title is used only when Closeables.isNotEmpty accepts it; otherwise the
        // fallback title is returned, which may itself be null.
        if (!Closeables.isNotEmpty(str)) {
            str = str2;
        }
        return str;
    }

    @Override
    public final Integer getAdPosition(AdResponse adResponse) {
        AdResponse.MediaInfo mediaInfo;
        if (adResponse == null || (mediaInfo = adResponse.getMediaInfo()) == null) {
            return null;
        }
        return mediaInfo.getPosition();
    }

    @Override
    public final AdFormat getAdFormat(AdResponse adResponse) {
        AdResponse.MediaInfo mediaInfo;
        String title;
        if (adResponse == null || (mediaInfo = adResponse.getMediaInfo()) == null) {
            title = null;
        } else {
            title = mediaInfo.getTitle();
        }
        // A non-empty title marks a video interstitial; a null response, null media info or empty
        // title gives the static format instead.
        if (Closeables.isNotEmpty(title)) {
            return AdFormat.INTERSTITIAL_VIDEO;
        }
        return AdFormat.INTERSTITIAL_STATIC;
    }
}
