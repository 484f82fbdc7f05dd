/*
 * Checks that the favorites screen lists only saved ids, in catalogue order rather than saved
 * order, opens the detail screen on a row click and closes on back. It also checks that an empty
 * favorites list swaps the list for the not-found image.
 */
package com.example.minecraft_mod.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.example.minecraft_mod.AppTest;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.ui.detail.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class FavoriteActivityTest extends AppTest {

    private String title(FavoriteActivity activity, int position) {
        return ((TextView) row(activity.recyclerFavorite, position).findViewById(R.id.txtItemModName)).getText().toString();
    }

    @Test
    public void favoritesListInCatalogueOrderOrShowNotFound() {
        // Saved order is "7" then "2", yet row 0 must be index 1 ("Lost Village") and row 1 index
        // 6, so the screen follows catalogue order.
        Common.favorite = Arrays.asList("7", "2");
        // Storage permissions are granted up front, so the screen is built with that access
        // already in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(2, activity.recyclerFavorite.getAdapter().getItemCount());
        assertEquals("Lost Village", title(activity, 0));
        assertEquals(Common.listMap.get(6).getTitle(), title(activity, 1));
        assertEquals(View.GONE, activity.imgNotFound.getVisibility());
        click(row(activity.recyclerFavorite, 0));
        assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity.imgBackFavorite);
        assertTrue(activity.isFinishing());

        // Arrays.asList() with no arguments gives an empty list, the case that shows the not-found
        // image.
        Common.favorite = Arrays.asList();
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.imgNotFound.getVisibility());
        assertEquals(View.GONE, activity.recyclerFavorite.getVisibility());
    }
}
