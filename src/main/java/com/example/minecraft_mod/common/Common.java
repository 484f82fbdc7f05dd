/*
 * Holds app-wide constants and mutable static state that several screens share, such as the map
 * list, favorite ids and in-app purchase settings. It also provides two helpers: rootPath picks
 * the folder where downloaded files are saved and later opened, and checkMinecraft tests whether a
 * package is installed.
 */
package com.example.minecraft_mod.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.example.minecraft_mod.BuildConfig;
import com.example.minecraft_mod.data.MapModel;
import com.example.minecraft_mod.data.MapModelLock;
import com.example.minecraft_mod.utils.in_app.InAppModel;

import java.util.ArrayList;
import java.util.List;

public class Common {
    public static final String MINECRAFT_PRE = "com.mojang.minecraftpe";
    public static final String MINECRAFT_TRY = "com.mojang.minecrafttrialpe";
    public static final String host = "https://cdn.example/minecraft-mod";
    public static final String download = host + "/addons/";
    public static final String maps = "/maps.json";
    public static final String configApp = "https://api.example/configs/YOUR_CONFIG_ID";
    public static List<MapModel> listMap = new ArrayList<>();
    public static boolean isRequireInApp = true;
    public static String product_id = "";
    /**
     * Holds the ids of maps the user marked as favorite; DetailActivity adds and removes entries
     * and saves the whole list as JSON.
     */
    public static List<String> favorite = new ArrayList<>();
    public static List<String> countryInapp;
    public static List<InAppModel> skus;
    public static ArrayList<MapModelLock> listMapLock;


    /**
     * Before Android 11 (API 30) the folder sits directly under shared external storage; from
     * Android 11 on it is inside the app-specific external files directory. In both cases the path
     * ends in the application id.
     */
    public static final String rootPath(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BuildConfig.APPLICATION_ID;
        } else {
            return context.getExternalFilesDir(null).getAbsolutePath() + "/" + BuildConfig.APPLICATION_ID;
        }
    }

    // An empty package name checks for either the full or the trial Minecraft app
    public static boolean checkMinecraft(Activity activity, String pack) {
        // Passing a null pack throws NullPointerException here, because isEmpty is called on it.
        if (pack.isEmpty()) {
            if (checkMinecraft(activity, MINECRAFT_PRE) || checkMinecraft(activity, MINECRAFT_TRY)) {
                return true;
            }
            return false;
        } else {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the return means it is installed.
            PackageManager pm = activity.getPackageManager();
            try {
                pm.getPackageInfo(pack, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
