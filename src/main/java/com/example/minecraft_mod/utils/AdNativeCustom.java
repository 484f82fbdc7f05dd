/*
 * Adds nothing to AdInterstitialNative; SplashActivity passes it to OneAds.init.
 */
package com.example.minecraft_mod.utils;

import com.oneadx.android.oneads.AdInterstitialNative;

public class AdNativeCustom extends AdInterstitialNative {
}
