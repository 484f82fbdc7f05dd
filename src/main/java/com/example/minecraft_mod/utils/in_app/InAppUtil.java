/*
 * Keeps one process-wide Google Play Billing connection in static fields and drives subscription
 * buying through it. configPurchase must run first. It builds the client, connects, checks
 * existing subscriptions, then fetches product details, and only after that calls onSuccess.
 * subscription relies on the details list filled in that last step. Purchase updates from the
 * client go to whatever listener setPurchaseUpdatedListener last stored, read when each update
 * arrives, so that listener may be set before or after connecting.
 */
package com.example.minecraft_mod.utils.in_app;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's wrapper of Google Play Billing for its subscriptions.
 */
public class InAppUtil {
    /**
     * Set only by a purchase in state PURCHASED.
     */
    public static boolean isRegisted = false;
    /**
     * Null until configPurchase runs, and replaced on each call; queryProductDetails and
     * subscription use it with no null check.
     */
    private static BillingClient billingClient;
    private static PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Starts empty, so subscription does nothing until product details arrive; each query replaces
     * the list rather than adding to it.
     */
    private static List<ProductDetails> productDetailsList = new ArrayList<>();

    public interface ConnectSuccessListener {
        void onSuccess();

        void disConnected();
    }

    /**
     * Purchase updates of the billing client go to this listener.
     */
    public static void setPurchaseUpdatedListener(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    /**
     * Connects, marks a subscription already bought as registered, fetches the details of skuIds
     * and then calls onSuccess. A failed setup or a lost connection calls disConnected.
     */
    public static void configPurchase(Activity activity, ConnectSuccessListener listener, List<String> skuIds) {
        billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener((billingResult, purchases) -> {
                    if (purchasesUpdatedListener != null) {
                        purchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
                    }
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any code other than OK, such as BILLING_UNAVAILABLE, ends setup here without any
                // purchase or product query.
                if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                    listener.disConnected();
                    return;
                }
                // Existing subscriptions are checked before the details query, so isRegisted is
                // already set when onSuccess runs.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build(),
                        (result, purchases) -> {
                            // Pending purchases leave the flag alone, and nothing in this class
                            // sets it back to false, so once true it stays true.
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    isRegisted = true;
                                }
                            }
                            // The result code of the purchases query is not checked, so the
                            // details query runs in every case.
                            queryProductDetails(listener, skuIds);
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Can also arrive after onSuccess, whenever an established connection drops.
                listener.disConnected();
            }
        });
    }

    /**
     * Each id is requested as a subscription; ids that Play does not know are missing from the
     * returned list.
     */
    private static void queryProductDetails(ConnectSuccessListener listener, List<String> skuIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String skuId : skuIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType(ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    // The list is replaced whatever the result code, and onSuccess is called even
                    // when the list is empty.
                    productDetailsList = details;
                    listener.onSuccess();
                });
    }

    /**
     * Launches the billing flow for productId with its first offer. Nothing happens for a product
     * whose details were not fetched.
     */
    public static void subscription(Activity activity, String productId) {
        // A linear search over the fetched details; an id that appears twice in the list launches
        // the flow twice.
        for (ProductDetails details : productDetailsList) {
            if (details.getProductId().equals(productId)) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build();
                // The returned BillingResult is ignored; the outcome arrives through the purchases
                // listener instead.
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params)).build());
            }
        }
    }
}
