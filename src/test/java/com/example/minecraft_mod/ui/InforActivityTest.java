/*
 * Checks that the info screen keeps its banner slot invisible and that its back button finishes
 * the activity.
 */
package com.example.minecraft_mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.minecraft_mod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InforActivityTest extends AppTest {

    @Test
    public void infoShowsBannerSlotAndBackCloses() {
        InforActivity activity = Robolectric.buildActivity(InforActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.frmAdsInfor.getVisibility());
        // click idles the looper, so the debounced click is handled before the check.
        click(activity.imgBackInfor);
        assertTrue(activity.isFinishing());
    }
}
