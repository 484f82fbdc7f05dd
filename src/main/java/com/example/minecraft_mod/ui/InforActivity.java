/*
 * Shows a screen with a back button and a smart-size banner ad. The banner hides its container if
 * it fails and is destroyed together with the activity, and back taps arrive through ButterKnife's
 * generated binding.
 */
package com.example.minecraft_mod.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.minecraft_mod.R;
import com.oneadx.android.oneads.AdSize;
import com.oneadx.android.oneads.adbanner.AdBanner;

public class InforActivity extends AppCompatActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.imgBackInfor)
    ImageView imgBackInfor;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.frmAdsInfor)
    FrameLayout frmAdsInfor;
    AdBanner banner;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        banner = new AdBanner(this,frmAdsInfor, new AdBanner.AdBannerListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onError() {
                // INVISIBLE keeps the container's space in the layout, so the rest of the screen
                // does not shift.
                frmAdsInfor.setVisibility(View.INVISIBLE);
            }
        });

        banner.setAdSize(AdSize.SMART_BANNER);
        banner.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is always assigned in onCreate, so no null check is needed here.
        banner.destroy();
    }

    @OnClick(R.id.imgBackInfor)
    public void onViewClicked() {
        onBackPressed();
    }
}
