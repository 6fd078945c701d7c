/*
 * Forwards every banner click to the owning ad as event code 2.
 */
package app.bidmachine

class BannerClickListener(
    private val owner: BidMachineBannerAd,
) : io.bidmachine.banner.f_2() {
    override fun onAdClicked(ad: io.bidmachine.banner.e_2) {
        owner.onEvent(2)
    }
}
