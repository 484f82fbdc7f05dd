/*
 * Displays one map entry received in the launching intent: its title and text, a list of
 * downloadable files and a list of images. A download tap fetches the file into the folder given
 * by Common.rootPath and then refreshes the list. An install tap checks that either game package
 * is installed and then opens that same local file through a FileProvider URI. Unless the in-app
 * purchase applies, an interstitial and a native ad with a banner fallback are loaded, and when
 * the interstitial object exists both actions wait until it closes. The heart icon toggles the id
 * in Common.favorite and saves the list.
 */
package com.example.minecraft_mod.ui.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.minecraft_mod.BuildConfig;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.Downloads;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.ui.detail.adapter.DownloadAdapter;
import com.example.minecraft_mod.ui.detail.adapter.ImageDownloadAdapter;
import com.example.minecraft_mod.ui.dialog.DialogLoading;
import com.example.minecraft_mod.utils.DownloadFile;
import com.example.minecraft_mod.utils.SharedPrefsUtils;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.google.gson.Gson;
import com.oneadx.android.oneads.AdInterstitial;
import com.oneadx.android.oneads.AdListener;
import com.oneadx.android.oneads.AdReward;
import com.oneadx.android.oneads.AdSize;
import com.oneadx.android.oneads.adbanner.AdBanner;
import com.oneadx.android.oneads.adnative.AdNative;

import java.io.File;

