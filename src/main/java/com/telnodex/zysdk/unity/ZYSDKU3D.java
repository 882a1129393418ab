/*
 * Bridges calls from Unity scripts to the zylib SDK and sends results back to Unity. Most methods
 * post a Runnable to UnityPlayer.currentActivity's UI thread and return to Unity before that work
 * runs. Results come back later through UnityPlayer.UnitySendMessage to the GameObject whose name
 * the caller passed, as GetParamBack, GetParamError or RateBlock. Init is the only method that
 * constructs ZYParamOnline or sets the rate jump URL. GetParamOf, OnResume and the rate methods
 * use the same getInstance() singletons. GetParamOf and IsCanRate run synchronously on the calling
 * thread.
 */
package com.telnodex.zysdk.unity;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.player.UnityPlayer;
import com.telnodex.zylib.ZYAdGameShow;
import com.telnodex.zylib.ZYAwardCall;
import com.telnodex.zylib.ZYAwardInfo;
import com.telnodex.zylib.ZYGameServer;
import com.telnodex.zylib.ZYIosRateApp;
import com.telnodex.zylib.ZYIosRateCall;
import com.telnodex.zylib.ZYParamCall;
import com.telnodex.zylib.ZYParamOnline;

import java.util.ArrayList;
import java.util.Map;

public class ZYSDKU3D
{
    /**
     * SDK初始化(参数、礼包码)
     * @param gameObjectName unity中接收的场景gameobject名字
     * @param zykey 参数平台后台申请的游戏key
     * @param zyChannel 礼包平台提供的channel值
     */
    public static void Init(final String gameObjectName,final String zykey,final String zyChannel) {
        // Init returns to Unity right away, and everything below runs later on the UI thread, so
        // Unity has to wait for GetParamBack or GetParamError before it can rely on parameters.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Activity context = UnityPlayer.currentActivity;
                //构造参数
                ZYParamOnline zyParamOnline = new ZYParamOnline(context,zykey);
                //获取参数
                zyParamOnline.getInstance().initParam(new ZYParamCall() {
                    @Override
                    public void paramCallBack(Map<String, String> paramDict) {
                        //回到unity中，获取参数
                        UnityPlayer.UnitySendMessage(gameObjectName,"GetParamBack",paramDict.toString());
                    }
                    @Override
                    public void paramErrorCallback(String error) {
                        // The error text is not passed on; Unity gets an empty string and learns
                        // only that loading failed.
                        UnityPlayer.UnitySendMessage(gameObjectName,"GetParamError","");
                    }
                });
                //设置跳转地址
                ZYIosRateApp.getInstance().setJumpUrl("market://details?id=" + context.getPackageName());
                //礼包码初始化
                ZYGameServer.getInstance().loadGameServer(zyChannel, new ZYAwardCall() {
                    @Override
                    public void awardCall(ArrayList<ZYAwardInfo> awardList) {
                    }
                });
            }
        });
    }

    /**
     * 广告小游戏初始化接口
     */
    public static void InitAdSdk(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                //展示小游戏
                ZYAdGameShow.getInstance().showAdGame(UnityPlayer.currentActivity.findViewById(android.R.id.content));
            }
        });
    }

    /**
     * 获取参数
     * @param key key值
     */
    public static String GetParamOf(String key){
        // Unlike most methods here, this one runs directly on Unity's calling thread and returns
        // the value straight to the caller.
        return ZYParamOnline.getInstance().getParamOf(key);
    }

    /**
     * 应用里是否可以调用评论ios评论
     */
    public static boolean IsCanRate(){
        // This is also synchronous; the doc comments on RateWithTip and RateWithUrl ask Unity to
        // check it first.
        return ZYIosRateApp.getInstance().isCanRateApp();
    }

    /**
     * 在调用前先判断可以进行平价
     * 调用iOS评论，需要弹提示框，点击不同的按钮进行不同的操作
     */
    public static void RateWithTip(final String gameObjectName,final String title, final String message, final String yesButton, final String noButton, final String market, final String rateSuccessMessage) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The five strings go to the SDK, and the callback runs when the SDK calls
                // rateGameCallBack.
                ZYIosRateApp.getInstance().RateWithTip(new ZYIosRateCall() {
                    @Override
                    public void rateGameCallBack() {
                        //根据需求，在评论成功回调处理自己的逻辑
                        AlertDialog.Builder bld = new AlertDialog.Builder(UnityPlayer.currentActivity);
                        bld.setMessage(rateSuccessMessage);
                        // A null listener still dismisses the dialog when tapped, so OK only
                        // closes it.
                        bld.setNegativeButton("OK", null);

                        AlertDialog dialog = bld.create();
                        // Tapping outside the dialog also dismisses it.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        // show() does not block, so Unity gets RateBlock as soon as the dialog
                        // appears, not when the player closes it.
                        UnityPlayer.UnitySendMessage(gameObjectName,"RateBlock","");
                    }
                }, title,message,yesButton,noButton,market);
            }
        });

    }

    /**
     * 在调用前先判断可以进行平价
     * 调用iOS评论，可以直接调用到评论页
     */
    public static void RateWithUrl(final String gameObjectName,final String rateSuccessMessage) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success handling matches RateWithTip, but no prompt texts are passed to the SDK.
                ZYIosRateApp.getInstance().RateWithUrl(new ZYIosRateCall() {
                    @Override
                    public void rateGameCallBack() {
                        //根据需求，在评论成功回调处理自己的逻辑
                        AlertDialog.Builder bld = new AlertDialog.Builder(UnityPlayer.currentActivity);
                        bld.setMessage(rateSuccessMessage);
                        bld.setNegativeButton("OK", null);

                        AlertDialog dialog = bld.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        UnityPlayer.UnitySendMessage(gameObjectName,"RateBlock","");
                    }

                });
            }
        });
    }

    /**
     * 展示圆形小游戏
     */
    public static void ShowAdCircle(final float x, final float y, final float scale){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                //这个功能暂时没有用到
            }
        });
    }

    /**
     * 隐藏圆形小游戏
     */
    public static void HideAdCircle(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                //这个功能暂时没有用到
            }
        });

    }

    /**
     * 展示无重定向小游戏(顶部)
     * @param scale 小游戏缩放比例
     */
    public static void ShowAdTriangle(final float scale){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // The scale passes through unchanged, and the first argument is the same on every
                // call.
                ZYAdGameShow.getInstance().showTriangle(1,scale);
            }
        });
    }

    /**
     * 隐藏无重定向小游戏
     */
    public static void HideAdTriangle(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                ZYAdGameShow.getInstance().hideTriangle();
            }
        });

    }

    /**
     * 展示大图
     */
    public static void ShowBigPic(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                ZYAdGameShow.getInstance().showDirect();
            }
        });
    }

    public static void OnResume(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // If the accessor returns null, the resume forward is skipped and nothing happens.
                if(ZYParamOnline.getInstance() != null) {
                    ZYParamOnline.getInstance().onResume();
                }
            }
        });
    }
}
