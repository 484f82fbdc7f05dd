/*
 * Drives DetailActivity opened with one catalogue entry as its "data" extra. It checks the shown
 * text, favorite toggling saved to preferences, and downloading a file into Common.rootPath. It
 * also checks that one hide closes a loading dialog shown twice, and that the install intent goes
 * out only once a game package is present. Rows of the downloads list are reached through
 * AppTest.row and clicked through AppTest.click, and background work is waited for with waitFor.
 */
package com.example.minecraft_mod.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.example.minecraft_mod.AppTest;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.ui.dialog.DialogLoading;
import com.example.minecraft_mod.utils.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class DetailActivityTest extends AppTest {

    private DetailActivity open(int index) {
        // MapModel is Serializable, so a whole entry can be passed as the extra.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("data", Common.listMap.get(index));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private TextView downloadLabel(DetailActivity activity) {
        // Fetches the row again on each call, since the list may rebind it after a download
        // finishes.
        return row(activity.recyclerDownloadDetail, 0).findViewById(R.id.txtDownloadDetail);
    }

    @Test
    public void detailShowsMapAndTogglesSavedFavorite() {
        DetailActivity activity = open(1);
        assertEquals("Lost Village", activity.txtTitle.getText().toString());
        assertEquals("An old village with traders and hidden chests.", activity.txtBody.getText().toString());

        click(activity.imgFavorite);
        // getCreatedFromResId tells which drawable resource the icon was last set from.
        assertEquals(R.drawable.ic_heart_active, shadowOf(activity.imgFavorite.getDrawable()).getCreatedFromResId());
        // The entry at index 1 is saved as "2"; the second toggle below leaves an empty JSON list,
        // not an empty string.
        assertEquals("[\"2\"]", SharedPrefsUtils.getInstance(app).getString("favorite"));
        click(activity.imgFavorite);
        assertEquals(R.drawable.ic_heart, shadowOf(activity.imgFavorite.getDrawable()).getCreatedFromResId());
        assertEquals("[]", SharedPrefsUtils.getInstance(app).getString("favorite"));

        click(activity.imgBackDetail);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadLandsUnderRootPathAndRowThenReadsInstall() throws Exception {
        DetailActivity activity = open(0);
        File file = new File(Common.rootPath(activity), "map1.mcworld");
        // Removes any copy from an earlier run, so the row starts as Download.
        file.delete();
        TextView label = downloadLabel(activity);
        assertEquals("Download", label.getText().toString());

        // Starts a real download through the row click; waitFor pumps the looper until the label
        // turns to Install.
        click(row(activity.recyclerDownloadDetail, 0));
        waitFor(() -> "Install".equals(downloadLabel(activity).getText().toString()));
        // A non-empty file shows the body was written, not just created.
        assertTrue(file.length() > 0);
    }

    @Test
    public void loadingDialogShownTwiceIsGoneAfterOneHide() {
        DetailActivity activity = open(0);
        // Two shows followed by one hide must leave no dialog showing, so a second show must not
        // stack a second dialog.
        DialogLoading.showDialog(activity);
        DialogLoading.showDialog(activity);
        DialogLoading.hideDialog();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void installSendsFileThroughProviderOnlyWithTheGame() throws Exception {
        DetailActivity activity = open(2);
        File file = new File(Common.rootPath(activity), "map3.mcaddon");
        // An empty file in the folder is enough for the row to act as Install once onResume runs
        // again.
        file.createNewFile();
        activity.onResume();

        click(row(activity.recyclerDownloadDetail, 0));
        // With no game package installed, the click only shows a toast and starts no activity.
        assertEquals("You must install Minecraft", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        PackageInfo game = new PackageInfo();
        game.packageName = Common.MINECRAFT_TRY;
        shadowOf(app.getPackageManager()).installPackage(game);
        click(row(activity.recyclerDownloadDetail, 0));
        // The intent is not started at once, so a second of looper time is run before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is passed as a content URI under the app's provider authority, with a read
        // grant so the receiving app can open it.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.modsmaps.addons.mcpecenter", view.getData().getAuthority());
        assertNotEquals(0, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
