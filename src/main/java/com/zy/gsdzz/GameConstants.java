/*
 * Shared settings: the app name, the Unity GameObject and message names used for callbacks, and
 * the UMeng analytics key, channel and log flag that MyApplication reads at startup.
 */
package com.zy.gsdzz;

public class GameConstants {
    /// 应用名称
    public static final String App_Name = "滚石大作战";
    /// Unity中负责接收返回数据的GameObject
    public static final String Unity_GameObject = "Scene";
    /// 支付接口Unity回调
    public static final String Unity_PayCallBack = "PayCallBack";
    /// banner成功通知
    public static final String Unity_BannerCallBack = "BannerSuccessShow";
    /// 插屏广告点击通知
    public static final String Unity_InterstitialCallBack = "OnInterstitialAdClick";
    /// 友盟AppKey
    public static final String UMeng_appkey = "YOUR_UMENG_APPKEY";
    /// 友盟渠道名
    public static final String UMeng_channel = "tap";
    /// 日志打印
    public static final boolean log = false;

    public static float random = 0f;
}
