/*
 * Shows the splash screen while four startup jobs run: reading maps.json from assets into
 * Common.listMap, restoring favourites from shared preferences, starting the ad SDK, and fetching
 * the remote config and then the device's country. Each async job sets its own flag and calls
 * intentToMain, which goes on only once the ads, data and in-app flags are all true, so whichever
 * finishes last triggers navigation. At that point every map is wrapped into Common.listMapLock,
 * with all but the first ten locked when in-app is required and not yet bought. The activity then
 * opens either the InApp screen or MainActivity and finishes.
 */
package com.example.minecraft_mod.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.example.minecraft_mod.R;
import com.example.minecraft_mod.common.Common;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.ui.inapp.InApp;
import com.example.minecraft_mod.ui.main.MainActivity;
import com.example.minecraft_mod.utils.AdNativeCustom;
import com.example.minecraft_mod.utils.ReadFileAssets;
import com.example.minecraft_mod.utils.SharedPrefsUtils;
import com.example.minecraft_mod.utils.in_app.InAppModel;
import com.example.minecraft_mod.utils.in_app.InAppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oneadx.android.oneads.AdInterstitial;
import com.oneadx.android.oneads.AdListener;
import com.oneadx.android.oneads.OneAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set once the in-app branch is settled: at once for countries outside the list, or after
     * billing setup reports success or a disconnect.
     */
    private boolean isConfigInappSuccess = false;
    /**
     * True when the device's country code is in the configured countries list; it is copied to
     * Common.isRequireInApp on navigation.
     */
    private boolean isRequireInApp = false;
    private static final String TAG = "SplashActivity";
    private boolean isInitAdsSuccess = false;
    private boolean isLoadDataSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // getData, initAds and getConfigApp only start work, and their results arrive through
        // callbacks, so this order does not decide which one finishes first.
        getData();
        getFavorite();
        initAds();
        getConfigApp();
    }

    private void getConfigApp() {
        AndroidNetworking.get("https://api.modapp.example/configs/YOUR_CONFIG_ID").build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // "configs" holds "countries" and "in_app" as JSON strings, which are parsed a
                    // second time with Gson.
                    JSONObject data = response.getJSONObject("configs");
                    String countriesJson = data.getString("countries");
                    List<String> countries = new Gson().fromJson(countriesJson, new TypeToken<List<String>>() {
                    }.getType());
                    String inapp = data.getString("in_app");
                    Common.skus = new Gson().fromJson(inapp,
                            new TypeToken<List<InAppModel>>() {
                            }.getType());
                    // The country lookup runs only after the config is parsed, because it needs
                    // the countries list read above.
                    AndroidNetworking.get("http://ip-api.com/json").build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e(TAG, "onResponse: " + response.toString());
                            try {
                                String countryCode = response.getString("countryCode");
                                if (countries.contains(countryCode)) {
                                    isRequireInApp = true;
                                    // Collects the product id of each configured SKU for the
                                    // billing setup.
                                    List<String> skuIds = new ArrayList<>();
                                    for (InAppModel inAppModel : Common.skus) {
                                        skuIds.add(inAppModel.getProductId());
                                    }
                                    InAppUtil.configPurchase(SplashActivity.this, new InAppUtil.ConnectSuccessListener() {
                                        @Override
                                        public void onSuccess() {
                                            isConfigInappSuccess = true;
                                            intentToMain();
                                        }

                                        @Override
                                        public void disConnected() {
                                            // A disconnect also marks in-app config as done, so
                                            // the splash still moves on when billing does not
                                            // connect.
                                            isConfigInappSuccess = true;
                                            intentToMain();
                                        }
                                    }, skuIds);
                                } else {
                                    isRequireInApp = false;
                                    isConfigInappSuccess = true;
                                }
                                // Only users outside the listed countries see the splash ad, and
                                // closing it triggers another navigation check.
                                if (!isRequireInApp){
                                    AdInterstitial adInterstitial = new AdInterstitial(SplashActivity.this);
                                    adInterstitial.showSplashAd(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            intentToMain();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
            }
        });
    }

    private void getFavorite() {
        // On an empty string Common.favorite is left unchanged.
        String favoriteJson = SharedPrefsUtils.getInstance(this).getString("favorite");
        if (!favoriteJson.isEmpty()) {
            Common.favorite = new Gson().fromJson(favoriteJson, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    private void getData() {
        ReadFileAssets readFileAssets = new ReadFileAssets(SplashActivity.this);
        readFileAssets.setCallBack(new ReadFileAssets.ReadFileCallBack() {
            @Override
            public void onFailed() {
                super.onFailed();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                confiData(data);
                // The flag is set only after confiData has stored the maps.
                isLoadDataSuccess = true;
                intentToMain();
            }
        });
        readFileAssets.execute("maps.json");
    }

    private void confiData(String data) {
        List<MapModel> array = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            array = new Gson().fromJson(data, new TypeToken<List<MapModel>>() {
            }.getType());
            // Keeps the first 1001 parsed maps (indices 0 to 1000), so the asset must hold at
            // least that many; on null or empty data Common.listMap is left untouched.
            Common.listMap = array.subList(0, 1001);
        }
    }

    private void initAds() {
        AdNativeCustom adConfig = new AdNativeCustom();
        OneAds.init(this, adConfig, new OneAds.OneAdsListener() {
            @Override
            public void onSuccess() {
                isInitAdsSuccess = true;
                intentToMain();
            }

            @Override
            public void onError() {
                // A failed ad init also counts as done, so the splash does not wait on ads.
                isInitAdsSuccess = true;
                intentToMain();
            }
        });
    }

    private void intentToMain() {
        // Whichever callback arrives last runs this block, and earlier calls return without
        // effect.
        if (isInitAdsSuccess && isLoadDataSuccess && isConfigInappSuccess) {
            Common.isRequireInApp = isRequireInApp;
            // Locking applies only when in-app is required and InAppUtil.isRegisted is false, the
            // same test that picks the InApp screen below.
            configLock(isRequireInApp && !InAppUtil.isRegisted);
            if (isRequireInApp && !InAppUtil.isRegisted) {
                Intent intent = new Intent(this, InApp.class);
                intent.setAction("splash");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // Removes the splash from the back stack, so pressing Back on the next screen does not
            // return here.
            finish();
        }
    }

    private void configLock(boolean locked) {
        Common.listMapLock = new ArrayList<>();
        for (int i = 0; i < Common.listMap.size(); i++) {
            // Example: with 1001 maps and locked true, indices 0 to 9 are unlocked and indices 10
            // to 1000 (991 maps) get the locked flag; with locked false, all maps are unlocked.
            if (i < 10 || !locked) {
                Common.listMapLock.add(new MapModelLock(Common.listMap.get(i)));
            } else {
                Common.listMapLock.add(new MapModelLock(Common.listMap.get(i), true));
            }
        }
    }
}
