/*
 * Checks the paywall screen against the billing plug-in. initStore loads one monthly subscription
 * into PlayStoreBillingClient and inits the store with it as a subs product. open starts
 * PurchaseActivity for that product, and a click on the first product button runs a buy. As in the
 * plug-in's own tests, the static store state and the manager instance are reset before each test.
 * A buy counts as paid only when paidPurchase is signed with KEYS, whose public half is the app
 * key.
 */
package com.lorrafen.billing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.unity.BillingPlugin;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Constructor;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.core.R;
import unnamed.BillingPurchaseManager;
import unnamed.PlayStoreBillingClient;
import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * The signing key pair is made once for the class, and the app key passed to init is its
     * public half.
     */
    private static final KeyPair KEYS = newKeys();

    private final List<String> messages = new ArrayList<>();

    private static KeyPair newKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        // Keeps only message names, which is enough for the contains checks.
        UnityMessageDispatcher.messageHandler = (name, json) -> messages.add(name);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayStoreBillingClient.products.clear();
        PlayStoreBillingClient.owned.clear();
        PlayStoreBillingClient.paidPurchase = null;
        BillingPurchaseManager.instance = null;
    }

    /** The engine's init of the store, with the store's public key as app key. */
    private static void initStore() throws Exception {
        // Adds the product before init, so it is already on offer when init reads the subs list.
        PlayStoreBillingClient.products.add(monthly());
        String appKey = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
        BillingPlugin.EasyStoreInit("{\"appKey\":\"" + appKey + "\",\"subs\":[\"premium_monthly\"]}");
        idle();
    }

    /**
     * Runs the looper several times, because each pass can post further work such as the product
     * query or the buy result.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ProductDetails monthly() throws Exception {
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        // A single pricing phase of $4.99 per P1M period. Its formattedPrice is what the product
        // button shows after the name.
        JSONObject phase = new JSONObject().put("priceAmountMicros", 4990000).put("priceCurrencyCode", "USD")
                .put("formattedPrice", "$4.99").put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0);
        JSONObject offer = new JSONObject().put("offerIdToken", "monthly-offer").put("basePlanId", "monthly")
                .put("pricingPhases", new JSONArray().put(phase)).put("offerTags", new JSONArray());
        return constructor.newInstance(new JSONObject().put("productId", "premium_monthly").put("type", "subs")
                .put("title", "Premium (Game)").put("name", "Premium").put("description", "No ads")
                .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString());
    }

    /**
     * Signed with KEYS, so the signature verifies against the app key and the buy completes.
     */
    private static Purchase signedPurchase() throws Exception {
        String json = new JSONObject().put("orderId", "GPA.1").put("productId", "premium_monthly")
                .put("purchaseTime", 1L).put("purchaseState", 0).put("purchaseToken", "bought").toString();
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KEYS.getPrivate());
        signature.update(json.getBytes());
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    private static PurchaseActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseActivity.start(caller, new PurchaseScreenConfig(Collections.singletonList("premium_monthly")));
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Passes the intent through PurchaseDetailsActivityTest.delivered, so the screen config is
        // read back from a parcel as the system would deliver it.
        PurchaseActivity paywall = Robolectric.buildActivity(PurchaseActivity.class, PurchaseDetailsActivityTest.delivered(started)).setup().get();
        // Lets the product query and the list building run before the test looks at the screen.
        idle();
        return paywall;
    }

    private static Button firstProduct(PurchaseActivity paywall) {
        // The product list holds one Button per product; with a single configured product, the
        // first button is the monthly one.
        return (Button) ((LinearLayout) paywall.findViewById(R.id.productList)).getChildAt(0);
    }

    @Test
    public void startShowsTheProductsOfTheConfig() throws Exception {
        initStore();

        PurchaseActivity paywall = open();

        assertTrue(paywall.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PurchaseFragment);
        assertEquals("Premium, $4.99", firstProduct(paywall).getText().toString());
    }

    @Test
    public void anUnpaidBuyKeepsThePaywallAndTellsTheEngine() throws Exception {
        initStore();
        PurchaseActivity paywall = open();

        // paidPurchase is still null here, so the click leads to an unpaid buy.
        firstProduct(paywall).performClick();
        idle();

        assertTrue(messages.toString(), messages.contains("ESPaymentTransactionFailed"));
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void aPaidBuyClosesThePaywall() throws Exception {
        initStore();
        PlayStoreBillingClient.paidPurchase = signedPurchase();
        PurchaseActivity paywall = open();

        firstProduct(paywall).performClick();
        idle();

        assertTrue(paywall.isFinishing());
    }

    @Test
    public void backDoesNotLeaveThePaywall() throws Exception {
        initStore();
        PurchaseActivity paywall = open();

        paywall.onBackPressed();

        assertFalse(paywall.isFinishing());
    }

    @Test
    public void beforeTheStoreIsSetUpThePaywallSaysSo() {
        // initStore is not called, so the store was never set up and has no products to list.
        PurchaseActivity paywall = open();

        TextView status = paywall.findViewById(R.id.statusText);
        assertEquals(paywall.getString(R.string.purchase_unavailable), status.getText().toString());
        assertEquals(0, ((LinearLayout) paywall.findViewById(R.id.productList)).getChildCount());
    }
}
