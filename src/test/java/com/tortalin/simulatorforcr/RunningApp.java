/*
 * Launches MainActivity under Robolectric and drives its main looper for the tests. start() first
 * makes every sound source playable, then takes the activity through setup() and flushes the main
 * looper. returningPlayer() and restart() build on start(), and both carry state only through the
 * default shared preferences that prefs() returns. click() and idle() run main-thread work that is
 * already due, while wait() moves the clock forward so delayed tasks fire.
 */
package com.tortalin.simulatorforcr;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app for the tests the way its host does: MainActivity through its whole lifecycle,
 * splash and initialize() included, on the data saved in its preferences.
 */
public final class RunningApp {

    private RunningApp() {
    }

    /** A first launch: nothing saved yet. */
    public static ActivityController<MainActivity> start() {
        // Robolectric's MediaPlayer needs to be told the sound assets are playable; a long length
        // keeps the looping music from replaying while a test waits
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** A player who has opened the app before, so no first-launch screens are shown. */
    public static ActivityController<MainActivity> returningPlayer() {
        // commit() writes before returning, so the count is stored before start() reads it; an
        // open count of 1 is what makes the launch a returning one.
        prefs().edit().putInt(MainActivity.appOpenCountPref, 1).commit();
        return start();
    }

    /** Closes the activity and starts it again on what it saved. */
    public static ActivityController<MainActivity> restart(ActivityController<MainActivity> controller) {
        // The old activity is destroyed before the new one starts, so the new one can only get
        // values from what was saved.
        controller.pause().stop().destroy();
        return start();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static void click(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations and delayed work run for the given time. */
    public static void wait(int milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }
}
