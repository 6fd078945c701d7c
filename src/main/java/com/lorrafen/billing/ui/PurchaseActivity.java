/*
 * Hosts the purchase screen. start puts the screen config into the intent as a parcelable under
 * "purchaseConfig", and onCreate passes the whole extras bundle to the fragment factory, then adds
 * that fragment to the container. Back presses are swallowed, so the screen closes only through
 * code it hosts.
 */
package com.lorrafen.billing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import app.billing.core.R;

/*
 * The host activity for the purchase screen
 */
public class PurchaseActivity extends AppCompatActivity {

    /**
     * Start the purchase screen
     */
    public static void start(Activity activity, PurchaseScreenConfig subscriptionConfig) {
        final Bundle bundle = new Bundle();
        // This activity never reads the key itself; it forwards the whole bundle in onCreate.
        bundle.putParcelable("purchaseConfig", subscriptionConfig);

        final Intent intent = new Intent(activity, PurchaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        Bundle bundle = getIntent().getExtras();
        // Fails at once with a NullPointerException when launched without extras.
        Objects.requireNonNull(bundle);

        showFragment(PurchaseFragment.newInstance(bundle));
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, fragment);
        // commit schedules the transaction, so the fragment is attached after onCreate returns
        // rather than during this call.
        fragmentTransaction.commit();
    }

    /**
     * Not calling super means the back action neither finishes the activity nor pops fragments.
     */
    @Override
    public void onBackPressed() {
        // It's not allowed to go back from PurchaseActivity
    }
}
