/*
 * Covers the profile screen for a returning player that profile() seeds with the starting deck and
 * the given player and clan names. Names and numbers on these screens are bitmaps, so shows()
 * compares a view's pixels with a TextBitmapView built with the same arguments, and any change to
 * size, colour, scale or alignment on screen must be repeated here. Further tests cover editing
 * names through NameInputFragment and keeping them after a restart, the top players list, gem
 * payouts for videos and shares, and screens rebuilding their views after another fragment covers
 * them on the back stack. The share test relies on RunningApp.wait() moving the app's clock.
 */
package com.tortalin.simulatorforcr;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.tortalin.simulatorforcr.customviews.TextBitmapView;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen's extras: the player profile popup and its name editor, the top players, the
 * video reward and the share reward. Names and numbers there are drawn into bitmaps, so the graphics
 * are real and a view is compared with the text drawn the same way. The app's package is
 * instrumented so that its System.currentTimeMillis() follows RunningApp.wait().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.tortalin.simulatorforcr")
public class ProfileTest {

    /**
     * The deck seeded by profile(), slot by slot; DECK_PREFS holds the matching preference keys.
     */
    private static final String[] STARTING_CARDS = {"Knight", "Archers", "Bomber", "Giant", "Musketeer", "Mini P.E.K.K.A", "Fireball", "Arrows"};
    private static final String[] DECK_PREFS = {MainActivity.battleDeckCard1Pref, MainActivity.battleDeckCard2Pref,
            MainActivity.battleDeckCard3Pref, MainActivity.battleDeckCard4Pref, MainActivity.battleDeckCard5Pref,
            MainActivity.battleDeckCard6Pref, MainActivity.battleDeckCard7Pref, MainActivity.battleDeckCard8Pref};
    /**
     * The popup's deck images, parallel to STARTING_CARDS.
     */
    private static final int[] DECK_VIEWS = {R.id.iv_player_profile_deck_card1, R.id.iv_player_profile_deck_card2,
            R.id.iv_player_profile_deck_card3, R.id.iv_player_profile_deck_card4, R.id.iv_player_profile_deck_card5,
            R.id.iv_player_profile_deck_card6, R.id.iv_player_profile_deck_card7, R.id.iv_player_profile_deck_card8};

    @Test
    public void profilePopupShowsThePlayersValues() {
        // Stored before the activity starts; 1234, 17, 12 and level 6 reappear below as drawn text
        // and as the level icon.
        RunningApp.prefs().edit().putInt(MainActivity.trophyCountPref, 1234).putInt(MainActivity.totalWinPref, 17)
                .putInt(MainActivity.cardsFoundPref, 12).putInt(MainActivity.levelPref, 6).commit();
        MainActivity activity = profile("Alice", "Foxes").get();

        // Tapping the top user bar opens the player profile popup.
        RunningApp.click(activity, R.id.ll_profile_top_user_bar);
        View popup = activity.getFragmentManager().findFragmentByTag("PlayerProfileFragment").getView();

        // Each expected bitmap repeats the exact arguments the screen draws with; sameAs fails on
        // any pixel difference.
        assertTrue(shows(popup, R.id.iv_player_profile_general_player_name, new TextBitmapView(activity, 539, 95, "Alice", Color.WHITE, 0.8F, "Left", 0.02F, true)));
        assertTrue(shows(popup, R.id.iv_player_profile_general_clan_name, new TextBitmapView(activity, 537, 68, "Foxes", -52, 0.75F, "Left", 0.02F, true)));
        assertTrue(shows(popup, R.id.iv_player_profile_general_trophy, new TextBitmapView(activity, 168, 48, "1234", -154, 0.925F, "Center", 0.0F, true)));
        assertTrue(shows(popup, R.id.iv_player_profile_statistics_win_value, new TextBitmapView(activity, 402, 46, "17", Color.WHITE, 0.875F, "Left", 0.02F, false)));
        // Twelve found cards are shown against the 83-card total.
        assertTrue(shows(popup, R.id.iv_player_profile_statistics_cards_found_value, new TextBitmapView(activity, 402, 46, "12/83", Color.WHITE, 0.875F, "Left", 0.02F, false)));
        for (int i = 0; i < 8; i++) {
            assertEquals(ImageResources.cardImage(STARTING_CARDS[i]), resource(popup, DECK_VIEWS[i]));
        }
        assertEquals(ImageResources.getPlayerLevelImage(6), resource(popup, R.id.iv_player_profile_level_icon));
    }

