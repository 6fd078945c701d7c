/*
 * Shows a text summary of a subscription product and opens view-URL intents in the in-app browser.
 * start packs a serializable decorator and a parcelable product into the extras; onCreate sets up
 * the toolbar, checks the product, fills the details text and then lets the decorator adjust the
 * views through the shared view holder. Any startActivity call made on this activity passes
 * through handleUrlIntent first.
 */
package com.lorrafen.billing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.billing.core.R;
import app.billing.core.log.BillingLog;

import com.lorrafen.billing.entity.ProductInfo;

/**
 * Screen with details about purchase
 */
public class PurchaseDetailsActivity extends AppCompatActivity {

    /**
     * Set in onCreate right after the layout is inflated, then used by showProductInfo and handed
     * to the decorator.
     */
    private PurchaseDetailsViewHolder viewHolder;
    /**
     * Start PurchaseDetailsActivity
     */
    public static void start(Activity activity, PurchaseDetailsDecorator detailsDecorator, ProductInfo productInfo) {
        final Intent intent = new Intent(activity, PurchaseDetailsActivity.class);

        final Bundle bundle = new Bundle();
        // The decorator must be Serializable; onCreate reads it back with a cast.
        bundle.putSerializable("decorator", detailsDecorator);
        bundle.putParcelable("product", productInfo);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        viewHolder = new PurchaseDetailsViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was set as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(bundle);

        ProductInfo product = bundle.getParcelable("product");
        Objects.requireNonNull(product);
        // An invalid product closes the screen before anything is shown, and the decorator never
        // runs.
        if (!product.isValid()) {
            BillingLog.log("Invalid product passed to DetailsScreen: %s", product);
            finish();
            return;
        }
        showProductInfo(product);

        // The cast throws ClassCastException if something else is stored under "decorator".
        PurchaseDetailsDecorator decorator = (PurchaseDetailsDecorator) bundle.getSerializable("decorator");
        Objects.requireNonNull(decorator);
        // Runs after showProductInfo, so the decorator sees the details text already filled in and
        // can change it.
        decorator.process(this, viewHolder);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Show product info
     *
     * @param productInfo Product info
     */
    private void showProductInfo(ProductInfo productInfo) {
        final String mainPeriod;
        final String firstOtherPeriod;
        final String firstOtherPrice;
        final String secondOtherPeriod;
        final String secondOtherPrice;

        // The type picks which period the main price belongs to, and the other two periods are
        // listed with their own prices; e.g. 102 makes annual the main period with weekly and
        // monthly as the others, and any value besides 101 and 102 falls to weekly.
        switch (productInfo.getSubscriptionType()) {
            case 101:
                // Monthly as main option
                mainPeriod = getString(R.string.monthly);
                firstOtherPeriod = getString(R.string.weekly);
                firstOtherPrice = productInfo.getWeeklyPrice();
                secondOtherPeriod = getString(R.string.annual);
                secondOtherPrice = productInfo.getAnnualPrice();
                break;
            case 102:
                // Annual as main option
                mainPeriod = getString(R.string.annual);
                firstOtherPeriod = getString(R.string.weekly);
                firstOtherPrice = productInfo.getWeeklyPrice();
                secondOtherPeriod = getString(R.string.monthly);
                secondOtherPrice = productInfo.getMonthlyPrice();
                break;
            default:
                // Weekly as main option
                mainPeriod = getString(R.string.weekly);
                firstOtherPeriod = getString(R.string.monthly);
                firstOtherPrice = productInfo.getMonthlyPrice();
                secondOtherPeriod = getString(R.string.annual);
                secondOtherPrice = productInfo.getAnnualPrice();
        }

        // The format string gets seven arguments in this order: main period, trial period, main
        // price, then each other period followed by its price.
        viewHolder.detailsText.setText(getString(R.string.purchase_details, mainPeriod,
                String.valueOf(productInfo.getTrialPeriod()), productInfo.getPrice(), firstOtherPeriod,
                firstOtherPrice, secondOtherPeriod, secondOtherPrice));

    }

    @Override
    public void startActivity(Intent intent) {
        // Routes the one-argument form through the two-argument override so both pass the URL
        // check.
        this.startActivity(intent, null);
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        // Intents that are not URL views launch normally with the given options.
        if (!handleUrlIntent(intent)) {
            super.startActivity(intent, bundle);
        }
    }

    /**
     * Extract url of intent and open in separate activity.
     *
     * @param intent Intent
     * @return True if url was found.
     */
    private boolean handleUrlIntent(Intent intent) {
        // Any ACTION_VIEW intent with data, whatever its scheme, is taken here and its options
        // bundle is dropped; other actions and views without data return false.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {
                // BrowserActivity.start calls startActivity on this activity again, but its intent
                // has no ACTION_VIEW action, so it falls through to a normal launch instead of
                // looping.
                BrowserActivity.start(PurchaseDetailsActivity.this, intent.getData().toString());
                return true;
            }
        }
        return false;
    }
}
