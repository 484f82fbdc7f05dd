/*
 * Shows a purchase screen that starts a subscription and reacts to billing results. onCreate
 * records the launching intent's action and registers this activity with InAppUtil as the purchase
 * listener. Only when that action is "splash" does it load an interstitial ad. The close button
 * shows that ad first if one was created, then finishActivity either opens MainActivity (the
 * splash case) or just finishes. A PURCHASED result sets the shared InAppUtil.isRegisted flag,
 * rebuilds Common.listMapLock from Common.listMap and closes the screen two seconds later.
 */
package com.example.minecraft_mod.ui.inapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.ui.main.MainActivity;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.oneadx.android.oneads.AdInterstitial;
import com.oneadx.android.oneads.AdListener;

import java.util.ArrayList;
import java.util.List;

public class InApp extends AppCompatActivity implements PurchasesUpdatedListener {
    @BindView(R.id.imgCloseInapp)
    ImageView imgCloseInapp;
    @BindView(R.id.btnInapp)
    Button btnInapp;
    /**
     * Action string of the launching intent; onCreate overwrites this default with getAction(),
     * which may be null, so every check tests for null before comparing to "splash".
     */
    String action = "";
    /**
     * Stays null unless the screen was opened with the "splash" action, and the close path uses
     * that to decide whether to show an ad before leaving.
     */
    AdInterstitial inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        ButterKnife.bind(this);
        action = getIntent().getAction();
        // Registering here routes billing results from InAppUtil back to onPurchasesUpdated on
        // this activity.
        InAppUtil.setPurchaseUpdatedListener(this);
        initAds();
    }

    private void initAds() {
        if (action != null && action.equals("splash")) {
            inter = new AdInterstitial(this);
            inter.load();
        }
    }

    @OnClick({R.id.imgCloseInapp, R.id.btnInapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCloseInapp:
                if (inter != null) {
                    // Leaving waits for the ad's onAdClosed callback, so finishActivity runs only
                    // after the user dismisses the ad.
                    inter.show(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            finishActivity();
                        }
                    });
                } else {
                    finishActivity();
                }
                break;
            case R.id.btnInapp:
                // Always subscribes to the first entry of Common.skus, so that list must be
                // non-empty by the time the button is pressed or get(0) throws.
                InAppUtil.subscription(InApp.this, Common.skus.get(0).getProductId());
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Any non-OK response code, user cancellation included, is ignored without a message.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            Log.d("TAG", "onPurchasesUpdated: " + "OK");
            if (purchases != null) {
                // Each purchase is handled in turn, so several PURCHASED entries each show the
                // toast, rebuild the list and schedule a finish.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        InAppUtil.isRegisted = true;
                        Toast.makeText(InApp.this, "Now, have enjoy with your app", Toast.LENGTH_SHORT).show();
                        // MainActivity's onResume reloads Common.listMapLock, so rebuilding it
                        // here is how the main list picks up the new state.
                        configLockApp();
                        // The two-second delay leaves the toast visible before the activity
                        // closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InApp.this.finishActivity();
                            }
                        }, 2000);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        Toast.makeText(InApp.this, "Verify your bill...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Replaces Common.listMapLock with a new list that wraps each MapModel of Common.listMap in a
     * MapModelLock, in the same order; an empty listMap gives an empty lock list.
     */
    private void configLockApp() {

        Common.listMapLock = new ArrayList<>();
        for (MapModel mapModel : Common.listMap) {
            Common.listMapLock.add(new MapModelLock(mapModel));
        }
    }

    /**
     * With the "splash" action this screen was the entry point, so it starts MainActivity before
     * finishing; otherwise finishing alone returns to the previous screen on the back stack.
     */
    private void finishActivity() {
        if (action != null && action.equals("splash")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
