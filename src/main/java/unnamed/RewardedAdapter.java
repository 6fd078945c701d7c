/*
 * Rewarded-ad adapter. It reports the REWARDED format for every response and takes the title from
 * the response's details.
 */
package unnamed;

public final class RewardedAdapter extends AdFormatAdapter {
    @Override
    public final String getAdTitle(AdResponse response) {
        AdResponse.Details details;
        // A null response, or one without details, yields a null title instead of an exception.
        if (response == null || (details = response.getDetails()) == null) {
            return null;
        }
        return details.getTitle();
    }

    @Override
    public final AdFormat getAdFormat(AdResponse response) {
        return AdFormat.REWARDED;
    }
}
