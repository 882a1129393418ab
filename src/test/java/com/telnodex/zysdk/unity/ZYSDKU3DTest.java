/*
 * Tests the Unity bridge ZYSDKU3D under Robolectric by reading back the log lines that the stub
 * UnityPlayer, ZYGameServer and ZYAdGameShow write for each call, so every assertion checks what
 * the game would have received. Each test gets a fresh Activity set as
 * UnityPlayer.currentActivity, and the param and rating tests call Init first. Dialog flows are
 * driven through tap, which clicks a button on the newest AlertDialog and runs the main looper
 * before anything is checked. Parameters come from properties files read by the ZYParamOnline
 * stub.
 */
package com.telnodex.zysdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zy.gsdzz.GameConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ZYSDKU3DTest {
    /**
     * The UnityPlayer stub logs each message as object.method(message), so RATE_BLOCK is the line
     * for method RateBlock sent to this object with an empty message.
     */
    private static final String SCENE = GameConstants.Unity_GameObject;
    private static final String RATE_BLOCK = SCENE + ".RateBlock()";
    /**
     * A new folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder paramDir = new TemporaryFolder();
    private Activity activity;

    @Before
    public void startScene() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is static, so each test overwrites it with its own Activity.
        UnityPlayer.currentActivity = activity;
    }

    private static List<String> logs(String tag) {
        // Messages keep their logging order, so comparing whole lists also checks the order of
        // calls.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Returns the dialog that was clicked, not one the click may open, so callers can still check
     * its texts.
     */
    private static AlertDialog tap(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // AlertDialog delivers button clicks as Handler messages, so the listener runs only once
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * After a store page opens, the newest dialog is the thank-you one.
     */
    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void initSendsTheKeysParamsOrAnErrorAndLoadsGiftCodes() {
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", "tap");
        // No file exists for this key, so the stub's load throws and the error callback is sent
        // with an empty message.
        ZYSDKU3D.Init(SCENE, "no_such_key", "tap");
        // The params come from a TreeMap, so keys print sorted: rateLevel before showAd.
        assertEquals(List.of(SCENE + ".GetParamBack({rateLevel=3, showAd=1})", SCENE + ".GetParamError()"), logs("UnityPlayer"));
        // Gift codes load once for each Init, even when params failed.
        assertEquals(List.of("loadGameServer channel=tap", "loadGameServer channel=tap"), logs("ZYGameServer"));
    }

    @Test
    public void getParamOfReturnsWhatInitLoaded() {
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", "tap");
        assertEquals("3", ZYSDKU3D.GetParamOf("rateLevel"));
    }

    @Test
    public void onResumeRereadsTheParams() throws Exception {
        File file = paramDir.newFile("resume_key.properties");
        Files.writeString(file.toPath(), "showAd=0");
        System.setProperty("zyparam.dir", paramDir.getRoot().getPath());
        try {
            ZYSDKU3D.Init(SCENE, "resume_key", "tap");
            // writeString replaces the file's contents, so only showAd=1 remains for OnResume to
            // read.
            Files.writeString(file.toPath(), "showAd=1");
            ZYSDKU3D.OnResume();
            assertEquals("1", ZYSDKU3D.GetParamOf("showAd"));
        } finally {
            // Cleared so other tests read from the default stubs/zyparam folder.
            System.clearProperty("zyparam.dir");
        }
    }

    @Test
    public void canRateAfterInit() {
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", "tap");
        assertTrue(ZYSDKU3D.IsCanRate());
    }

    @Test
    public void rateWithTipOpensTheStoreOnYesOnly() {
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", "tap");
        ZYSDKU3D.RateWithTip(SCENE, "Rate us", "Enjoying it?", "Yes", "No", "com.android.vending", "Thanks!");
        // No has no listener, so tapping it opens nothing and sends no RateBlock.
        AlertDialog prompt = tap(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Rate us", shadowOf(prompt).getTitle().toString());
        assertEquals("Enjoying it?", shadowOf(prompt).getMessage().toString());
        assertEquals("No", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(logs("UnityPlayer").contains(RATE_BLOCK));

        ZYSDKU3D.RateWithTip(SCENE, "Rate us", "Enjoying it?", "Yes", "No", "com.android.vending", "Thanks!");
        assertEquals("Yes", tap(AlertDialog.BUTTON_POSITIVE).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The stub opens whatever URL was given to setJumpUrl; the market argument only sets the
        // package.
        assertEquals("market://details?id=com.zy.gsdzz", opened.getDataString());
        assertEquals("com.android.vending", opened.getPackage());
        assertEquals("Thanks!", latestDialogMessage());
        assertTrue(logs("UnityPlayer").contains(RATE_BLOCK));
    }

    @Test
    public void rateWithUrlOpensTheStoreAndReportsNothingWhenNoAppOpensIt() {
        ZYSDKU3D.Init(SCENE, "gsdzz_demo", "tap");
        ZYSDKU3D.RateWithUrl(SCENE, "Thanks!");
        assertEquals("market://details?id=com.zy.gsdzz", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Thanks!", latestDialogMessage());
        assertTrue(logs("UnityPlayer").contains(RATE_BLOCK));

        ShadowLog.reset();
        // From here, startActivity throws ActivityNotFoundException when no activity resolves the
        // intent; the stub catches it and returns before the callback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ZYSDKU3D.RateWithUrl(SCENE, "Thanks again!");
        // No new dialog appeared, so the newest is still the one from the first call.
        assertEquals("Thanks!", latestDialogMessage());
        assertFalse(logs("UnityPlayer").contains(RATE_BLOCK));
    }

    @Test
    public void adGamesGetTheContentRootPositionOneAndTheScale() {
        ZYSDKU3D.InitAdSdk();
        ZYSDKU3D.ShowAdTriangle(0.5f);
        ZYSDKU3D.HideAdTriangle();
        ZYSDKU3D.ShowBigPic();
        // The ad root is the content view, and ShowAdTriangle passes position 1 with the given
        // scale unchanged.
        assertEquals(List.of("showAdGame root=" + android.R.id.content, "showTriangle position=1 scale=0.5", "hideTriangle", "showDirect"),
                logs("ZYAdGameShow"));
    }
}
