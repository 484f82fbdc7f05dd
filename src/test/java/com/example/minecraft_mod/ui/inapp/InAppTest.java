/*
 * Tests the purchase screen: how a purchase update is handled according to its state, and where
 * the close button leads depending on the intent's action. update builds a Purchase from a minimal
 * JSON body and passes it straight to onPurchasesUpdated, so no billing connection is involved.
 */
package com.example.minecraft_mod.ui.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.minecraft_mod.AppTest;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.ui.main.MainActivity;
import com.example.minecraft_mod.utils.in_app.InAppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class InAppTest extends AppTest {

    private InApp open(String action) {
        return Robolectric.buildActivity(InApp.class, new Intent(app, InApp.class).setAction(action)).setup().get();
    }

    private void update(InApp activity, int state) throws Exception {
        // purchaseState is the raw JSON value; the billing library reads 4 as PENDING and 0 as
        // PURCHASED.
        Purchase purchase = new Purchase("{\"productId\":\"premium_monthly\",\"purchaseState\":" + state + "}", "");
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
    }

    @Test
    public void purchaseRegistersUnlocksAndCloses() throws Exception {
        InApp activity = open("splash");
        // A pending purchase only shows the verify toast and leaves the flag unset.
        update(activity, 4);
        assertEquals("Verify your bill...", ShadowToast.getTextOfLatestToast());
        assertFalse(InAppUtil.isRegisted);

        // A completed purchase must set the flag, unlock every entry and hand over to MainActivity
        // after a delay.
        update(activity, 0);
        assertTrue(InAppUtil.isRegisted);
        for (MapModelLock map : Common.listMapLock) {
            assertFalse(map.isLocked());
        }
        assertEquals("Now, have enjoy with your app", ShadowToast.getTextOfLatestToast());
        // Two seconds of looper time let the delayed hand-over run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeGoesToMainOnlyFromSplash() {
        InApp activity = open("splash");
        click(activity.imgCloseInapp);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With no action, close only finishes the screen and starts nothing.
        activity = open(null);
        click(activity.imgCloseInapp);
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }
}
