/*
 * Tests single rules of shared helpers against a bare Activity. It covers the installed-game check
 * in Common, the loading dialog's progress text and reset, how ReadFileAssets and DownloadFile
 * report failure, and the billing setup failure path of InAppUtil. The asynchronous tests record
 * each callback's value in a one-element array that the anonymous class can write, and they poll
 * that array with waitFor.
 */
package com.example.minecraft_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.ui.dialog.DialogLoading;
import com.example.minecraft_mod.utils.DownloadFile;
import com.example.minecraft_mod.utils.ReadFileAssets;
import com.example.minecraft_mod.utils.in_app.InAppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public class RulesTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh, fully set-up activity;
     * it is built before resetState runs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void checkMinecraftWithEmptyNameTakesEitherGame() {
        // With neither game package installed, an empty name matches nothing.
        assertFalse(Common.checkMinecraft(activity, ""));
        PackageInfo game = new PackageInfo();
        // Only MINECRAFT_PRE gets installed, so an empty name now matches while asking for
        // MINECRAFT_TRY still fails.
        game.packageName = Common.MINECRAFT_PRE;
        shadowOf(app.getPackageManager()).installPackage(game);
        assertTrue(Common.checkMinecraft(activity, ""));
        assertFalse(Common.checkMinecraft(activity, Common.MINECRAFT_TRY));
    }

    @Test
    public void loadingDialogShowsProgressAndResetsOnStop() {
        DialogLoading.showDialog(activity);
        DialogLoading dialog = (DialogLoading) ShadowDialog.getLatestDialog();
        DialogLoading.setTitle("Downloading ...");
        // The dialog adds " %" to the bare number, giving "45 %".
        DialogLoading.setProgress("45");
        assertEquals("45 %", ((TextView) dialog.findViewById(R.id.txtProgress)).getText().toString());
        // hideDialog clears the progress and restores the default "Loading..." text, so the next
        // show starts blank.
        DialogLoading.hideDialog();
        assertEquals("", ((TextView) dialog.findViewById(R.id.txtProgress)).getText().toString());
        assertEquals("Loading...", ((TextView) dialog.findViewById(R.id.txtMess)).getText().toString());
    }

    @Test
    public void missingAssetReportsFailure() throws Exception {
        boolean[] failed = new boolean[1];
        ReadFileAssets reader = new ReadFileAssets(app);
        reader.setCallBack(new ReadFileAssets.ReadFileCallBack() {
            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        // A name not found in the assets must reach onFailed on the main thread, which waitFor
        // pumps.
        reader.execute("missing.json");
        waitFor(() -> failed[0]);
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        File file = new File(Common.rootPath(app), "missing.mcworld");
        Object[] result = new Object[1];
        DownloadFile download = new DownloadFile(app);
        download.setCallBack(new DownloadFile.DownloadCallBack() {
            @Override
            public void onPostExcute(Object value) {
                result[0] = value;
            }
        });
        // The URL is expected to fail, so the result must be the exception rather than a path.
        download.execute(Common.download + "/1/missing.mcworld", file.getPath());
        waitFor(() -> result[0] != null);
        assertTrue(result[0] instanceof IOException);
        // DownloadFile deletes the target in its catch block, so no partial file may remain.
        assertFalse(file.exists());
    }

    @Test
    public void billingSetupFailureReportsDisconnected() {
        boolean[] disconnected = new boolean[1];
        // disConnected is expected before configPurchase returns, since the assertion below
        // follows with no waiting on the looper.
        InAppUtil.configPurchase(activity, new InAppUtil.ConnectSuccessListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void disConnected() {
                disconnected[0] = true;
            }
        }, Collections.singletonList("premium_monthly"));
        assertTrue(disconnected[0]);
        // A failed setup never queries purchases, so the flag stays as resetState left it.
        assertFalse(InAppUtil.isRegisted);
    }
}
