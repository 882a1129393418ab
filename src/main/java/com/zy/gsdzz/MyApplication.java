/*
 * Starts UMeng analytics once per process, before any activity is created.
 */
package com.zy.gsdzz;

import android.app.Application;

import com.umeng.commonsdk.UMU3DCommonSDK;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UMInit();
    }

    /**
     * 友盟日志系统初始化
     */
    private void UMInit(){
        // 设备类型：1 为手机
        UMU3DCommonSDK.init(this,GameConstants.UMeng_appkey,GameConstants.UMeng_channel,1,null);
        // The log flag in GameConstants controls SDK logging.
        UMU3DCommonSDK.setLog(GameConstants.log);
    }
}
