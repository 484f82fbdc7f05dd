/*
 * Serves as the base class of the Robolectric tests. Before each test it resets the shared static
 * state in Common and InAppUtil, then reloads the catalogue from the maps.json asset, marking
 * entries from index 10 on as locked. The static helpers let tests drive the UI without a device.
 * waitFor pumps the main looper while background tasks finish, row lays out a RecyclerView so that
 * a given row exists, click runs a click and its queued messages, and nextStarted pops the next
 * activity the app started.
 */
package com.example.minecraft_mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up: the catalogue as the splash leaves it, and waits for work off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void resetState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Static fields survive from one test to the next in the same process, so each one is
        // reset here.
        Common.favorite = new ArrayList<>();
        Common.isRequireInApp = false;
        InAppUtil.isRegisted = false;
        // The TypeToken keeps the List<MapModel> element type at run time, so Gson builds MapModel
        // objects.
        List<MapModel> maps = new Gson().fromJson(new InputStreamReader(app.getAssets().open("maps.json")),
                new TypeToken<List<MapModel>>() {
                }.getType());
        Common.listMap = maps;
        Common.listMapLock = new ArrayList<>();
        for (int i = 0; i < maps.size(); i++) {
            // Indices 0 to 9 stay open and 10 onward are locked, the split that SplashActivityTest
            // expects from the splash.
            Common.listMapLock.add(new MapModelLock(maps.get(i), i >= 10));
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s limit.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 400) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
            // Idling runs posted messages, such as AsyncTask results delivered to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A fixed 480 by 800 size makes the list lay out rows around the scrolled position; a row
        // outside that range has no holder, and the next line would then fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets ButterKnife's debounce re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Intent nextStarted() {
        // Each call removes the intent it returns, so the next call gives the following one, or
        // null.
        return shadowOf(app).getNextStartedActivity();
    }
}
