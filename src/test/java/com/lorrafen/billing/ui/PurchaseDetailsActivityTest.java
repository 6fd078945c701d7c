/*
 * Checks the subscription terms screen. start takes a decorator and a ProductInfo built from
 * SkuDetails JSON. The screen fills its details text from the product's period, price, micros and
 * trial, and the decorator then edits that text. Intents pass through delivered, so extras are
 * read from a parcel as the system hands them over. Prices for the other periods are derived from
 * price_amount_micros.
 */
package com.lorrafen.billing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.android.billingclient.api.SkuDetails;
import com.lorrafen.billing.entity.ProductInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailsActivityTest {

    /** Adds the terms link, to show that the decorator runs on the filled-in text. */
    static class TermsDecorator implements PurchaseDetailsDecorator {
        @Override
        public void process(Activity activity, PurchaseDetailsViewHolder viewHolder) {
            viewHolder.detailsText.append(" Terms: http://127.0.0.1/terms");
        }
    }

    /**
     * Builds the product from SkuDetails JSON. The period and the trial are ISO 8601 durations
     * such as P1M or P3D, and the trial may be empty.
     */
    private static ProductInfo product(String type, String period, String price, long micros, String trial) throws Exception {
        return new ProductInfo(new SkuDetails(new JSONObject().put("productId", "premium").put("type", type)
                .put("title", "Premium").put("price", price).put("price_amount_micros", micros)
                .put("price_currency_code", "USD").put("subscriptionPeriod", period)
                .put("freeTrialPeriod", trial).toString()));
    }

    private static PurchaseDetailsActivity open(ProductInfo product) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseDetailsActivity.start(caller, new TermsDecorator(), product);
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PurchaseDetailsActivity.class, delivered(started)).setup().get();
    }

    /** The intent as the system hands it to the new screen: parcelled, then read with the app's class loader. */
    static Intent delivered(Intent started) {
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the beginning of what was written.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the app's class loader, the app's own types in the extras could not be read back
        // from the parcel.
        delivered.setExtrasClassLoader(PurchaseDetailsActivityTest.class.getClassLoader());
        return delivered;
    }

    @Test
    public void startShowsTheTermsOfAMonthlySubscription() throws Exception {
        // At 4.99 a month, 4.99 × 12 = 59.88 a year, and 59.88 / 52 ≈ 1.1515, shown as 1.15 a
        // week. P3D reads as 3 days.
        PurchaseDetailsActivity screen = open(product("subs", "P1M", "$4.99", 4_990_000L, "P3D"));

        PurchaseDetailsViewHolder views = new PurchaseDetailsViewHolder(screen);
        String text = views.detailsText.getText().toString();
        assertTrue(text, text.startsWith("Your monthly subscription starts with a free trial of 3 days, then costs $4.99 a period. "
                + "That is $1.15 weekly or $59.88 annual."));
        assertTrue(text, text.endsWith(" Terms: http://127.0.0.1/terms"));
    }

    @Test
    public void anAnnualSubscriptionIsAlsoPricedByWeekAndMonth() throws Exception {
        // At 39.99 a year, 39.99 / 52 ≈ 0.769 gives 0.77 weekly and 39.99 / 12 ≈ 3.3325 gives 3.33
        // monthly. An empty trial reads as 0 days.
        PurchaseDetailsActivity screen = open(product("subs", "P1Y", "$39.99", 39_990_000L, ""));

        String text = new PurchaseDetailsViewHolder(screen).detailsText.getText().toString();
        assertTrue(text, text.startsWith("Your annual subscription starts with a free trial of 0 days, then costs $39.99 a period. "
                + "That is $0.77 weekly or $3.33 monthly."));
    }

    @Test
    public void aWeeklySubscriptionIsAlsoPricedByMonthAndYear() throws Exception {
        // At 1.99 a week, 1.99 × 52 = 103.48 a year, and 103.48 / 12 ≈ 8.623 gives 8.62 monthly.
        // P1W reads as 7 days.
        PurchaseDetailsActivity screen = open(product("subs", "P1W", "$1.99", 1_990_000L, "P1W"));

        String text = new PurchaseDetailsViewHolder(screen).detailsText.getText().toString();
        assertTrue(text, text.startsWith("Your weekly subscription starts with a free trial of 7 days, then costs $1.99 a period. "
                + "That is $8.62 monthly or $103.48 annual."));
    }

    @Test
    public void aProductThatIsNoSubscriptionClosesTheScreen() throws Exception {
        // An inapp product has no subscription period, so the screen finishes and its details text
        // is left empty.
        PurchaseDetailsActivity screen = open(product("inapp", "", "$0.99", 990_000L, ""));

        assertTrue(screen.isFinishing());
        assertEquals("", new PurchaseDetailsViewHolder(screen).detailsText.getText().toString());
    }

    @Test
    public void aLinkOpensInTheInAppBrowser() throws Exception {
        PurchaseDetailsActivity screen = open(product("subs", "P1M", "$4.99", 4_990_000L, ""));

        // The screen's startActivity turns an http VIEW intent into an intent for BrowserActivity,
        // carrying the URL in its url extra.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/terms")));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/terms", next.getStringExtra("url"));
    }
}
