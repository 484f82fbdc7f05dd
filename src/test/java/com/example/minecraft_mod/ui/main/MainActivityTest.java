/*
 * Drives MainActivity under Robolectric and checks what it shows and which screens it opens: the
 * map list, title search, the drawer entries, the rating dialog shown at start, the
 * overlay-permission dialog and the ad container. Each test builds a fresh activity with start(),
 * acts on its views, then takes started intents from nextStarted() and asserts on their target
 * class, action or data. Common.isRequireInApp and InAppUtil.isRegisted are static flags that some
 * tests set before start(), so the activity reads them during setup. The row, click and
 * nextStarted helpers and app come from AppTest.
 */
package com.example.minecraft_mod.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.minecraft_mod.AppTest;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.ui.InforActivity;
import com.example.minecraft_mod.ui.detail.DetailActivity;
import com.example.minecraft_mod.ui.favorite.FavoriteActivity;
import com.example.minecraft_mod.ui.inapp.InApp;
import com.example.minecraft_mod.utils.in_app.InAppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    /**
     * Robolectric's setup() creates, starts and resumes the activity, so anything it does on
     * launch, such as showing dialogs, has already happened when the test gets it.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getComponent() is null for implicit intents, so the rate, share and settings intents are
     * checked by action and data instead of through this.
     */
    private String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void listShowsMapsAndOpensDetailOrPurchase() {
        // The storage permissions are granted before setup, so the activity starts with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start();
        // Row 0 is expected to be the first map, unlocked, whose MapModel with id "1" goes to
        // DetailActivity in the "data" extra.
        View open = row(activity.recyclerViewMain, 0);
        assertEquals("Ice Parkour", ((TextView) open.findViewById(R.id.txtItemModName)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.imgLockItem).getVisibility());
        open.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), target(detail));
        assertEquals("1", ((MapModel) detail.getSerializableExtra("data")).getId());

        // Row 10 is expected to show the lock icon, and clicking it should open the purchase
        // screen instead of the detail screen.
        View locked = row(activity.recyclerViewMain, 10);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.imgLockItem).getVisibility());
        locked.performClick();
        assertEquals(InApp.class.getName(), target(nextStarted()));
    }

    @Test
    public void searchFiltersByTitleUnlessPurchaseIsNeeded() {
        MainActivity activity = start();
        // Upper-case "CASTLE" is expected to match titles containing "Castle", so the search
        // should ignore case, while the expected count uses a case-sensitive contains on
        // Common.listMapLock.
        activity.edtSearch.setText("CASTLE");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        int count = activity.adapter.getItemCount();
        assertEquals(Common.listMapLock.stream().filter(map -> map.getTitle().contains("Castle")).count(), count);
        assertTrue(count > 0 && count < 1001);
        assertEquals("Red Castle", ((TextView) row(activity.recyclerViewMain, 0).findViewById(R.id.txtItemModName)).getText().toString());

        // The flag is set after setup, so the search icon is expected to open InApp and the item
        // count to stay unchanged, meaning no filtering happens.
        Common.isRequireInApp = true;
        click(activity.imgSearchMain);
        assertEquals(InApp.class.getName(), target(nextStarted()));
        assertEquals(count, activity.adapter.getItemCount());
    }

    @Test
    public void drawerOpensFavoritesInfoShareAndRate() {
        MainActivity activity = start();
        // The rating dialog is already showing after setup; its RatingBar and its first Button are
        // found by walking the dialog's view tree with find().
        RatingBar stars = (RatingBar) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RatingBar.class);
        // A four-star rating followed by Submit is expected to open the store page through
        // ACTION_VIEW.
        stars.setRating(4);
        ((Button) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.modsmaps.addons.mcpecenter", rate.getDataString());

        // The menu icon is clicked before any drawer row.
        click(activity.imgMenuMain);
        activity.lineFavorite.performClick();
        assertEquals(FavoriteActivity.class.getName(), target(nextStarted()));
        activity.lineInfor.performClick();
        assertEquals(InforActivity.class.getName(), target(nextStarted()));
        activity.lineShare.performClick();
        // Share goes through a chooser; the wrapped EXTRA_INTENT carries text that starts with the
        // app name and contains the store link.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.app_name)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.modsmaps.addons.mcpecenter"));
    }

    @Test
    public void overlayDialogAsksForSettingsOrClosesTheApp() {
        // Setting the flag before setup makes the activity show the overlay dialog, whose OK
        // button opens overlay settings for this package.
        Common.isRequireInApp = true;
        MainActivity activity = start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:com.modsmaps.addons.mcpecenter", settings.getDataString());

        // A second activity gives a fresh dialog for testing the No path.
        activity = start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnNo));
        // After 2900 ms the activity is still running, and after 200 ms more, 3100 ms in all, it
        // is finishing, so the close is expected between 2900 and 3100 ms after No is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsHideForSubscribersAndTakeNoFillOtherwise() {
        // With the default flags the ad frame is expected to be INVISIBLE, the state left after
        // the banner stub's load() reports an error.
        assertEquals(View.INVISIBLE, start().frmAdsMain.getVisibility());
        // With purchase required and the user subscribed, the ad frame is expected to be GONE.
        Common.isRequireInApp = true;
        InAppUtil.isRegisted = true;
        assertEquals(View.GONE, start().frmAdsMain.getVisibility());
    }

    /**
     * Depth-first search that returns the view itself, or else the first descendant in child order
     * that is an instance of type, or null if there is none. For example, in a dialog holding a
     * RatingBar and then a Button, Button.class skips the RatingBar and returns the Button.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
