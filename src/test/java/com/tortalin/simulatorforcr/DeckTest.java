/*
 * Drives the battle tab of a returning player's app under Robolectric. It checks that a chosen
 * card lands in three places: the activity's battleDeck array, the slot's saved preference and the
 * slot image. It also checks that the on-screen elixir, strength and offense/defense numbers and
 * bar weights, and the Analyze popup, match what DeckAnalysis computes for the same deck. seedDeck
 * writes the eight slot preferences before RunningApp.returningPlayer() creates the activity, so
 * the deck is in place when it starts. chooseCard goes through the real selection fragment.
 * analysis() rebuilds the expected AssetLoader from the activity's own deck and card levels, which
 * assertBattleTabShows and expectedResult format the way the screen should.
 */
package com.tortalin.simulatorforcr;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.support.AssetLoader;
import com.tortalin.simulatorforcr.support.DeckAnalysis;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The battle deck: choosing the card of each slot, the numbers that follow the deck and the
 * deck analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class DeckTest {

    /**
     * One distinct card per slot, in slot order, so slot n reads index n - 1; the later swap check
     * that counts eight distinct names depends on no name repeating here.
     */
    private static final String[] STARTING_CARDS = {"Knight", "Archers", "Bomber", "Giant", "Musketeer",
            "Mini P.E.K.K.A", "Fireball", "Arrows"};

    /**
     * The tappable slot frames, in the same order as STARTING_CARDS; chooseCard indexes this with
     * slot - 1.
     */
    private static final int[] SLOTS = {R.id.fl_battle_card1, R.id.fl_battle_card2, R.id.fl_battle_card3,
            R.id.fl_battle_card4, R.id.fl_battle_card5, R.id.fl_battle_card6, R.id.fl_battle_card7, R.id.fl_battle_card8};

    /**
     * The image view inside each slot, parallel to SLOTS, used to check which card image a slot
     * shows.
     */
    private static final int[] SLOT_IMAGES = {R.id.iv_battle_card1, R.id.iv_battle_card2, R.id.iv_battle_card3,
            R.id.iv_battle_card4, R.id.iv_battle_card5, R.id.iv_battle_card6, R.id.iv_battle_card7, R.id.iv_battle_card8};

    /**
     * The preference keys that store each slot's card, parallel to SLOTS; an empty string in one
     * of them is an empty slot.
     */
    private static final String[] DECK_PREFS = {MainActivity.battleDeckCard1Pref, MainActivity.battleDeckCard2Pref,
            MainActivity.battleDeckCard3Pref, MainActivity.battleDeckCard4Pref, MainActivity.battleDeckCard5Pref,
            MainActivity.battleDeckCard6Pref, MainActivity.battleDeckCard7Pref, MainActivity.battleDeckCard8Pref};

    /**
     * Fills all eight slots through the selection screen, restarts, and then checks that choosing
     * a card already in the deck swaps the two slots instead of duplicating it.
     */
    @Test
    public void eachSlotTakesTheChosenCardWhichStaysAfterARestart() {
        // The controller, not just the activity, is kept so that RunningApp.restart can rebuild
        // the activity from saved state later.
        ActivityController<MainActivity> controller = RunningApp.returningPlayer();
        MainActivity activity = controller.get();
        // Tab 4 holds the battle deck slots used by every step below.
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);

        // Each choice is checked in four places: the selection fragment has closed, the in-memory
        // array, the stored preference and the slot's drawable.
        for (int slot = 1; slot <= 8; slot++) {
            chooseCard(activity, slot, STARTING_CARDS[slot - 1]);

            assertNull(activity.getFragmentManager().findFragmentByTag("CardSelectionFragment"));
            assertEquals(STARTING_CARDS[slot - 1], activity.battleDeck[slot - 1]);
            // The empty-string default makes a missing preference fail the comparison rather than
            // return null.
            assertEquals(STARTING_CARDS[slot - 1], RunningApp.prefs().getString(DECK_PREFS[slot - 1], ""));
            assertEquals(ImageResources.cardImage(STARTING_CARDS[slot - 1]), imageOf(activity, SLOT_IMAGES[slot - 1]));
        }

        // After the restart the activity is a new instance, so a deck that still matches here must
        // have been read back from the preferences written above.
        activity = RunningApp.restart(controller).get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);
        assertArrayEquals(STARTING_CARDS, activity.battleDeck);
        assertEquals(ImageResources.cardImage("Giant"), imageOf(activity, R.id.iv_battle_card4));

        // Giant (slot 4) chosen for slot 1: the two trade places
        chooseCard(activity, 1, "Giant");
        // Giant moved from slot 4 to slot 1 and Knight from slot 1 to slot 4; a plain overwrite
        // would leave Giant in both.
        assertEquals("Giant", activity.battleDeck[0]);
        assertEquals("Knight", activity.battleDeck[3]);
        // Eight distinct names in the set proves the swap created no duplicate.
        assertEquals(8, new HashSet<String>(Arrays.asList(activity.battleDeck)).size());
        // The displaced card is also saved under slot 4's key, so the swap survives a restart.
        assertEquals("Knight", RunningApp.prefs().getString(MainActivity.battleDeckCard4Pref, ""));
        assertEquals(ImageResources.cardImage("Giant"), imageOf(activity, R.id.iv_battle_card1));
        assertEquals(ImageResources.cardImage("Knight"), imageOf(activity, R.id.iv_battle_card4));
    }

    /**
     * Checks the battle tab's numbers for a seven-card deck, then again once the eighth slot is
     * filled.
     */
    @Test
    public void elixirCostAndBarsFollowTheDeck() {
        // Slot 8 is left empty, so analysis() sees only seven cards.
        seedDeck("Knight", "Archers", "Bomber", "Giant", "Musketeer", "Mini P.E.K.K.A", "Fireball", "");
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);

        // Kept only as text, to prove below that filling slot 8 changes what is shown.
        String elixirBefore = text(activity, R.id.tv_battle_action_bar_elixir_cost);
        assertBattleTabShows(activity, analysis(activity));

        chooseCard(activity, 8, "Arrows");
        // Adding Arrows must change the formatted average; the exact values are checked by the
        // next line.
        assertFalse(elixirBefore.equals(text(activity, R.id.tv_battle_action_bar_elixir_cost)));
        assertBattleTabShows(activity, analysis(activity));
    }

    /**
     * Analyzes two different decks, closing the result once with its close button and once with
     * the back key.
     */
    @Test
    public void analyzeShowsTheDeckAnalysisUntilDismissed() {
        seedDeck(STARTING_CARDS);
        // Gives the player a level 1 Valkyrie for the second deck; its level reaches analysis()
        // through gameData.getCardLevel.
        RunningApp.prefs().edit().putInt("Card Level Pref Valkyrie", 1).putInt("Card Count Pref Valkyrie", 1).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);

        List<String> first = analyze(activity);
        // The seven shown strings must equal the same numbers formatted from DeckAnalysis.
        assertEquals(expectedResult(activity, analysis(activity)), first);

        RunningApp.click(activity, R.id.iv_analyze_result_close_button);
        // The close button removes the result fragment by its tag.
        assertNull(activity.getFragmentManager().findFragmentByTag("AnalyzeResultFragment"));

        // Another deck, other numbers; the back key closes the result
        chooseCard(activity, 1, "Valkyrie");
        List<String> second = analyze(activity);
        assertEquals(expectedResult(activity, analysis(activity)), second);
        // The swap to Valkyrie must change at least one of the seven shown numbers.
        assertFalse(first.equals(second));

        // The back key goes straight to the activity's onKeyDown, and idle() then runs the
        // fragment removal that it posts.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RunningApp.idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("AnalyzeResultFragment"));
    }

    /**
     * With one empty slot, both the Analyze icon and the battle button show the set-up message and
     * open nothing.
     */
    @Test
    public void aDeckWithAnEmptySlotNeitherAnalyzesNorFights() {
        seedDeck("Knight", "Archers", "Bomber", "Giant", "Musketeer", "Mini P.E.K.K.A", "Fireball", "");
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_4_icon);
        // The expected message in the player's current language.
        String message = LocalizedStrings.setupDeckMessage(activity.language);

        RunningApp.click(activity, R.id.iv_battle_action_icon);
        // Exactly one toast so far, which is this refusal.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Waits as long as a real analysis takes, so a delayed processing or result screen would
        // have appeared by now.
        RunningApp.wait(2500);
        assertNull(activity.getFragmentManager().findFragmentByTag("ProcessingFragment"));
        assertNull(activity.getFragmentManager().findFragmentByTag("AnalyzeResultFragment"));

        RunningApp.click(activity, R.id.fl_battle_button);
        // The toast count rises to 2, so the battle button showed its own refusal.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag("BattleFightResultFragment"));
        // No battle was counted.
        assertEquals(0, activity.totalBattles);
    }

    /**
     * Expects exactly eight names, where "" leaves a slot empty; fewer than eight throws
     * ArrayIndexOutOfBoundsException. commit() writes synchronously, so the values are stored
     * before the activity is created.
     */
    private static void seedDeck(String... cards) {
        SharedPreferences.Editor editor = RunningApp.prefs().edit();
        for (int i = 0; i < 8; i++) {
            editor.putString(DECK_PREFS[i], cards[i]);
        }
        editor.commit();
    }

    // Taps the slot, then the card in the selection's grid
    private static void chooseCard(MainActivity activity, int slot, String name) {
        // Slots are numbered 1 to 8 here, hence the offset into SLOTS.
        RunningApp.click(activity, SLOTS[slot - 1]);
        Fragment selection = activity.getFragmentManager().findFragmentByTag("CardSelectionFragment");
        assertNotNull(selection);
        // The localized title confirms that the tap opened the selection screen itself.
        assertEquals(LocalizedStrings.cardSelection(activity.language), text(selection.getView(), R.id.tv_card_selection_title));

        GridView grid = (GridView) selection.getView().findViewById(R.id.gv_card_selection_grid);
        // getItem returns the card name at a position, so the loop stops at the position of the
        // wanted card.
        int position = 0;
        while (!grid.getAdapter().getItem(position).equals(name)) {
            position++;
        }
        // getChildAt counts only the grid's laid-out children, so the adapter position is shifted
        // by the first visible position to find the child view to click.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        // Lets the click handler run and the selection fragment close before the caller asserts.
        RunningApp.idle();
    }

    // The analysis of the deck's filled slots at the player's card levels
    private static AssetLoader analysis(MainActivity activity) {
        // Empty slots are skipped, so the seven-card test analyzes seven cards, not eight with a
        // blank one.
        ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
        for (String name : activity.battleDeck) {
            if (!name.equals("")) {
                // Each card is analyzed at the level the player owns it at, the same level the app
                // uses.
                cards.add(CardInfo.create(name, activity.gameData.getCardLevel(name)));
            }
        }
        return DeckAnalysis.analyze(cards);
    }

    private static void assertBattleTabShows(MainActivity activity, AssetLoader expected) {
        // Offense is truncated, not rounded, and defense is its complement: for example,
        // offensePercentage 62.7 gives "62%" for offense and "38%" for defense.
        float strength = (float) expected.overallStrength;
        int offense = (int) expected.offensePercentage;

        // The average is shown with two decimals after the localized label, for example "<label>:
        // 3.88".
        assertEquals(LocalizedStrings.avgElixirCost(activity.language) + ": " + String.format("%.2f", expected.averageElixirCost),
                text(activity, R.id.tv_battle_action_bar_elixir_cost));
        assertEquals(String.format("%.1f", strength), text(activity, R.id.tv_battle_overall_strength));
        assertEquals(offense + "%", text(activity, R.id.tv_battle_offense_percentage));
        assertEquals((100 - offense) + "%", text(activity, R.id.tv_battle_defense_percentage));

        // The strength bar splits its weight, for example strength 40.0 gives 0.6 to the left part
        // and 0.4 to the right; 1e-5 absorbs float rounding.
        assertEquals(1.0f - strength / 100.0f, weight(activity, R.id.ll_battle_overall_strength_bar_left), 1e-5f);
        assertEquals(strength / 100.0f, weight(activity, R.id.iv_battle_overall_strength_bar_right), 1e-5f);
        // For example, offense 62 gives ll_battle_offense_bar weight 0.38 and
        // ll_battle_defense_bar weight 0.62.
        assertEquals(1.0f - offense / 100.0f, weight(activity, R.id.ll_battle_offense_bar), 1e-5f);
        assertEquals(offense / 100.0f, weight(activity, R.id.ll_battle_defense_bar), 1e-5f);
    }

    // Taps Analyze, checks the processing bar, waits for the result and reads its numbers
    private static List<String> analyze(MainActivity activity) {
        // Robolectric runs the animation frames whenever the looper idles, so the bar is checked before that
        activity.findViewById(R.id.iv_battle_action_icon).performClick();
        // Committing the fragment transaction directly, without idling the looper, makes
        // ProcessingFragment findable before its animation can run to the end.
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("ProcessingFragment"));
        assertNull(activity.getFragmentManager().findFragmentByTag("AnalyzeResultFragment"));

        // 2500 ms is long enough for processing to end and the result screen to replace it.
        RunningApp.wait(2500);
        assertNull(activity.getFragmentManager().findFragmentByTag("ProcessingFragment"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AnalyzeResultFragment"));

        // The order here must match expectedResult, because the two lists are compared element by
        // element.
        return Arrays.asList(text(activity, R.id.tv_analyze_result_average_elixir_cost),
                text(activity, R.id.tv_analyze_result_average_level),
                text(activity, R.id.tv_analyze_result_overall_strength),
                text(activity, R.id.tv_analyze_result_offense_percentage),
                text(activity, R.id.tv_analyze_result_range_percentage),
                text(activity, R.id.tv_analyze_result_airattack_percentage),
                text(activity, R.id.tv_analyze_result_airdefense_percentage));
    }

    private static List<String> expectedResult(MainActivity activity, AssetLoader expected) {
        // Unlike the battle tab, the average line ends with a trailing space, and the average
        // level is cast to float before being shown with two decimals.
        return Arrays.asList(LocalizedStrings.elixirCostAverage(activity.language) + ": " + String.format("%.2f", expected.averageElixirCost) + " ",
                String.format("%.2f", (float) expected.averageLevel),
                String.format("%.1f", (float) expected.overallStrength),
                (int) expected.offensePercentage + "%",
                (int) expected.rangePercentage + "%",
                (int) expected.airAttackPercentage + "%",
                (int) expected.airDefensePercentage + "%");
    }

    /**
     * Reads text anywhere in the activity; the overload below reads it inside a fragment's view.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The cast requires the view to sit in a LinearLayout; any other parent throws
     * ClassCastException.
     */
    private static float weight(MainActivity activity, int id) {
        return ((LinearLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).weight;
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from, which is compared
     * with the ids ImageResources returns.
     */
    private static int imageOf(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
