/*
 * Runs MainActivity once inside the JVM, then reads its state straight from public fields and
 * views and renders its window to a PNG. Nothing is asserted, so the run passes unless something
 * throws.
 */
package com.tortalin.simulatorforcr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: launches MainActivity under Robolectric as its host does (splash,
 * initialize(), main screen), prints what the main screen shows and writes the window to
 * target/screenshots/launch.png. Its name matches none of surefire's test patterns, so only
 * `mvn -q test -Dtest=AppLaunch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        // Every media source is reported as 600000 ms long with no prepare delay, so sound and
        // music setup finds media info under Robolectric's MediaPlayer shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what is already queued on the main looper, so work posted during setup has taken
        // effect before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // If no fragment is found under the SplashFragment tag, the screen counts as the main
        // screen.
        System.out.println("Screen: " + (activity.getFragmentManager().findFragmentByTag("SplashFragment") == null ? "main" : "splash")
                + ", disclaimer shown: " + (activity.getFragmentManager().findFragmentByTag("DisclaimerFragment") != null));
        System.out.println("Selected tab: " + activity.selectedTab + " (1 shop, 2 cards, 3 profile, 4 battle)");
        System.out.println("Level: " + text(activity, R.id.tv_top_bar_level) + ", experience: " + text(activity, R.id.tv_top_bar_exp)
                + ", gold: " + text(activity, R.id.tv_top_bar_gold) + ", gems: " + text(activity, R.id.tv_top_bar_gems));
        System.out.println("Trophies: " + text(activity, R.id.tv_profile_trophy_count) + ", chest page: " + activity.chestPage
                + ", cards found: " + activity.cardsFound + "/" + activity.totalCardTypes);

        // Sized to the decor view after layout; the NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File("target/screenshots/launch.png");
        // The path is relative to the working directory, so the folder is created there if it is
        // missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static String text(MainActivity activity, int id) {
        // Assumes each id is a TextView in the current layout; a missing view fails the run.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
