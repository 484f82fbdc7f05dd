/*
 * Runs the main list screen: it binds views, sets up the drawer actions and the ads, and fills a
 * RecyclerView from the shared Common.listMapLock through MainAdapter. Tapping an item checks
 * storage permission before opening DetailActivity. Tapping a locked item opens the InApp screen,
 * and so does searching when Common.isRequireInApp is set and InAppUtil.isRegisted is false.
 * Screen changes go through intentToActivity, which shows an interstitial first when one was
 * loaded. Above API level Q, an unsubscribed user without overlay permission is asked to grant it
 * before the rating dialog appears.
 */
package com.example.minecraft_mod.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.ui.InforActivity;
import com.example.minecraft_mod.ui.detail.DetailActivity;
import com.example.minecraft_mod.ui.dialog.DialogCallBack;
import com.example.minecraft_mod.ui.dialog.DialogLoading;
import com.example.minecraft_mod.ui.dialog.DialogRequirePermission;
import com.example.minecraft_mod.ui.favorite.FavoriteActivity;
import com.example.minecraft_mod.ui.inapp.InApp;
import com.example.minecraft_mod.ui.main.adapter.MainAdapter;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.oneadx.android.oneads.AdInterstitial;
import com.oneadx.android.oneads.AdListener;
import com.oneadx.android.oneads.AdSize;
import com.oneadx.android.oneads.adbanner.AdBanner;
import com.oneadx.android.ratedialog.RatingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements RatingDialog.RatingDialogInterFace {

    @BindView(R.id.imgMenuMain)
    ImageView imgMenuMain;


    @BindView(R.id.lineFavorite)
    LinearLayout lineFavorite;
    @BindView(R.id.lineInfor)
    LinearLayout lineInfor;
    @BindView(R.id.lineShare)
    LinearLayout lineShare;
    @BindView(R.id.lineRate)
    LinearLayout lineRate;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgSearchMain)
    ImageView imgSearchMain;
    @BindView(R.id.frmAdsMain)
    FrameLayout frmAdsMain;
    @BindView(R.id.drawView)
    DrawerLayout drawView;
    @BindView(R.id.recyclerViewMain)
    RecyclerView recyclerViewMain;

    private AdBanner banner;
    /**
     * Request code used to match the overlay-settings result in onActivityResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 123;
    private AdInterstitial inter;
    /**
     * Saved on item click so the permission callback can open the same item once storage access is
     * granted.
     */
    private MapModel selectedModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initDraw();
        intAds();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    MainActivity.this.search();
                    return true;
                }
                return false;
            }
        });
        initRecyclerView();

        // The overlay check runs only above API level Q; on older versions, when overlay
        // permission is already held, or when the user is subscribed or purchase isn't required,
        // the list is built and the rating dialog shown at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this) && Common.isRequireInApp && !InAppUtil.isRegisted) {
                showDialogPermission();
            } else {
                initRecyclerView();
                rateManual();
            }
        } else {
            initRecyclerView();
            rateManual();
        }
    }

    private void showDialogPermission() {
        DialogRequirePermission dialog = new DialogRequirePermission(this);
        dialog.setCallBack(new DialogCallBack() {
            @Override
            public void onClickOk() {
                super.onClickOk();
                // Opens the system settings page that lets a package draw over other apps; the
                // result comes back to onActivityResult under REQUEST_OVERLAY_PERMISSION.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.modsmaps.addons.mcpecenter"));
                startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
            }

            @Override
            public void onClickNo() {
                super.onClickNo();
                // Declining closes the activity after three seconds rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.finish();
                    }
                }, 3000);

            }
        });
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a granted overlay permission rebuilds the list; if the user returns without
        // granting it, nothing more happens and no rating dialog is shown.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Settings.canDrawOverlays(this)) {
                    initRecyclerView();
                }
            }
        }
    }

    private void initDraw() {
        // Each drawer entry closes the drawer before acting, so it isn't left open behind the next
        // screen or dialog.
        lineRate.setOnClickListener(v -> {
            closeDraw();
            rateManual();
        });
        lineFavorite.setOnClickListener(v -> {
            closeDraw();
            intentToActivity(null, FavoriteActivity.class);

        });
        lineShare.setOnClickListener(v -> {
            closeDraw();
            share();

        });
        lineInfor.setOnClickListener(v -> {
            closeDraw();
            intentToActivity(null, InforActivity.class);
        });
    }

    private void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The message puts the app name above the store listing address, and the same text doubles
        // as the chooser title.
        String shareMessage = MainActivity.this.getString(R.string.app_name) + " \n\n https://play.google.com/store/apps/details?id=com.modsmaps.addons.mcpecenter\n\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sendIntent, shareMessage));
    }

    /**
     * Shared navigation path. An optional Serializable goes into the "data" extra, and a loading
     * dialog covers the wait. When an interstitial exists, the start is deferred to its onAdClosed
     * callback; without one, the dialog is hidden and the activity starts at once.
     */
    private void intentToActivity(Serializable serializable, Class<?> className) {
        Intent intent = new Intent(this, className);

        if (serializable != null) {
            intent.putExtra("data", serializable);
        }
        DialogLoading.showDialog(this);
        // inter is null when intAds skipped ads for a subscribed user, so subscribers go straight
        // to the next screen.
        if (inter != null) {
            inter.show(new AdListener() {
                @Override
                public void onAdClosed() {
                    DialogLoading.hideDialog();
                    MainActivity.this.startActivity(intent);
                }
            });
        } else {
            DialogLoading.hideDialog();
            MainActivity.this.startActivity(intent);
        }
    }

    private void closeDraw() {
        drawView.closeDrawer(GravityCompat.START);
    }

    /**
     * Set by initRecyclerView; onResume and searchMap push new lists into it, and onResume skips
     * the refresh while it is still null.
     */
    MainAdapter adapter;


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewMain.setLayoutManager(linearLayoutManager);
        // The adapter reads the shared lock list, so InApp's rebuild after a purchase reaches this
        // screen through onResume.
        adapter = new MainAdapter(Common.listMapLock);
        recyclerViewMain.setAdapter(adapter);
        adapter.setClickItemListener(new MainAdapter.ClickItemListener<MapModel>() {
            @Override
            public void onClick(MapModel data) {
                selectedModel = data;
                // Without both storage permissions a request is made instead, and
                // onRequestPermissionsResult finishes the navigation using selectedModel.
                if (checkStoragePermission()) {
                    intentToDetail(data);
                } else {
                    MainActivity.this.requestStoragePermission();
                }
            }

            @Override
            public void onClickLock(MapModel data) {
                startActivity(new Intent(MainActivity.this, InApp.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.setList(Common.listMapLock);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches requestStoragePermission; the check is repeated instead of
        // reading grantResults, so the detail screen opens only if read and write are both now
        // granted.
        if (requestCode == 1) {
            if (checkStoragePermission())
                intentToDetail(selectedModel);
        }
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    public boolean checkStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both permissions must be granted; if either one is missing, this returns false.
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void intentToDetail(MapModel data) {
        intentToActivity(data, DetailActivity.class);
    }

    private void intAds() {


        // Subscribed users in a build that requires purchase get no banner and no interstitial,
        // which leaves inter null; everyone else gets both.
        if (Common.isRequireInApp && InAppUtil.isRegisted) {
            frmAdsMain.setVisibility(View.GONE);
        } else {
            banner = new AdBanner(this, frmAdsMain, new AdBanner.AdBannerListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onError() {
                    // INVISIBLE keeps the banner's space reserved, unlike the GONE used for
                    // subscribers.
                    frmAdsMain.setVisibility(View.INVISIBLE);
                }
            });
            banner.setAdSize(AdSize.SMART_BANNER);
            banner.load();

            inter = new AdInterstitial(this);
            inter.load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either ad may be absent when intAds took the subscriber branch, hence the null checks.
        if (banner != null) {
            banner.destroy();
        }


        if (inter != null) {
            inter.destroy();
        }
    }

    private void rateManual() {

        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.setRatingDialogListener(this);
        ratingDialog.showDialog();
    }

    @Override
    public void onSubmit(float rating) {

        // Only ratings strictly above 3 open the store page; a rating of 3.0 or less does nothing
        // further.
        if (rating > 3) {
            rateApp();
        }
    }

    private void rateApp() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(rateIntent);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onRatingChanged(float rating) {

    }

    @OnClick({R.id.imgMenuMain, R.id.imgSearchMain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMenuMain:
                openDraw();
                break;
            case R.id.imgSearchMain:
                search();
                break;
        }
    }

    private void search() {
        searchMap();
    }

    private void searchMap() {
        // Search itself is gated: an unsubscribed user in a purchase-required build is sent to
        // InApp and the list stays unchanged.
        if (Common.isRequireInApp && !InAppUtil.isRegisted) {
            startActivity(new Intent(MainActivity.this, InApp.class));
            return;
        }
        // Matching is a case-insensitive substring test on each title, so an empty query matches
        // every item and restores the full list; for example, "cas" matches "Castle Map".
        String inputSearch = edtSearch.getText().toString();
        List<MapModelLock> mapModelList = new ArrayList<>();
        for (MapModelLock mapModel : Common.listMapLock) {
            if (mapModel.getTitle().toLowerCase().contains(inputSearch.toLowerCase())) {
                mapModelList.add(mapModel);
            }
        }
        // The filtered list replaces the adapter's contents but leaves Common.listMapLock
        // untouched, so onResume later resets the view to the full list.
        adapter.setList(mapModelList);
    }

    private void openDraw() {
        drawView.openDrawer(GravityCompat.START);
    }
}
