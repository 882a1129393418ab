// Replacement for the zylib rating helper: it prompts on the Activity that ZYParamOnline was given
// and opens the store page set by setJumpUrl.
package com.telnodex.zylib;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class ZYIosRateApp {
    private static final ZYIosRateApp instance = new ZYIosRateApp();
    private String jumpUrl;

    public static ZYIosRateApp getInstance() {
        return instance;
    }

    public void setJumpUrl(String url) {
        jumpUrl = url;
    }

    public boolean isCanRateApp() {
        return jumpUrl != null;
    }

    public void RateWithTip(ZYIosRateCall call, String title, String message, String yesButton, String noButton, String market) {
        new AlertDialog.Builder(ZYParamOnline.getInstance().context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesButton, (dialog, which) -> open(call, market))
                .setNegativeButton(noButton, null)
                .show();
    }

    public void RateWithUrl(ZYIosRateCall call) {
        open(call, "");
    }

    private void open(ZYIosRateCall call, String market) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
        if (market != null && !market.isEmpty()) {
            intent.setPackage(market);
        }
        try {
            ZYParamOnline.getInstance().context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ZYIosRateApp", "no app opens " + jumpUrl + ": " + e.getMessage());
            return;
        }
        call.rateGameCallBack();
    }
}
