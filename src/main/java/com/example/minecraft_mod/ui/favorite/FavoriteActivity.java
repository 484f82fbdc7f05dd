/*
 * Lists the entries the user marked as favourite and opens one in DetailActivity after a storage
 * permission check and, when ads are active, an interstitial ad. The list is rebuilt from
 * Common.listMapLock, filtered by the ids in Common.favorite, first in onCreate and again on each
 * onResume, and handed to a MainAdapter. Clicking an entry stores it in selectedModel so the
 * permission result can still open it. A locked entry opens the InApp screen instead. Ads are set
 * up in onCreate and destroyed in onDestroy.
 */
package com.example.minecraft_mod.ui.favorite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.ui.detail.DetailActivity;
import com.example.minecraft_mod.ui.dialog.DialogLoading;
import com.example.minecraft_mod.ui.inapp.InApp;
import com.example.minecraft_mod.ui.main.adapter.MainAdapter;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.oneadx.android.oneads.AdInterstitial;
import com.oneadx.android.oneads.AdListener;
import com.oneadx.android.oneads.AdSize;
import com.oneadx.android.oneads.adbanner.AdBanner;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    @BindView(R.id.recyclerFavorite)
    RecyclerView recyclerFavorite;
    @BindView(R.id.imgBackFavorite)
    ImageView imgBackFavorite;

    @BindView(R.id.frmAdsFavorite)
    FrameLayout  frmAdsFavorite;

    /**
     * Favourite entries shown by the adapter; configList replaces this with a new list on every
     * call.
     */
    List<MapModelLock> list;

    @BindView(R.id.imgNotFound)
    ImageView imgNotFound;

    MainAdapter adapter;
    AdBanner    banner;
    AdInterstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        initAds();
        initRecyclerView();
    }

    /**
     * The entry clicked last, read back in onRequestPermissionsResult once permission is granted.
     */
    private MapModel selectedModel;
    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding here means changes made to favourites on another screen show up on return. On
        // first start this repeats the work initRecyclerView just did.
        configList();

        adapter.setList(list);
    }

    private void initRecyclerView() {

        configList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerFavorite.setLayoutManager(linearLayoutManager);

        adapter = new MainAdapter(list);
        adapter.setClickItemListener(new MainAdapter.ClickItemListener<MapModel>() {
            @Override
            public void onClick(MapModel data) {
                selectedModel = data;
                // Both read and write storage permissions must be granted before the detail screen
                // opens. Otherwise the request is made, and the stored entry is opened from the
                // result callback.
                if (checkStoragePermission()) {
                    intentToDetail(data);
                } else {
                    requestStoragePermission();
                }
            }

            @Override
            public void onClickLock(MapModel data) {
                intentToInapp();
            }
        });
        recyclerFavorite.setAdapter(adapter);
    }

    private void intentToInapp() {
        Intent intent = new Intent(this, InApp.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Request code 1 is the one used by requestStoragePermission. Both permissions are
                // checked again, so a denial or a partial grant leaves the user on this screen.
                if (checkStoragePermission()) {
                    intentToDetail(selectedModel);
                }
            }
            break;
        }
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void intentToDetail(MapModel model) {
        // interstitial stays null when initAds hid the ads, which skips both the ad and the
        // loading dialog.
        if (interstitial != null) {
            // The loading dialog covers the wait for the ad and is hidden again when the ad
            // closes, just before DetailActivity starts.
            DialogLoading.showDialog(this);
            interstitial.show(new AdListener() {
                @Override
                public void onAdClosed() {
                    DialogLoading.hideDialog();
                    Intent intent = new Intent(FavoriteActivity.this, DetailActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("data", model);
            startActivity(intent);
        }

    }

    private void configList() {
        list = new ArrayList<>();

        // Keeps the order of Common.listMapLock. With ids 3 and 7 in favourites and entries with
        // ids 1, 3, 5 and 7, the list becomes the entries 3 and 7.
        for (MapModelLock map : Common.listMapLock) {
            if ( Common.favorite.contains(map.getId())) {
                list.add(map);
            }
        }

        // Only the empty case changes visibility: the not-found image is shown and the list is
        // hidden.
        if (list.isEmpty()) {
            imgNotFound.setVisibility(View.VISIBLE);
            recyclerFavorite.setVisibility(View.GONE);
        }
    }

    private void initAds() {
        // Ads are hidden only for registered users when in-app purchase is required
        if (InAppUtil.isRegisted && Common.isRequireInApp) {
            frmAdsFavorite.setVisibility(View.GONE);
        } else {
            banner = new AdBanner(this, frmAdsFavorite, new AdBanner.AdBannerListener() {
                @Override
                public void onError() {
                    // A failed banner becomes INVISIBLE rather than GONE, so the frame keeps its
                    // space in the layout.
                    frmAdsFavorite.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdLoaded() {

                }
            });
            banner.setAdSize(AdSize.SMART_BANNER);
            banner.load();
            interstitial = new AdInterstitial(this);
            interstitial.load();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ads created in initAds are destroyed; both stay null when ads were hidden.
        if (banner != null) {
            banner.destroy();
        }

        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    /**
     * Bound to the back image; it leaves the screen as the back key would.
     */
    @OnClick(R.id.imgBackFavorite)
    public void onViewClicked() {
        onBackPressed();
    }
}
