/*
 * Checks MainActivity under Robolectric through its launcher intent: memory figures, battery
 * updates, the gift ad button, the four tiles, the optimize button and teardown. Each test sets up
 * system state before launch(), since the activity reads it as it starts: memory info, a sticky
 * battery broadcast, the network or a paused choreographer. It then advances the main looper with
 * idle(), so posted and delayed UI work runs before the asserts.
 */
package com.sysatec.fast_charging.fast_charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] RINGS = {R.id.a11, R.id.a22, R.id.a44, R.id.a55};
    /**
     * Same order as the screens array in eachTileSpinsThenOpensItsScreen, which pairs each tile
     * with the activity it opens.
     */
    private static final int[] TILES = {R.id.battery_saver, R.id.cooler, R.id.junk, R.id.rocket};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also asserts that the manifest names MainActivity as launcher, then runs the activity from
     * create through resume.
     */
    private ActivityController<MainActivity> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    /**
     * An animation counts as spinning once it is attached and not yet ended; a cleared animation
     * gives null and so false.
     */
    private static boolean spinning(MainActivity activity, int id) {
        Animation animation = activity.findViewById(id).getAnimation();
        return animation != null && !animation.hasEnded();
    }

    @Test
    public void startShowsMemoryFigures() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 2048L * 1048576L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        MainActivity activity = launch().get();

        // With 2048 MB available, the expected texts derive from activity.x: usedram shows 2048 -
        // x and appsused 30 less, each followed by " MB/ ".
        assertEquals((2048 - activity.x) + " MB/ ", text(activity, R.id.usedram));
        assertEquals((2048 - activity.x - 30) + " MB/ ", text(activity, R.id.appsused));
        String total = text(activity, R.id.totalram);
        // Total RAM is checked only for shape, a number and a unit, and appsfreed must repeat it
        // exactly.
        assertTrue(total, total.matches("[0-9.]+ (KB|MB|GB|TB)"));
        assertEquals(total, text(activity, R.id.appsfreed));
        int ram = Integer.parseInt(text(activity, R.id.ramperct).replace("%", ""));
        assertTrue(ram >= 40 && ram <= 99);
        int processes = Integer.parseInt(text(activity, R.id.processes));
        assertTrue(processes >= 5 && processes <= 14);
    }

    @Test
    public void batteryBroadcastsSetLevelAndSpinRingsOnlyWhilePlugged() {
        // Sent sticky before launch, so the activity's receiver gets level 57 and AC power when it
        // registers.
        app.sendStickyBroadcast(battery(57, BatteryManager.BATTERY_PLUGGED_AC));
        MainActivity activity = launch().get();
        idle(100);
        assertEquals("57%", text(activity, R.id.perct));
        for (int ring : RINGS) {
            assertTrue(spinning(activity, ring));
        }

        // A later plain broadcast with plugged 0 must update the text and stop all four rings.
        activity.sendBroadcast(battery(40, 0));
        idle(100);
        assertEquals("40%", text(activity, R.id.perct));
        for (int ring : RINGS) {
            assertFalse(spinning(activity, ring));
        }

        // With no extras at all, the level reads as 0%.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle(100);
        assertEquals("0%", text(activity, R.id.perct));
        assertFalse(spinning(activity, R.id.a11));
    }

    @Test
    public void giftBouncesOnlyWithConnectedNetworkAndTapLoadsNextAd() {
        // Frames follow the clock, one frame an idle, so the 1000 bounces do not all run at once.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = launch().get();
        View gift = activity.findViewById(R.id.gift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        // Polls at most ten 50 ms frames for the bounce to move the scale away from 1.
        for (int frame = 0; frame < 10 && gift.getScaleX() == 1f; frame++) {
            idle(50);
        }
        assertTrue(gift.getScaleX() != 1f);
        // Tapping must swap in a different InterstitialAd instance.
        InterstitialAd shown = activity.mInterstitialAd;
        gift.performClick();
        assertNotSame(shown, activity.mInterstitialAd);

        // A second activity is launched after clearing the network, and its gift must start
        // invisible.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(View.INVISIBLE, launch().get().findViewById(R.id.gift).getVisibility());
    }

    @Test
    public void eachTileSpinsThenOpensItsScreen() {
        MainActivity activity = launch().get();
        Class<?>[] screens = {BatterySaverMain.class, CPUCooler.class, JunkCleaner.class, Info.class};
        for (int i = 0; i < TILES.length; i++) {
            activity.findViewById(TILES[i]).performClick();
            // Five seconds cover the tile's spin, after which the screen opens and all tiles must
            // be enabled again.
            idle(5000);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            for (int tile : TILES) {
                assertTrue(activity.findViewById(tile).isEnabled());
            }
        }
    }

    @Test
    public void optimizeSpinsRingsUntilTheBatterySpinEnds() {
        MainActivity activity = launch().get();
        // The click starts all rings at once, with no looper time needed.
        activity.findViewById(R.id.optimize).performClick();
        for (int ring : RINGS) {
            assertTrue(spinning(activity, ring));
        }
        // Five seconds let the battery tile's spin end, which also stops the rings.
        idle(5000);
        for (int ring : RINGS) {
            assertFalse(spinning(activity, ring));
        }
        for (int tile : TILES) {
            assertTrue(activity.findViewById(tile).isEnabled());
        }
        // The battery tile's listener resets the icons and stays on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.check1);
    }

    @Test
    public void backFinishesAndDestroyUnregistersBatteryReceiver() {
        ActivityController<MainActivity> controller = launch();
        // Back must finish the activity, and destroy must leave no receiver for battery changes
        // registered with the application.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED));
        }
    }
}
