package com.zy.gsdzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.telnodex.zysdk.unity.ZYSDKU3D;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Unity scene's part, played here because the engine is not rebuilt: the host has started
 * MyApplication, this starts the Activity as the Unity player does and calls the bridge as the
 * game's scripts would. Every log line (what Unity receives among them) is printed.
 * Run with: mvn -B test -Dtest=UnitySceneExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnitySceneExample {
    private static final String SCENE = GameConstants.Unity_GameObject;

    @Test
    public void play() {
        // Logs written during application startup predate the stream below, so they are printed
        // here. Every later log is echoed as it happens.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        // The demo key's file is read from stubs/zyparam relative to the working directory, so run
        // this from the project root.
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", GameConstants.UMeng_channel);
        System.out.println("GetParamOf(showAd) returned " + ZYSDKU3D.GetParamOf("showAd"));
        ZYSDKU3D.OnResume();
        System.out.println("IsCanRate() returned " + ZYSDKU3D.IsCanRate());

        // An empty market leaves the intent without a package, so any app that handles the link
        // may open it.
        ZYSDKU3D.RateWithTip(SCENE, "Rate " + GameConstants.App_Name, "Enjoying the game?", "Rate now", "Later", "", "Thank you!");
        tap(AlertDialog.BUTTON_POSITIVE);
        // This needs a store intent to have started; otherwise getNextStartedActivity returns null
        // and this throws.
        opened(activity);
        ZYSDKU3D.RateWithTip(SCENE, "Rate " + GameConstants.App_Name, "Enjoying the game?", "Rate now", "Later", "", "Thank you!");
        tap(AlertDialog.BUTTON_NEGATIVE);
        // There is no prompt here: the store opens directly, then the thanks dialog is shown.
        ZYSDKU3D.RateWithUrl(SCENE, "Thank you!");
        opened(activity);

        ZYSDKU3D.InitAdSdk();
        ZYSDKU3D.ShowAdTriangle(0.8f);
        ZYSDKU3D.HideAdTriangle();
        ZYSDKU3D.ShowBigPic();
    }

    private static void opened(Activity activity) {
        System.out.println("Opened " + shadowOf(activity).getNextStartedActivity().getDataString()
                + ", then showed \"" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + "\"");
    }

    private static void tap(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog \"" + shadowOf(dialog).getTitle() + "\": \"" + shadowOf(dialog).getMessage()
                + "\", tapping " + dialog.getButton(button).getText());
        // The idle runs the click's queued work, so opened() sees the intent and the thanks
        // dialog.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