public class DetailActivity extends AppCompatActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.imgBackDetail)
    ImageView imgBackDetail;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.imgFavorite)
    ImageView imgFavorite;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.frmAdsDetail)
    FrameLayout frmAdsDetail;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.txtBody)
    TextView txtBody;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerDownloadDetail)
    RecyclerView recyclerDownloadDetail;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerViewImageDetail)
    RecyclerView recyclerViewImageDetail;

    /**
     * Refreshed on every resume and after each finished download. It is created in onCreate, so it
     * already exists when onResume first runs.
     */
    DownloadAdapter adapterDownload;
    AdBanner banner;
    /**
     * Stays null when ads are off; downloadModel and installModel use that null to skip the
     * interstitial and act at once.
     */
    AdInterstitial inter;
    AdNative nativeAds;
    AdReward adReward;

    MapModel model;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        // The caller must put a MapModel under "data"; without it, model is null and the next line
        // throws NullPointerException.
        model = (MapModel) getIntent().getSerializableExtra("data");

        txtTitle.setText(model.getTitle());
        txtBody.setText(model.getText());


        // Made before any download so that the destination folder for DownloadFile exists.
        createFolderIfNotExits();
        if (!Common.favorite.contains(model.getId())) {
            imgFavorite.setImageResource(R.drawable.ic_heart);
        } else {
            imgFavorite.setImageResource(R.drawable.ic_heart_active);
        }

        initAds();

        // Must run in onCreate, because onResume calls notifyDataSetChanged on the adapter built
        // here.
        intiRecyclerView();
    }

    private void createFolderIfNotExits() {
        File folder = new File(Common.rootPath(this));
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    private void initAds() {
        // When both flags are set, ads are skipped: the ad container is removed and inter stays
        // null.
        if (Common.isRequireInApp && InAppUtil.isRegisted) {
            frmAdsDetail.setVisibility(View.GONE);
        } else {
            // Loaded here so it can be ready by the time of the first download or install tap.
            inter = new AdInterstitial(this);
            inter.load();
            // Falls back to a banner when the native ad fails to load
            nativeAds = new AdNative(this,frmAdsDetail, new AdNative.AdNativeListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onError() {
                    // The banner is built only when the native ad fails, so banner may still be
                    // null in onDestroy.
                    banner = new AdBanner(DetailActivity.this,frmAdsDetail, new AdBanner.AdBannerListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onError() {
                            // INVISIBLE, unlike GONE, keeps the container's space in the layout.
                            frmAdsDetail.setVisibility(View.INVISIBLE);
                        }
                    });

                    banner.setAdSize(AdSize.BIG_BANNER);
                    banner.load();
                }
            });
            nativeAds.load();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapterDownload.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ad object exists only on some paths, depending on the purchase state and on whether
        // the native ad loaded, hence the null checks.
        if (banner != null) {
            banner.destroy();
        }
        if (inter != null) {
            inter.destroy();
        }
        if(nativeAds != null){
            nativeAds.destroy();
        }
    }

    private void intiRecyclerView() {
        adapterDownload = new DownloadAdapter(model.getDownloads());
        recyclerDownloadDetail.setAdapter(adapterDownload);
        recyclerDownloadDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so this list does not consume scroll gestures itself; the
        // image list below gets the same setting.
        recyclerDownloadDetail.setNestedScrollingEnabled(false);
        // Row buttons call back with the chosen Downloads item, which is routed to the ad-gated
        // download or install flow.
        adapterDownload.setCallBack(new DownloadAdapter.DownloadAdapterClick() {
            @Override
            public void clickDownload(Downloads downloads) {
                downloadModel(downloads);
            }

            @Override
            public void clickInstall(Downloads downloads) {
                installModel(downloads);
            }
        });

        recyclerViewImageDetail.setAdapter(new ImageDownloadAdapter(model.getImages(), model.getId()));
        recyclerViewImageDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewImageDetail.setNestedScrollingEnabled(false);
    }

    private void installModel(Downloads model) {
        if (Common.checkMinecraft(this, "")) {
            if (inter != null) {
                // The loading dialog covers the wait for the ad; the dialog is hidden and the file
                // opened only in onAdClosed.
                DialogLoading.showDialog(DetailActivity.this);
                inter.show(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        DialogLoading.hideDialog();
                        // The path matches the download destination; for example, url
                        // "castle.mcworld" opens rootPath + "/castle.mcworld".
                        open_file(Common.rootPath(DetailActivity.this) + "/" + model.getUrl());
                    }
                });
            } else {
                open_file(Common.rootPath(DetailActivity.this) + "/" + model.getUrl());
            }
        } else {
            Toast.makeText(this, "You must install Minecraft", Toast.LENGTH_SHORT).show();
        }
    }

    private void open_file(String filePath) {
        // Handler() binds to the calling thread's looper, the main thread here, and the intent is
        // sent 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);

                // The authority is the application id, so a provider declared with that authority
                // must cover this path; otherwise getUriForFile throws IllegalArgumentException.
                Uri path = FileProvider.getUriForFile(
                        DetailActivity.this, BuildConfig.APPLICATION_ID, file);
                String type = getContentResolver().getType(path);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(path, type);
                // Without this flag the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent);
            }
        }, 1000);
    }

    private void downloadModel(Downloads download) {
        if (inter != null) {
            DialogLoading.showDialog(this);
            inter.show(new AdListener() {
                @Override
                public void onAdClosed() {
                    DialogLoading.hideDialog();
                    downloads(download);
                }
            });
        } else {
            downloads(download);
        }
    }


    private void downloads(Downloads download) {
        // Shown again here because, on the interstitial path, onAdClosed hid the dialog before
        // calling this method.
        DialogLoading.showDialog(this);
        DialogLoading.setTitle("Downloading ...");

        DownloadFile fileDownloader = new DownloadFile(DetailActivity.this);
        fileDownloader.setCallBack(new DownloadFile.DownloadCallBack() {
            @Override
            public void onProfressUpdate(String percent) {
                DialogLoading.setProgress(percent);
            }

            @Override
            public void onPostExcute(Object result) {
                DialogLoading.hideDialog();
                adapterDownload.notifyDataSetChanged();
            }
        });
        // The source is Common.download + "/" + id + "/" + url and the destination is rootPath +
        // "/" + url; for example, id "42" and url "castle.mcworld" save to rootPath +
        // "/castle.mcworld".
        fileDownloader.execute(Common.download + "/" + model.getId() + "/" + download.getUrl(), Common.rootPath(DetailActivity.this) + "/" + download.getUrl());
    }

    @OnClick({R.id.imgBackDetail, R.id.imgFavorite})
    public void onViewClicked(View view) {
        // Both images are bound to this method, so the clicked view's id decides the action.
        switch (view.getId()) {
            case R.id.imgBackDetail:
                onBackPressed();
                break;
            case R.id.imgFavorite:
                setFavorite();
                break;
        }
    }

    /**
     * Toggles the id: if present, its first occurrence is removed and ic_heart is shown; if
     * absent, it is appended and ic_heart_active is shown. The whole list is then written as JSON
     * under "favorite"; for example, ["7","42"] becomes ["42"] after "7" is untoggled.
     */
    private void setFavorite() {
        if (Common.favorite.contains(model.getId())) {
            Common.favorite.remove(model.getId());
            imgFavorite.setImageResource(R.drawable.ic_heart);
        } else {
            Common.favorite.add(model.getId());
            imgFavorite.setImageResource(R.drawable.ic_heart_active);
        }
        SharedPrefsUtils.getInstance(DetailActivity.this)
                .putString("favorite", new Gson().toJson(Common.favorite));
    }
}