    /**
     * Checks the name editor's cancel, its refusal of an empty name and a saved edit, then that
     * the new names survive a restart.
     */
    @Test
    public void editedNamesShowOnBothScreensAndAreKept() {
        // Starts without a clan name.
        ActivityController<MainActivity> controller = profile("Alice", "");
        MainActivity activity = controller.get();
        RunningApp.click(activity, R.id.ll_profile_top_user_bar);

        // Cancel keeps the names; an empty player name is refused
        RunningApp.click(activity, R.id.iv_player_profile_general_edit_button);
        // The editor opens filled with the current name.
        assertEquals("Alice", text(activity, R.id.et_name_input_player_name));
        ((EditText) activity.findViewById(R.id.et_name_input_player_name)).setText("Zed");
        // Cancel closes the editor and drops the typed "Zed".
        RunningApp.click(activity, R.id.iv_name_input_cancel_button);
        assertNull(activity.getFragmentManager().findFragmentByTag("NameInputFragment"));
        assertEquals("Alice", activity.userName);

        RunningApp.click(activity, R.id.iv_player_profile_general_edit_button);
        ((EditText) activity.findViewById(R.id.et_name_input_player_name)).setText("");
        RunningApp.click(activity, R.id.iv_name_input_ok_button);
        // An empty player name shows an error toast, keeps the editor open and leaves the stored
        // name unchanged.
        assertEquals(LocalizedStrings.emptyNameError(activity.language), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getFragmentManager().findFragmentByTag("NameInputFragment"));
        assertEquals("Alice", RunningApp.prefs().getString(MainActivity.userNamePref, ""));

        ((EditText) activity.findViewById(R.id.et_name_input_player_name)).setText("Bob");
        ((EditText) activity.findViewById(R.id.et_name_input_clan_name)).setText("Owls");
        // With both fields filled, OK closes the editor.
        RunningApp.click(activity, R.id.iv_name_input_ok_button);
        assertNull(activity.getFragmentManager().findFragmentByTag("NameInputFragment"));

        View popup = activity.getFragmentManager().findFragmentByTag("PlayerProfileFragment").getView();
        // The popup, still open, is redrawn with the new names.
        assertTrue(shows(popup, R.id.iv_player_profile_general_player_name, new TextBitmapView(activity, 539, 95, "Bob", Color.WHITE, 0.8F, "Left", 0.02F, true)));
        assertTrue(shows(popup, R.id.iv_player_profile_general_clan_name, new TextBitmapView(activity, 537, 68, "Owls", -52, 0.75F, "Left", 0.02F, true)));
        // Once a clan name is set, its row is visible.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_player_profile_general_clan).getVisibility());
        assertProfileNames(activity, "Bob", "Owls");

        // The new activity can only show Bob and Owls if they were saved to preferences.
        activity = RunningApp.restart(controller).get();
        assertProfileNames(activity, "Bob", "Owls");
    }

