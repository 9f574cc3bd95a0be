/*
 * Robolectric tests that drive MainActivity and Help through their lifecycles and check what a
 * user would see: torch toggling on the camera, dialogs, the share chooser and the prompt before
 * exit. The stub ad SDK and the app report through Android's log, so the tests read ShadowLog
 * lines under the tags "Ads" and "err". Most tests begin with start(), which fixes the camera
 * features before the activity is built. Dialog buttons are pressed through click(), which drains
 * the main looper before any assertion runs.
 */
package com.renvenor.flashlightalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ToggleButton;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlashlightAlertTest {

    /**
     * Both features are set before setup(), which runs create, start, postCreate and resume, so
     * the activity sees the chosen hardware from its first callback; for example, (true, false)
     * gives a camera with no flash.
     */
    private ActivityController<MainActivity> start(boolean camera, boolean flash) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the messages logged under the tag, in logging order; tests compare whole lists, so
     * any extra line under the same tag makes them fail.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Takes the most recently shown dialog and checks its title and message before handing it back
     * to be clicked.
     */
    private static AlertDialog alert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle());
        assertEquals(message, shadowOf(alert).getMessage());
        return alert;
    }

    private static void click(AlertDialog alert, int button) {
        alert.getButton(button).performClick();
        // Runs the work the click posted to the main looper, such as the dialog's dismissal, so
        // the caller's assertions see the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsScreenWithBannerAndInterstitial() {
        // Resolves the launcher entry from the manifest to prove that MainActivity is the activity
        // it starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renvenor.flashlightalert");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = start(true, true).get();

        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.share).isShown());
        assertTrue(activity.findViewById(R.id.Help).isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both stub ad loads finish in tasks posted to the main looper, so these lines can only
        // appear once those tasks have run during setup().
        assertTrue(log("Ads").contains("Banner loaded"));
        assertTrue(log("Ads").contains("Interstitial shown: ca-app-pub-0000000000000000/0000000000"));
    }

    @Test
    public void toggleTurnsTorchOnAndOffAndReopensCameraAfterStop() {
        ActivityController<MainActivity> controller = start(true, true);
        ToggleButton toggle = controller.get().findViewById(R.id.togglebutton);

        toggle.performClick();
        // The test has no other handle on the device the activity opened, so it reads the
        // activity's field named camera by reflection.
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        toggle.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());

        // Stopping must release the camera. After restart and resume the toggle is off again,
        // since it was clicked on and then off above, so the next click has to open a new camera,
        // which is read afresh from the field.
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        controller.restart().resume();
        toggle.performClick();
        Camera reopened = ReflectionHelpers.getField(controller.get(), "camera");
        assertTrue(shadowOf(reopened).isPreviewing());
    }

    @Test
    public void toggleWithoutFlashUnchecksAndAlerts() {
        ToggleButton toggle = start(true, false).get().findViewById(R.id.togglebutton);

        toggle.performClick();

        // Without a flash the click is undone, and the err log must hold exactly the alert's
        // message and nothing else.
        assertFalse(toggle.isChecked());
        click(alert("No Camera Flash", "The device's camera doesn't support flash."), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("The device's camera doesn't support flash."), log("err"));
    }

    /** A device without a back-facing camera, where Camera.open() returns null. */
    @Implements(Camera.class)
    public static class ShadowNoBackCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowNoBackCamera.class)
    public void startWithoutCameraAlertsAndToggleStaysOff() {
        // Both features are off and open() gives null. After OK the activity must stay open, and
        // the toggle must refuse to turn on.
        MainActivity activity = start(false, false).get();

        click(alert("No Camera", "The device's doesn't support camera."), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("The device's doesn't support camera."), log("err"));
        assertFalse(activity.isFinishing());

        ToggleButton toggle = activity.findViewById(R.id.togglebutton);
        toggle.performClick();
        assertFalse(toggle.isChecked());
    }

    @Test
    public void shareStartsChooserWithText() {
        MainActivity activity = start(true, true).get();

        activity.findViewById(R.id.share).performClick();

        // The share button starts a chooser that carries the ACTION_SEND intent in EXTRA_INTENT,
        // so the checks on the text read that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Share Titel", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please click here : www.google.com", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpShowsInstructionAndOkCloses() {
        start(true, true).get().findViewById(R.id.Help).performClick();

        AlertDialog alert = alert("Help", "Turn on/off Flash Light by click on toggle button");
        click(alert, AlertDialog.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
    }

    @Test
    public void backAsksBeforeExitNoStaysYesExits() {
        MainActivity activity = start(true, true).get();

        // The first round answers No: the prompt closes and the activity keeps running.
        activity.onBackPressed();
        AlertDialog alert = alert("Exit", "Do you want to exit ?");
        click(alert, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Yes is expected to call System.exit(0). The temporary security manager turns that call
        // into a SecurityException that carries the status, so the test JVM survives and the
        // status can be checked.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission, so that only exiting is blocked and the previous manager
            // can still be restored.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
            fail("Yes did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later tests run
            // without the exit guard.
            System.setSecurityManager(previous);
        }
        // finish() was still called, even though the exit call threw.
        assertTrue(activity.isFinishing());
    }

    private static void assertBannerFollowsLifecycle(ActivityController<?> controller) {
        // Clearing first leaves only the lines these transitions produce. stop() adds none, so
        // five calls give four expected entries.
        ShadowLog.clear();
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("Banner paused", "Banner resumed", "Banner paused", "Banner destroyed"),
                log("Ads"));
    }

    @Test
    public void mainBannerFollowsActivityLifecycle() {
        assertBannerFollowsLifecycle(start(true, true));
    }

    @Test
    public void helpScreenOpensWithBannerAndInterstitialThatFollowItsLifecycle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Throws NameNotFoundException if Help is not declared in the manifest, which is what this
        // line checks.
        app.getPackageManager().getActivityInfo(new ComponentName(app, Help.class), 0);

        ActivityController<Help> controller = Robolectric.buildActivity(Help.class).setup();

        assertTrue(controller.get().getSupportActionBar().isShowing());
        assertTrue(controller.get().findViewById(R.id.ad_view).isShown());
        assertTrue(log("Ads").contains("Banner loaded"));
        assertTrue(log("Ads").contains("Interstitial shown: ca-app-pub-0000000000000000/0000000000"));
        assertBannerFollowsLifecycle(controller);
    }
}
