/*
 * Plays the device's side of an app start in one test. Battery state and memory are set before
 * setup(), so the launched activity finds them when it starts. The taps then run in order on that
 * one activity, and the screen text is printed only after the last tap.
 */
package com.sysatec.fast_charging.fast_charge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Does the phone's part in starting the app, with Robolectric as the host: posts the sticky
 * battery status (-Dlevel, -Dplugged), gives this machine's available memory, starts the launcher
 * activity, performs the taps (-Dtap, view ids comma-separated) and prints what the screen shows
 * and which screen each tap opened. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sticky, so the receiver the activity registers later still gets it; a missing -D
        // property falls back to 57 and 0, meaning not plugged.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", Integer.getInteger("level", 57))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", 0)));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemAvailable:")) {
                // Drops every non-digit, so a value of 3000000 kB becomes 3000000 * 1024 bytes.
                memory.availMem = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The entry activity comes from the manifest, so the run follows whichever class the app
        // declares as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // With no -Dtap the split gives one empty entry, which is skipped like any empty slot
        // between commas.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()))
                        .performClick();
                // Five seconds of looper time let delayed work from the click finish, so an intent
                // posted after a spin is seen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                Intent opened = shadowOf(activity).getNextStartedActivity();
                System.out.println("tap " + tap + ": opened "
                        + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
            }
        }
        print(activity.getWindow().getDecorView());
        System.out.println("gift: "
                + (activity.findViewById(R.id.gift).getVisibility() == View.VISIBLE ? "visible" : "hidden"));
    }

    /**
     * Depth-first walk that prints the id name and text of every TextView with an id, Buttons
     * included.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