    @Test
    public void topPlayersListShowsThreeNamesAboveThePlayersRank() {
        // Opens the top players list from the trophy button.
        MainActivity activity = profile("", "").get();

        RunningApp.click(activity, R.id.iv_menu_trophy_button);

        // Name and trophies are compared as one concatenated string per row, against values the
        // activity itself holds.
        assertEquals(activity.topName1 + activity.topTrophies1, text(activity, R.id.tv_top_royale_name1) + text(activity, R.id.tv_top_royale_trophies1));
        assertEquals(activity.topName2 + activity.topTrophies2, text(activity, R.id.tv_top_royale_name2) + text(activity, R.id.tv_top_royale_trophies2));
        assertEquals(activity.topName3 + activity.topTrophies3, text(activity, R.id.tv_top_royale_name3) + text(activity, R.id.tv_top_royale_trophies3));
        // The rank is turned into text by string concatenation.
        assertEquals("" + activity.playerRank, text(activity, R.id.tv_top_royale_player_rank));
        assertEquals(LocalizedStrings.bestPlayerLabel(activity.language), text(activity, R.id.tv_top_royale_player_name));
        // A rank above 3 keeps the player out of the three listed names.
        assertTrue(activity.playerRank > 3);

        RunningApp.click(activity, R.id.iv_top_royale_close_button);
        assertNull(activity.getFragmentManager().findFragmentByTag("TopRoyaleFragment"));
    }

