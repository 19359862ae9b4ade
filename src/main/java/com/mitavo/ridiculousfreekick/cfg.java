/*
 * Ad slot ids passed to each ad request. They are non-final statics, so tests replace them, for
 * example an empty id to make a load fail, and put them back afterwards.
 */
package com.mitavo.ridiculousfreekick;

/**
 * 广告ID（占位值，发布前换成小米广告后台的ID）
 */
public class cfg {
    public static String appId = "app_id";
    public static String bannerId = "banner_tag_id";
    public static String rewardId = "reward_tag_id";
    public static String halfInterstitialId = "half_interstitial_tag_id";
    public static String interstitialId = "interstitial_tag_id";
    public static String nativeBannerId = "native_banner_tag_id";
    public static String nativeInterstitialId = "native_interstitial_tag_id";
    public static String nativeSplashId = "native_splash_tag_id";
}
