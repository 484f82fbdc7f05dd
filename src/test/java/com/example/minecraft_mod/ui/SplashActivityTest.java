/*
 * Runs SplashActivity from emptied state and checks what it leaves behind: the next screen and its
 * action, the full catalogue with its lock split, the flag that asks for the purchase screen, and
 * the favorites read back from preferences.
 */
package com.example.minecraft_mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.minecraft_mod.AppTest;
import com.example.minecraft_mod.MyApplication;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.ui.inapp.InApp;
import com.example.minecraft_mod.ui.splash.SplashActivity;
import com.example.minecraft_mod.utils.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class SplashActivityTest extends AppTest {

    @Test
    public void splashReadsCatalogueAndConfigThenOpensPurchaseScreen() throws Exception {
        // Saves a favorites list as JSON text, which the splash must parse into Common.favorite.
        SharedPrefsUtils.getInstance(app).putString("favorite", "[\"5\"]");
        // Undoes resetState's catalogue, so the counts below can only come from the splash itself.
        Common.listMap.clear();
        Common.listMapLock = null;
        Common.isRequireInApp = false;
        assertTrue(app instanceof MyApplication);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);

        assertEquals(InApp.class.getName(), next[0].getComponent().getClassName());
        // The "splash" action tells InApp it was opened from the splash; InAppTest shows that
        // close then goes on to MainActivity.
        assertEquals("splash", next[0].getAction());
        assertEquals(1001, Common.listMap.size());
        assertEquals(1001, Common.listMapLock.size());
        // Index 9 is the last open entry and index 10 the first locked one.
        assertFalse(Common.listMapLock.get(9).isLocked());
        assertTrue(Common.listMapLock.get(10).isLocked());
        assertTrue(Common.isRequireInApp);
        assertEquals(Collections.singletonList("5"), Common.favorite);
    }
}