    @Test
    public void videoRewardPaysTenGemsPerVideoAndNothingWithoutOne() throws Exception {
        // The TV button opens the video reward screen.
        MainActivity activity = profile("", "").get();
        RunningApp.click(activity, R.id.iv_menu_tv_button);

        RunningApp.click(activity, R.id.iv_video_reward_watch_button);
        // Gems start at 0, so each watched video must add exactly 10.
        assertEquals(10, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));
        RunningApp.click(activity, R.id.iv_video_reward_watch_button);
        assertEquals(20, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));

        // Through the app's own calls some ad always stays ready, so use every one up by hand
        UnityAds.show(activity, "");
        Chartboost.c("Default");
        ((com.facebook.ads.InterstitialAd) field(activity, "facebookInterstitial")).d();
        ((com.google.android.gms.ads.InterstitialAd) field(activity, "adMobInterstitial")).b();
        // With no ad ready, the next watch tap must pay nothing.
        assertFalse(activity.isAdAvailable());

        RunningApp.click(activity, R.id.iv_video_reward_watch_button);
        assertEquals(20, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));
        // Instead of paying, the screen shows the no-video message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_video_reward_message).getVisibility());
        assertEquals(activity.getString(R.string.video_reward_no_video), text(activity, R.id.tv_video_reward_message));
    }

    @Test
    public void shareReturningAfterSevenSecondsPaysOnce() {
        // Rewards a share only when the app is returned to after more than seven seconds, and only
        // once.
        MainActivity activity = profile("", "").get();

        // A return within seven seconds pays nothing
        ShadowActivity.IntentForResult started = share(activity);
        // Only one second passes before returning.
        RunningApp.wait(1000);
        // Delivers a result as if the share activity had come back.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(0, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));

        started = share(activity);
        // Eight seconds is past the threshold, so this return pays 200 gems.
        RunningApp.wait(8000);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(200, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));

        // After the reward a share no longer asks for a return
        started = share(activity);
        // -1 is what Robolectric records for an activity started without a request code, so no
        // result is asked for.
        assertEquals(-1, started.requestCode);
        RunningApp.wait(8000);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The total stays at 200 after the reward.
        assertEquals(200, RunningApp.prefs().getInt(MainActivity.gemCountPref, 0));
    }

    @Test
    public void screensRebuildTheirViewsWhenTheyComeBackFromTheBackStack() {
        // Each click opens the next screen to test: the profile, its popup, the share request, the
        // shop, the battle tab and finally the analyze result.
        MainActivity activity = profile("", "").get();
        returnFromBackStack(activity, "ProfileFragment");
        RunningApp.click(activity, R.id.ll_profile_top_user_bar);
        returnFromBackStack(activity, "PlayerProfileFragment");
        RunningApp.click(activity, R.id.iv_player_profile_close_button);
        RunningApp.click(activity, R.id.iv_menu_share_button);
        returnFromBackStack(activity, "ShareRequestSimpleFragment");

        RunningApp.click(activity, R.id.iv_bottom_bar_tab_1_icon);
        returnFromBackStack(activity, "ShopFragment");
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);
        returnFromBackStack(activity, "BattleFragment");
        // The seeded deck is full, so Analyze proceeds, and the wait lets its result screen
        // appear.
        activity.findViewById(R.id.iv_battle_action_icon).performClick();
        RunningApp.wait(2500);
        returnFromBackStack(activity, "AnalyzeResultFragment");
    }

    /** Covers the screen with another on the back stack, then goes back to it. */
    private static void returnFromBackStack(MainActivity activity, String tag) {
        // Settles pending work so that the tagged fragment and its view exist before lookup.
        RunningApp.idle();
        FragmentManager manager = activity.getFragmentManager();
        Fragment screen = manager.findFragmentByTag(tag);
        // Replaces whatever holds the screen's container, found through its view's parent id, with
        // a blank fragment on the back stack, which destroys the screen's view.
        manager.beginTransaction().replace(((View) screen.getView().getParent()).getId(), new Fragment())
                .addToBackStack(null).commit();
        RunningApp.idle();
        // A null view confirms that the screen really lost its view.
        assertNull(screen.getView());

        // Popping restores the screen; isShown needs its view attached and visible up the
        // hierarchy, so it must have been rebuilt.
        manager.popBackStack();
        RunningApp.idle();
        assertTrue(tag, screen.getView().isShown());
    }

    /** A returning player with the starting deck and these names, on the profile screen. */
    private static ActivityController<MainActivity> profile(String name, String clan) {
        // Written before returningPlayer() creates the activity, so the deck and both names are in
        // place at start.
        android.content.SharedPreferences.Editor editor = RunningApp.prefs().edit();
        for (int i = 0; i < 8; i++) {
            editor.putString(DECK_PREFS[i], STARTING_CARDS[i]);
        }
        editor.putString(MainActivity.userNamePref, name).putString(MainActivity.clanNamePref, clan).commit();
        return RunningApp.returningPlayer();
    }

    /** Shares from the profile menu; returns the started share intent with its request code. */
    private static ShadowActivity.IntentForResult share(MainActivity activity) {
        // The menu share button opens the share request, whose share button starts the send
        // intent.
        RunningApp.click(activity, R.id.iv_menu_share_button);
        RunningApp.click(activity, R.id.fl_share_request_simple_share_button);
        // Takes the next recorded start from Robolectric, with its request code, so each call sees
        // only its own share.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, started.intent.getAction());
        return started;
    }

    private static void assertProfileNames(MainActivity activity, String name, String clan) {
        View profile = activity.getFragmentManager().findFragmentByTag("ProfileFragment").getView();
        // The profile screen draws the names at other sizes, colours and scales than the popup
        // does.
        assertTrue(shows(profile, R.id.iv_profile_user_name, new TextBitmapView(activity, 512, 52, name, Color.WHITE, 0.95f, "Left", 0.02f, true)));
        assertTrue(shows(profile, R.id.iv_profile_clan_name, new TextBitmapView(activity, 512, 37, clan, Color.rgb(255, 255, 204), 0.85f, "Left", 0.02f, true)));
    }

    /** Whether the image view shows what the text view draws. */
    private static boolean shows(View root, int id, TextBitmapView expected) {
        // The cast assumes the image view holds a BitmapDrawable, as these text views set.
        Bitmap shown = ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
        // sameAs compares size, configuration and every pixel.
        return shown.sameAs(expected.getUniversalBitmap());
    }

    private static int resource(View root, int id) {
        // The resource id the drawable was loaded from, compared with ImageResources ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private field of MainActivity by name; a renamed field throws NoSuchFieldException.
     */
    private static Object field(MainActivity activity, String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }
}
