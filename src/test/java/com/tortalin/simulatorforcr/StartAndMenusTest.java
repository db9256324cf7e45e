/*
 * Tests the start screens and menus by driving MainActivity through RunningApp: each test seeds
 * the default shared preferences, starts the activity and clicks views by id. It then checks
 * fragments by tag, TextView text, the resource id an ImageView's drawable was loaded from, and
 * what was saved. Expected texts and images come from LocalizedStrings and ImageResources for the
 * activity's current language rather than from literals. Tests of what is kept call
 * RunningApp.restart, which leaves only preferences to carry state across.
 */
package com.tortalin.simulatorforcr;

import android.app.Fragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (disclaimer, main screen, top bar) and the menus: settings, language, about, more apps,
 * the rating request and the exit confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenusTest {

    /**
     * No open count is seeded, so this is a first launch. After accepting the disclaimer, the
     * profile tab is selected and the top bar shows the seeded level 3, exp 40 as "40/100", gold
     * 1234 and gems 56.
     */
    @Test
    public void firstLaunchShowsDisclaimerThenMainScreenWithSavedValues() {
        RunningApp.prefs().edit().putInt(MainActivity.levelPref, 3).putInt(MainActivity.expPref, 40)
                .putInt(MainActivity.goldCountPref, 1234).putInt(MainActivity.gemCountPref, 56).commit();
        ActivityController<MainActivity> controller = RunningApp.start();
        MainActivity activity = controller.get();

        // Drawn in its own container, above the content and the bars
        Fragment disclaimer = fragment(activity, "DisclaimerFragment");
        // The disclaimer's root view must sit directly in fl_fragment_disclaimer, so adding it to
        // another container fails here even if it still shows.
        assertEquals(R.id.fl_fragment_disclaimer, ((View) disclaimer.getView().getParent()).getId());
        assertTrue(disclaimer.getView().isShown());
        assertEquals(LocalizedStrings.appTitle(activity.language), text(activity, R.id.tv_disclaimer_title));
        assertEquals(LocalizedStrings.appDescription(activity.language), text(activity, R.id.tv_disclaimer_description));

        RunningApp.click(activity, R.id.iv_disclaimer_accept_button);
        assertNull(fragment(activity, "DisclaimerFragment"));
        assertNotNull(fragment(activity, "ProfileFragment"));
        assertEquals(R.drawable.bottom_bar_select_profile_icon, imageRes(activity, R.id.iv_bottom_bar_tab_3_icon));
        assertEquals("3", text(activity, R.id.tv_top_bar_level));
        assertEquals("40/100", text(activity, R.id.tv_top_bar_exp));
        assertEquals("1234", text(activity, R.id.tv_top_bar_gold));
        assertEquals("56", text(activity, R.id.tv_top_bar_gems));

        // Only the first launch shows it
        activity = RunningApp.restart(controller).get();
        assertNull(fragment(activity, "DisclaimerFragment"));
    }

    @Test
    public void topBarFollowsGoldSpentInTheShop() {
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 500).commit();
        MainActivity activity = RunningApp.returningPlayer().get();

        RunningApp.click(activity, R.id.iv_bottom_bar_tab_1_icon);
        // The price is read from the activity instead of being fixed here, so a price of 150 would
        // require the top bar to read 350 after the purchase.
        int price = activity.shopCardPrices[0];
        RunningApp.click(activity, R.id.fl_shop_button_1);

        assertEquals("" + (500 - price), text(activity, R.id.tv_top_bar_gold));
    }

    @Test
    public void settingsTurnSoundAndMusicOffAndOnAtOnceAndKeepThem() {
        ActivityController<MainActivity> controller = RunningApp.returningPlayer();
        MainActivity activity = controller.get();
        // A returning launch starts the music with sound and music both on.
        assertTrue(activity.musicPlayer.isPlaying());

        RunningApp.click(activity, R.id.iv_menu_settings_button);
        assertEquals(R.drawable.settings_sound_on_button, imageRes(activity, R.id.iv_settings_sound_button));
        assertEquals(R.drawable.settings_music_on_button, imageRes(activity, R.id.iv_settings_music_button));
        RunningApp.click(activity, R.id.iv_settings_sound_button);
        RunningApp.click(activity, R.id.iv_settings_music_button);
        assertFalse(activity.isPlaySound);
        // Turning music off releases the player to null rather than pausing it.
        assertNull(activity.musicPlayer);
        assertEquals(R.drawable.settings_sound_off_button, imageRes(activity, R.id.iv_settings_sound_button));
        assertEquals(R.drawable.settings_music_off_button, imageRes(activity, R.id.iv_settings_music_button));

        // Kept: the next start stays silent and the buttons show off
        activity = RunningApp.restart(controller).get();
        assertFalse(activity.isPlaySound);
        assertFalse(activity.isPlayMusic);
        // After the restart, no player is created at all while music is saved as off.
        assertNull(activity.musicPlayer);
        RunningApp.click(activity, R.id.iv_menu_settings_button);
        assertEquals(R.drawable.settings_sound_off_button, imageRes(activity, R.id.iv_settings_sound_button));
        assertEquals(R.drawable.settings_music_off_button, imageRes(activity, R.id.iv_settings_music_button));

        RunningApp.click(activity, R.id.iv_settings_sound_button);
        RunningApp.click(activity, R.id.iv_settings_music_button);
        assertTrue(activity.isPlaySound);
        assertTrue(activity.musicPlayer.isPlaying());
        // Both reads default to false, so a key that was never written fails these checks.
        assertTrue(RunningApp.prefs().getBoolean(MainActivity.isPlaySoundPref, false));
        assertTrue(RunningApp.prefs().getBoolean(MainActivity.isPlayMusicPref, false));
    }

    @Test
    public void aClickSoundThatHasEndedIsReleasedByTheNext() {
        MainActivity activity = RunningApp.returningPlayer().get();
        // Only players created after this call get 100 ms media, so the music player from start()
        // keeps its long length, and the click sound ends within the 200 ms wait.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));

        RunningApp.click(activity, R.id.iv_bottom_bar_tab_1_icon);
        MediaPlayer first = activity.soundPlayer;
        RunningApp.wait(200);
        assertFalse(first.isPlaying());
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_2_icon);
        // The next click must release the ended player, leaving it in END, and play the sound on
        // another player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(activity.soundPlayer.isPlaying());
    }

    @Test
    public void choosingRussianRedrawsOpenScreensAndIsSaved() {
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_menu_settings_button);
        RunningApp.click(activity, R.id.tv_settings_language);
        assertEquals(LocalizedStrings.languageLabel(activity.language), text(activity, R.id.tv_language_selection_title));

        // Choosing a language closes the selection and redraws what is already open: settings
        // text, bottom bar label and chest label, each compared with the Russian resource. It also
        // stores "Russian" under languagePref.
        RunningApp.click(activity, R.id.tv_language_selection_russian);
        assertNull(fragment(activity, "LanguageSelectionFragment"));
        assertEquals(LocalizedStrings.languageLabel("Russian"), text(activity, R.id.tv_settings_language));
        assertEquals(ImageResources.profileLabel("Russian"), imageRes(activity, R.id.iv_bottom_bar_tab_3_label));
        assertEquals(ImageResources.openLabelImage("Russian"), imageRes(activity, R.id.iv_chest_button_wooden_label_open));
        assertEquals("Russian", RunningApp.prefs().getString(MainActivity.languagePref, ""));
    }

    @Test
    public void languageChosenOnFirstLaunchRedrawsTheDisclaimer() {
        // Empty preferences leave the disclaimer up; the language selection opens over it, and
        // choosing German must rewrite the disclaimer texts in place.
        MainActivity activity = RunningApp.start().get();
        activity.showLanguageSelectionFragment();
        RunningApp.idle();

        RunningApp.click(activity, R.id.tv_language_selection_german);
        assertEquals(LocalizedStrings.appTitle("German"), text(activity, R.id.tv_disclaimer_title));
        assertEquals(LocalizedStrings.appDescription("German"), text(activity, R.id.tv_disclaimer_description));
    }

    @Test
    public void backKeyAsksBeforeExitNoStaysYesFinishes() {
        MainActivity activity = RunningApp.returningPlayer().get();

        // The first exit also shows more apps above the confirmation
        pressBack(activity);
        assertNotNull(fragment(activity, "ExitConfirmationFragment"));
        assertEquals(LocalizedStrings.moreApps(activity.language), text(activity, R.id.tv_more_apps_title));
        RunningApp.click(activity, R.id.iv_more_apps_close_button);
        assertNull(fragment(activity, "MoreAppsFragment"));

        RunningApp.click(activity, R.id.iv_exit_confirmation_no_button);
        assertNull(fragment(activity, "ExitConfirmationFragment"));
        // No closes only the confirmation; the activity keeps running.
        assertFalse(activity.isFinishing());

        pressBack(activity);
        // A second back press in the same run shows only the confirmation, without more apps.
        assertNull(fragment(activity, "MoreAppsFragment"));
        RunningApp.click(activity, R.id.iv_exit_confirmation_yes_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndFeedbackStartTheirIntents() {
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_menu_settings_button);

        RunningApp.click(activity, R.id.iv_settings_rate_button);
        // getNextStartedActivity removes each intent as it returns it, so the checks must follow
        // the click order.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.tortalin.simulatorforcr", rate.getDataString());

        RunningApp.click(activity, R.id.iv_settings_feedback_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps an ACTION_SENDTO mailto: intent in a chooser, and the test unwraps it
        // from EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        // The rating request's rate opens the store too and stops the request
        activity.showRatingRequestFragment();
        RunningApp.idle();
        RunningApp.click(activity, R.id.iv_rating_request_rate_button);
        assertEquals(rate.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(fragment(activity, "RatingRequestFragment"));
        // The read defaults to true, so only an explicit false passes.
        assertFalse(RunningApp.prefs().getBoolean(MainActivity.isRatingRequestDisplayAvailablePref, true));
    }

    @Test
    public void ratingRequestLaterKeepsItNeverStopsIt() {
        // The request comes at the 30th and 65th action of a returning player
        RunningApp.prefs().edit().putInt(MainActivity.totalActionCountPref, 29).commit();
        ActivityController<MainActivity> controller = RunningApp.returningPlayer();
        MainActivity activity = controller.get();

        // With 29 actions saved this call makes the 30th, which shows the request; Later must
        // leave availability true.
        activity.onActionPerformed();
        RunningApp.idle();
        RunningApp.click(activity, R.id.iv_rating_request_later_button);
        assertNull(fragment(activity, "RatingRequestFragment"));
        assertTrue(RunningApp.prefs().getBoolean(MainActivity.isRatingRequestDisplayAvailablePref, true));

        // Saving 64 and restarting makes the next action the 65th, the second point where the
        // request appears.
        RunningApp.prefs().edit().putInt(MainActivity.totalActionCountPref, 64).commit();
        controller = RunningApp.restart(controller);
        activity = controller.get();
        activity.onActionPerformed();
        RunningApp.idle();
        RunningApp.click(activity, R.id.iv_rating_request_never_button);
        assertNull(fragment(activity, "RatingRequestFragment"));
        // A fresh start reads availability back from preferences, so Never is checked on the
        // restarted activity.
        assertFalse(RunningApp.restart(controller).get().ratingRequestAvailable);
    }

    private static void pressBack(MainActivity activity) {
        // onKeyDown is called directly, not dispatched through the window, so only the activity's
        // own handler runs; the idle then runs what it posts.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RunningApp.idle();
    }

    private static Fragment fragment(MainActivity activity, String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageRes(MainActivity activity, int id) {
        // Images are compared by the resource id Robolectric recorded when it loaded the drawable,
        // not by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
