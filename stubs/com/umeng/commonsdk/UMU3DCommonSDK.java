// Stand-in for UMeng's analytics (Unity edition), which no registry here serves: it logs the setup.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMU3DCommonSDK {
    private static boolean log;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMeng", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLog(boolean enabled) {
        log = enabled;
        Log.i("UMeng", "setLog " + log);
    }
}
