/*
 * Runs the billing plug-in's JSON string entry points against PlayStoreBillingClient, whose static
 * product list, owned purchases and paid purchase each test fills in before calling init. Every
 * message the dispatcher sends toward the engine is recorded as its name, a space and its JSON,
 * and named picks messages back out by name. Purchases are signed with a key pair made once for
 * the class, and its public half is passed in as the app key. A purchase signed with a freshly
 * made key therefore plays the part of one the store did not sign.
 */
package com.lorrafen.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.unity.BillingPlugin;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Constructor;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BillingPurchaseManager;
import unnamed.PlayStoreBillingClient;
import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class BillingPluginTest {

    /** The store's signing key; the app key handed to EasyStoreInit is its public half. */
    private static final KeyPair KEYS = newKeys();

    /**
     * Holds the dispatched messages in order, each stored as the name, a space and the JSON.
     */
    private final List<String> messages = new ArrayList<>();

    /**
     * Builds a 2048-bit RSA pair. It is called once for KEYS, and again by purchase whenever it
     * needs a key unrelated to the app key.
     */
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
        // A main-looper handler and a recording sink replace the dispatcher's static hooks, so
        // messages land in this test's list.
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        UnityMessageDispatcher.messageHandler = (name, json) -> messages.add(name + " " + json);
        // Sets a resumed activity as the engine's current activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayStoreBillingClient.products.clear();
        PlayStoreBillingClient.owned.clear();
        // The store state is static and shared by every test in the JVM, so it is emptied before
        // each one.
        PlayStoreBillingClient.paidPurchase = null;
        // Each test starts the store as a fresh engine session would.
        BillingPurchaseManager.instance = null;
    }

    private void init() {
        // NO_WRAP keeps the Base64 key on a single line, so it can sit inside the JSON string
        // literal without any escaping.
        String appKey = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
        BillingPlugin.EasyStoreInit("{\"appKey\":\"" + appKey + "\",\"consumable\":[\"coins_100\"]}");
        idle();
    }

    private static void idle() {
        // Runs the looper five times over, because work it runs can post more work, and a single
        // pass might stop before the last message.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a purchase the way the store returns one: its JSON, plus a Base64 SHA1withRSA
     * signature over the JSON's bytes. With signedByStore false a fresh key signs it, so the
     * signature does not verify against the app key.
     */
    private static Purchase purchase(String token, boolean signedByStore) throws Exception {
        String json = new JSONObject().put("orderId", "GPA." + token).put("productId", "coins_100")
                .put("purchaseTime", 1L).put("purchaseState", 0).put("purchaseToken", token).toString();
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signedByStore ? KEYS.getPrivate() : newKeys().getPrivate());
        signature.update(json.getBytes());
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    private static ProductDetails coins() throws Exception {
        // Reaches the constructor that takes a JSON string through reflection, so the test can
        // build the details the store would return for coins_100 at $0.99.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(new JSONObject().put("productId", "coins_100").put("type", "inapp")
                .put("title", "Coins").put("name", "Coins").put("description", "100 coins")
                .put("oneTimePurchaseOfferDetails", new JSONObject().put("priceAmountMicros", 990000)
                        .put("priceCurrencyCode", "USD").put("formattedPrice", "$0.99").put("offerIdToken", "offer"))
                .toString());
    }

    /**
     * Returns the JSON part of each message with this name, in dispatch order. The trailing space
     * keeps a name from also matching a longer name that begins with it.
     */
    private List<String> named(String name) {
        List<String> found = new ArrayList<>();
        for (String message : messages) {
            if (message.startsWith(name + " ")) {
                found.add(message.substring(name.length() + 1));
            }
        }
        return found;
    }

    @Test
    public void initRestoresTheOwnedPurchasesToTheEngine() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        PlayStoreBillingClient.owned.add(purchase("restored", true));

        init();

        List<String> updates = named("ESUpdateTransactionsFinished");
        // Reads the newest transactions update, because init may send more than one.
        JSONArray purchases = new JSONObject(updates.get(updates.size() - 1)).getJSONArray("purchases");
        assertEquals(1, purchases.length());
        assertEquals("restored", purchases.getJSONObject(0).getString("purchaseToken"));
    }

    @Test
    public void restoreDropsAPurchaseTheStoreDidNotSign() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        PlayStoreBillingClient.owned.add(purchase("forged", false));

        init();

        // Checks every update, not only the last, so the forged token must be absent from all of
        // them.
        for (String update : named("ESUpdateTransactionsFinished")) {
            assertTrue(update, !update.contains("forged"));
        }
    }

    @Test
    public void loadSendsTheProductList() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        init();

        BillingPlugin.EasyStoreLoad("{\"consumable\":[\"coins_100\"]}");
        idle();

        JSONObject product = new JSONObject(named("ESProductsRequestFinished").get(0)).getJSONArray("products").getJSONObject(0);
        assertEquals("coins_100", product.getString("productId"));
        assertEquals("$0.99", product.getString("price"));
    }

    @Test
    public void buyOfAProductNotOnOfferFails() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        init();

        BillingPlugin.EasyStoreBuy("{\"productId\":\"gems_5\"}");
        idle();

        // A product that init did not load fails at once with an empty JSON and never reaches
        // payment.
        assertEquals(List.of("{}"), named("ESBuyFailed"));
        assertTrue(named("ESPaymentTransactionFailed").isEmpty());
    }

    @Test
    public void unpaidBuyEndsInAFailedPaymentAndNoPurchase() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        init();
        // Drops init's messages so the emptiness check below sees only what the buy sends.
        messages.clear();

        BillingPlugin.EasyStoreBuy("{\"productId\":\"coins_100\"}");
        idle();

        JSONObject failed = new JSONObject(named("ESPaymentTransactionFailed").get(0));
        assertEquals("coins_100", failed.getString("productId"));
        assertEquals(3, failed.getInt("errorCode"));
        assertTrue(named("ESUpdateTransactionsFinished").isEmpty());
    }

    @Test
    public void aPurchaseTheStoreDidNotSignEndsTheBuyInAFailedPayment() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        // The store answers the buy with a purchase signed by an unrelated key.
        PlayStoreBillingClient.paidPurchase = purchase("forged", false);
        init();

        BillingPlugin.EasyStoreBuy("{\"productId\":\"coins_100\"}");
        idle();

        JSONObject failed = new JSONObject(named("ESPaymentTransactionFailed").get(0));
        assertEquals("coins_100", failed.getString("productId"));
        assertEquals(6, failed.getInt("errorCode"));
    }

    @Test
    public void paidBuyReachesTheEngineAndCanBeConsumed() throws Exception {
        PlayStoreBillingClient.products.add(coins());
        PlayStoreBillingClient.paidPurchase = purchase("bought", true);
        init();

        BillingPlugin.EasyStoreBuy("{\"productId\":\"coins_100\"}");
        idle();
        List<String> updates = named("ESUpdateTransactionsFinished");
        assertTrue(updates.get(updates.size() - 1).contains("bought"));

        BillingPlugin.EasyStoreConsume("{\"productId\":\"coins_100\"}");
        idle();
        assertTrue(named("ESConsumeTransactionFinished").get(0).contains("bought"));
        // Consuming also removes the purchase from the store's owned list.
        assertTrue(PlayStoreBillingClient.owned.isEmpty());
    }

    @Test
    public void consumeOfAProductNotOwnedFails() throws Exception {
        init();

        BillingPlugin.EasyStoreConsume("{\"productId\":\"gems_5\"}");
        idle();

        JSONObject failed = new JSONObject(named("ESConsumeTransactionFailed").get(0));
        assertEquals("gems_5", failed.getString("productId"));
    }
}
