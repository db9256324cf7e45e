/*
 * Drives fights on MainActivity's battle tab under Robolectric and checks the result popup against
 * the saved preferences. Each test first calls battleTab, which saves a starting deck, a trophy
 * count, an arena and a level, builds the activity and taps the fourth bottom-bar tab. A fight is
 * a click on the battle button, and the OK button closes its result. The first test compares what
 * the popup shows with the before and after preference values for each outcome. The arena tests
 * use fightUntil to force a win or a loss, then check that CongratulationFragment appears only
 * after the result fragment has closed.
 */
package com.tortalin.simulatorforcr;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.tortalin.simulatorforcr.support.LocalizedStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A fight from the battle tab: the result popup, what it saves, and the arena popups it queues.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

    /**
     * Saved into the deck slots by index, paired with DECK_PREFS; battleTab loops over exactly
     * eight entries, so both arrays must keep length 8.
     */
    private static final String[] STARTING_CARDS = {"Knight", "Archers", "Bomber", "Giant", "Musketeer", "Mini P.E.K.K.A", "Fireball", "Arrows"};
    private static final String[] DECK_PREFS = {MainActivity.battleDeckCard1Pref, MainActivity.battleDeckCard2Pref,
            MainActivity.battleDeckCard3Pref, MainActivity.battleDeckCard4Pref, MainActivity.battleDeckCard5Pref,
            MainActivity.battleDeckCard6Pref, MainActivity.battleDeckCard7Pref, MainActivity.battleDeckCard8Pref};

    /**
     * Compared with Integer.signum of player crowns minus opponent crowns in fightUntil; a draw
     * gives 0 and matches neither constant.
     */
    private static final int WIN = 1;
    private static final int LOSS = -1;

    @Test
    public void fightShowsTheResultAndSavesWhatItShows() {
        // The loop reads every counter again from preferences before each fight, so whatever
        // trophies or arena earlier fights leave behind does not upset the checks.
        MainActivity activity = battleTab(1200, 4);
        SharedPreferences prefs = RunningApp.prefs();

        // Every outcome has its own rule, so fight until each has come up: a win with and without
        // three crowns, a draw and a loss
        boolean threeCrownWin = false, otherWin = false, draw = false, loss = false;
        // The 300-fight cap keeps the loop finite; if an outcome never comes up, the final
        // assertion fails instead of the test hanging.
        for (int fight = 0; fight < 300 && !(threeCrownWin && otherWin && draw && loss); fight++) {
            // Snapshot before the fight; every assertion below checks the saved value after the
            // fight against these numbers.
            int trophies = prefs.getInt(MainActivity.trophyCountPref, 0);
            int gold = prefs.getInt(MainActivity.goldCountPref, 0);
            int exp = prefs.getInt(MainActivity.expPref, 0);
            int battles = prefs.getInt(MainActivity.totalBattlesPref, 0);
            int wins = prefs.getInt(MainActivity.totalWinPref, 0);
            int threeCrowns = prefs.getInt(MainActivity.threeCrownWinsPref, 0);

            RunningApp.click(activity, R.id.fl_battle_button);

            assertEquals(LocalizedStrings.bestPlayerLabel(activity.language), text(activity, R.id.tv_battle_fight_result_player_name));
            assertEquals(activity.opponentName, text(activity, R.id.tv_battle_fight_result_opponent_name));
            int playerCrowns = Integer.parseInt(text(activity, R.id.tv_battle_fight_result_player_crowns));
            int opponentCrowns = Integer.parseInt(text(activity, R.id.tv_battle_fight_result_opponent_crowns));
            String result = text(activity, R.id.tv_battle_fight_result_result);
            String shownTrophies = text(activity, R.id.tv_battle_fight_result_trophies);
            // Rewards count as shown only when both the gold and the exp views are visible; a loss
            // or a draw must hide both.
            boolean rewardsShown = activity.findViewById(R.id.tv_battle_fight_result_gold).getVisibility() == View.VISIBLE
                    && activity.findViewById(R.id.tv_battle_fight_result_exp).getVisibility() == View.VISIBLE;
            String shownGold = text(activity, R.id.tv_battle_fight_result_gold);
            String shownExp = text(activity, R.id.tv_battle_fight_result_exp);

            // Closing the result must remove its fragment, so the next click on the battle button
            // starts a fresh fight from the battle tab.
            RunningApp.click(activity, R.id.iv_battle_fight_result_ok_button);
            assertNull(activity.getFragmentManager().findFragmentByTag("BattleFightResultFragment"));

            // Every outcome, win, loss or draw, adds one battle.
            assertEquals(battles + 1, prefs.getInt(MainActivity.totalBattlesPref, 0));
            int trophiesChange = prefs.getInt(MainActivity.trophyCountPref, 0) - trophies;
            if (playerCrowns > opponentCrowns) {
                assertEquals(LocalizedStrings.youWin(activity.language), result);
                assertEquals("+30", shownTrophies);
                assertEquals(30, trophiesChange);
                assertTrue(rewardsShown);
                // The expected gold is 5 times the arena read after the fight; in arena 4 that is
                // "+20".
                assertEquals("+" + 5 * prefs.getInt(MainActivity.arenaPref, 1), shownGold);
                // The saved gold gain must match the shown text, so the popup and the preferences
                // cannot disagree.
                assertEquals(shownGold, "+" + (prefs.getInt(MainActivity.goldCountPref, 0) - gold));
                assertEquals("+10", shownExp);
                assertEquals(exp + 10, prefs.getInt(MainActivity.expPref, 0));
                assertEquals(wins + 1, prefs.getInt(MainActivity.totalWinPref, 0));
                // The three-crown counter goes up only on a 3-crown win; a 3-1 or a 1-0 win leaves
                // it unchanged.
                assertEquals(threeCrowns + (playerCrowns == 3 ? 1 : 0), prefs.getInt(MainActivity.threeCrownWinsPref, 0));
                threeCrownWin |= playerCrowns == 3;
                otherWin |= playerCrowns < 3;
            } else {
                assertEquals(playerCrowns < opponentCrowns ? LocalizedStrings.youLose(activity.language) : LocalizedStrings.draw(activity.language), result);
                // A loss shows "-30" and a draw shows a bare "0", with no plus sign.
                assertEquals(playerCrowns < opponentCrowns ? "-30" : "0", shownTrophies);
                // parseInt turns "-30" into -30 and "0" into 0, so the saved trophy change must
                // equal the shown number.
                assertEquals(Integer.parseInt(shownTrophies), trophiesChange);
                assertFalse(rewardsShown);
                assertEquals(gold, prefs.getInt(MainActivity.goldCountPref, 0));
                assertEquals(exp, prefs.getInt(MainActivity.expPref, 0));
                assertEquals(wins, prefs.getInt(MainActivity.totalWinPref, 0));
                assertEquals(threeCrowns, prefs.getInt(MainActivity.threeCrownWinsPref, 0));
                loss |= playerCrowns < opponentCrowns;
                draw |= playerCrowns == opponentCrowns;
            }
        }
        assertTrue(threeCrownWin && otherWin && draw && loss);
    }

    @Test
    public void winIntoTheNextArenaShowsItsPopupAfterTheResultCloses() {
        // Starts at 390 trophies in arena 1; fightUntil puts the trophies back to 390 after every
        // non-win, so the awaited win is a single +30 from 390, which the test expects to reach
        // arena 2.
        MainActivity activity = battleTab(390, 1);

        fightUntil(activity, WIN, 390);
        assertEquals(2, activity.arena);
        // The arena has already changed, but its popup waits while the result fragment is still
        // open.
        assertNull(activity.getFragmentManager().findFragmentByTag("CongratulationFragment"));

        RunningApp.click(activity, R.id.iv_battle_fight_result_ok_button);
        assertEquals("Arena--02", congratulationMode(activity));
    }

    @Test
    public void lossBelowTheArenaShowsTheArenaDownPopupAfterTheResultCloses() {
        // Starts at 360 trophies in arena 2; a single -30 loss from there is expected to drop the
        // player to arena 1.
        MainActivity activity = battleTab(360, 2);

        fightUntil(activity, LOSS, 360);
        assertEquals(1, activity.arena);
        assertNull(activity.getFragmentManager().findFragmentByTag("CongratulationFragment"));

        RunningApp.click(activity, R.id.iv_battle_fight_result_ok_button);
        assertEquals("Arena-Down-01", congratulationMode(activity));
    }

    /** A returning player of level 9 (far from a level-up) with the starting deck, on the battle tab. */
    private static MainActivity battleTab(int trophies, int arena) {
        // Committed synchronously before the activity is built, so the activity starts from these
        // values.
        SharedPreferences.Editor editor = RunningApp.prefs().edit();
        for (int i = 0; i < 8; i++) {
            editor.putString(DECK_PREFS[i], STARTING_CARDS[i]);
        }
        editor.putInt(MainActivity.trophyCountPref, trophies).putInt(MainActivity.arenaPref, arena)
                .putInt(MainActivity.levelPref, 9).commit();

        MainActivity activity = RunningApp.returningPlayer().get();
        // The fourth bottom-bar tab is the battle tab whose button the tests click.
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);
        return activity;
    }

    /** Fights until the outcome comes up, closing other results and setting the trophies back. */
    private static void fightUntil(MainActivity activity, int outcome, int trophies) {
        // Leaves the matching result fragment open so the caller can close it and watch for the
        // queued popup; any other result is closed before the next fight.
        for (int fight = 0; fight < 200; fight++) {
            RunningApp.click(activity, R.id.fl_battle_button);
            assertNotNull(activity.getFragmentManager().findFragmentByTag("BattleFightResultFragment"));
            // For example, 3-1 gives signum 1 (WIN), 0-2 gives -1 (LOSS), and 1-1 gives 0, which
            // matches neither.
            if (Integer.signum(activity.playerCrowns - activity.opponentCrowns) == outcome) {
                return;
            }
            RunningApp.click(activity, R.id.iv_battle_fight_result_ok_button);
            // Writes the activity's field directly, so each fight starts from the same count and
            // no earlier win or loss can change the arena first.
            activity.trophies = trophies;
        }
        throw new AssertionError("the outcome never came up");
    }

    private static String congratulationMode(MainActivity activity) {
        Fragment popup = activity.getFragmentManager().findFragmentByTag("CongratulationFragment");
        assertNotNull(popup);
        // The popup's "Mode" argument names which congratulation it shows, for example
        // "Arena--02".
        return popup.getArguments().getString("Mode");
    }

    private static String text(MainActivity activity, int id) {
        // Reads the visible text of a TextView found on the activity's whole layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
