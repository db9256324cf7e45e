/*
 * Drives the chest buttons on the profile tab under Robolectric. A button shows an info popup, its
 * open button pays for and opens the chest, and each tap on the obtained screen hands out one
 * reward. CHESTS records the profile page of each button, and the first test pages right with the
 * arrow until a.chestPage reaches it. handOut checks each reward shown against
 * a.openedChest.rewards in order, and saved card counts are compared under the keys "Card Count
 * Pref <name>". The last tests call addExp, addArena and addChallenger directly and check the
 * CongratulationFragment that each one brings up.
 */
package com.tortalin.simulatorforcr;

import android.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.chest.ClanChest;
import com.tortalin.simulatorforcr.chest.CrownChest;
import com.tortalin.simulatorforcr.chest.DraftChest;
import com.tortalin.simulatorforcr.chest.EpicChest;
import com.tortalin.simulatorforcr.model.ArenaChest;
import com.tortalin.simulatorforcr.model.ChallengesChest;
import com.tortalin.simulatorforcr.model.FortuneChest;
import com.tortalin.simulatorforcr.model.GiantChest;
import com.tortalin.simulatorforcr.model.GoldenChest;
import com.tortalin.simulatorforcr.model.KingsChest;
import com.tortalin.simulatorforcr.model.LegendaryChest;
import com.tortalin.simulatorforcr.model.LegendaryKingsChest;
import com.tortalin.simulatorforcr.model.LightningChest;
import com.tortalin.simulatorforcr.model.MagicalChest;
import com.tortalin.simulatorforcr.model.SilverChest;
import com.tortalin.simulatorforcr.model.SuperMagicalChest;
import com.tortalin.simulatorforcr.model.TournamentChest;
import com.tortalin.simulatorforcr.model.WoodenChest;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chests of the profile tab: the info popups, opening a chest, handing out its rewards, and
 * the level, arena and league popups.
 */
@RunWith(RobolectricTestRunner.class)
public class ChestsTest {

    // Button, profile page, chest class, name, image, shows the arena
    private static final Object[][] CHESTS = {
            {R.id.fl_chest_button_wooden, 1, WoodenChest.class, (Function<String, String>) LocalizedStrings::woodenChest, R.drawable.chest_button_wooden, true},
            {R.id.fl_chest_button_silver, 1, SilverChest.class, (Function<String, String>) LocalizedStrings::silverChest, R.drawable.chest_button_silver, true},
            {R.id.fl_chest_button_golden, 1, GoldenChest.class, (Function<String, String>) LocalizedStrings::goldenChest, R.drawable.chest_button_golden, true},
            {R.id.fl_chest_button_giant, 1, GiantChest.class, (Function<String, String>) LocalizedStrings::giantChest, R.drawable.chest_button_giant, true},
            {R.id.fl_chest_button_magical, 1, MagicalChest.class, (Function<String, String>) LocalizedStrings::magicalChest, R.drawable.chest_button_magical, true},
            {R.id.fl_chest_button_epic, 1, EpicChest.class, (Function<String, String>) LocalizedStrings::epicChest, R.drawable.chest_button_epic, true},
            {R.id.fl_chest_button_legendary, 2, LegendaryChest.class, (Function<String, String>) LocalizedStrings::legendaryChest, R.drawable.chest_button_legendary, true},
            {R.id.fl_chest_button_supermagical, 2, SuperMagicalChest.class, (Function<String, String>) LocalizedStrings::superMagicalChest, R.drawable.chest_button_supermagical, true},
            {R.id.fl_chest_button_lightning, 2, LightningChest.class, (Function<String, String>) LocalizedStrings::lightningChest, R.drawable.chest_button_lightning, true},
            {R.id.fl_chest_button_fortune, 2, FortuneChest.class, (Function<String, String>) LocalizedStrings::fortuneChest, R.drawable.chest_button_fortune, true},
            {R.id.fl_chest_button_kings, 2, KingsChest.class, (Function<String, String>) LocalizedStrings::kingsChest, R.drawable.chest_button_kings, true},
            {R.id.fl_chest_button_legendarykings, 2, LegendaryKingsChest.class, (Function<String, String>) LocalizedStrings::legendaryKingsChest, R.drawable.chest_button_legendarykings, true},
            {R.id.fl_chest_button_crown, 3, CrownChest.class, (Function<String, String>) LocalizedStrings::crownChest, R.drawable.chest_button_crown, true},
            {R.id.fl_chest_button_clan, 3, ClanChest.class, (Function<String, String>) LocalizedStrings::clanChest, R.drawable.chest_button_clan, false},
            {R.id.fl_chest_button_draft, 3, DraftChest.class, (Function<String, String>) LocalizedStrings::draftChest, R.drawable.chest_button_draft, false},
            {R.id.fl_chest_button_arena, 3, ArenaChest.class, (Function<String, String>) LocalizedStrings::arenaChest, R.drawable.chest_button_tourney, false},
            {R.id.fl_chest_button_challenges, 3, ChallengesChest.class, (Function<String, String>) LocalizedStrings::challengesChest, R.drawable.chest_button_challenge, false},
            {R.id.fl_chest_button_tournament, 3, TournamentChest.class, (Function<String, String>) LocalizedStrings::tournamentChest, R.drawable.chest_button_tournament, false},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachChestButtonShowsItsOwnChestAndCloses() {
        // Seeded so that chests which show an arena must name arena 10 in their info popup.
        RunningApp.prefs().edit().putInt(MainActivity.arenaPref, 10).putInt(MainActivity.challengerPref, 5).commit();
        MainActivity a = RunningApp.returningPlayer().get();

        // The rows are in ascending page order, because the loop only ever moves right.
        for (Object[] row : CHESTS) {
            while (a.chestPage < (int) row[1]) {
                RunningApp.click(a, R.id.iv_profile_arrow_right);
            }
            RunningApp.click(a, (int) row[0]);

            // shownChest is the chest the open info popup describes; its fields give the expected
            // gold range, card amounts and reward count.
            Chest chest = a.shownChest;
            String language = a.language;
            assertEquals(row[2], chest.getClass());
            assertEquals(((Function<String, String>) row[3]).apply(language), text(a, R.id.tv_chest_info_general_name));
            assertEquals((int) row[4], imageOf(a, R.id.iv_chest_info_general_chest));
            // The last column is false for the clan, draft, arena, challenges and tournament
            // chests, which must hide the arena line.
            assertEquals((boolean) row[5], a.findViewById(R.id.tv_chest_info_general_arena).getVisibility() == View.VISIBLE);
            if ((boolean) row[5]) {
                assertEquals(LocalizedStrings.arenaName(language, 10), text(a, R.id.tv_chest_info_general_arena));
            }
            // The gold line reads "<label>: <min> - <max>", built from the chest's own range.
            assertEquals(LocalizedStrings.goldLabel(language) + ": " + chest.minGold + " - " + chest.maxGold, text(a, R.id.tv_chest_info_general_gold));
            assertCount(a, R.id.tv_chest_info_general_common, LocalizedStrings.cards(language), chest.commonAmount);
            assertCount(a, R.id.tv_chest_info_general_rare, LocalizedStrings.rareLabel(language), chest.rareAmount);
            assertCount(a, R.id.tv_chest_info_general_epic, LocalizedStrings.epicLabel(language), chest.epicAmount);
            assertCount(a, R.id.tv_chest_info_general_legendary, LocalizedStrings.legendaryLabel(language), chest.legendaryAmount);
            // The price view must show chest.rewardCount as plain digits.
            assertEquals("" + chest.rewardCount, text(a, R.id.tv_chest_info_general_price));

            RunningApp.click(a, R.id.iv_chest_info_general_close);
            // Closing must remove both the general and the pro info fragments, so the next button
            // starts from the profile page.
            assertNull(fragment(a, "ChestInfoGeneralFragment"));
            assertNull(fragment(a, "ChestInfoProFragment"));
        }
    }

    @Test
    public void aFreeChestHandsOutEveryRewardAndSavesIt() {
        // Gold 100 and gems 7 are set before the activity is built, as the baseline for the
        // totals.
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 100).putInt(MainActivity.gemCountPref, 7).commit();
        MainActivity a = RunningApp.returningPlayer().get();
        // after starts as a copy of before and receives every card handOut sees, so it becomes the
        // expected saved counts.
        HashMap<String, Integer> before = cardCounts(a);
        HashMap<String, Integer> after = new HashMap<>(before);
        int actions = a.totalActionCount;

        RunningApp.click(a, R.id.fl_chest_button_wooden);
        RunningApp.click(a, R.id.fl_chest_info_general_open);

        assertNull(fragment(a, "ChestInfoGeneralFragment"));
        // The chest loop plays while the obtained screen is up, and the menu track returns once it
        // closes.
        assertEquals("sounds/chest_loop.ogg", a.currentMusic);
        int[] currency = handOut(a, after);

        // The test expects the wooden chest to always give some gold.
        assertTrue(currency[0] > 0);
        assertEquals(100 + currency[0], RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(7 + currency[1], RunningApp.prefs().getInt(MainActivity.gemCountPref, -1));
        assertSavedCards(before, after);
        // Opening a chest counts as one action.
        assertEquals(actions + 1, RunningApp.prefs().getInt(MainActivity.totalActionCountPref, -1));
        assertEquals("sounds/menu_01.ogg", a.currentMusic);
    }

    @Test
    public void aPaidChestTakesItsPriceThenHandsOutItsGemsToo() {
        // A crown chest costs 2 gems and carries gems more often than not; exactly the price is enough
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 50).putInt(MainActivity.gemCountPref, 2).commit();
        MainActivity a = RunningApp.returningPlayer().get();
        // Two right-arrow taps reach page 3, where the crown chest sits.
        RunningApp.click(a, R.id.iv_profile_arrow_right);
        RunningApp.click(a, R.id.iv_profile_arrow_right);
        // Each opening of the info popup offers a chest whose gems can be zero, so the test
        // retries up to 100 times and closes the popup between tries.
        for (int i = 0; i < 100; i++) {
            RunningApp.click(a, R.id.fl_chest_button_crown);
            if (a.shownChest.gems > 0) {
                break;
            }
            RunningApp.click(a, R.id.iv_chest_info_general_close);
        }
        Chest chest = a.shownChest;
        assertTrue(chest.gems > 0);

        RunningApp.click(a, R.id.fl_chest_info_general_open);

        // Paying 2 of the 2 gems leaves 0 before any reward is handed out; the gems in the chest
        // are added back only by handOut.
        assertEquals(0, RunningApp.prefs().getInt(MainActivity.gemCountPref, -1));
        assertNotNull(fragment(a, "ObtainedFragment"));
        int[] currency = handOut(a, cardCounts(a));
        // What the screen shows must equal the chest's own gold and gems, and the saved totals
        // must add up from 50 gold and 0 gems.
        assertEquals(chest.gold, currency[0]);
        assertEquals(chest.gems, currency[1]);
        assertEquals(50 + chest.gold, RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(chest.gems, RunningApp.prefs().getInt(MainActivity.gemCountPref, -1));
    }

    @Test
    public void tooFewGemsPayNothingAndOpenNothing() {
        // 3 gems, which the test expects to be too few for the golden chest.
        RunningApp.prefs().edit().putInt(MainActivity.gemCountPref, 3).commit();
        MainActivity a = RunningApp.returningPlayer().get();

        RunningApp.click(a, R.id.fl_chest_button_golden);
        RunningApp.click(a, R.id.fl_chest_info_general_open);

        assertEquals(LocalizedStrings.insufficientGems(a.language), ShadowToast.getTextOfLatestToast());
        assertEquals(3, RunningApp.prefs().getInt(MainActivity.gemCountPref, -1));
        assertEquals(3, a.gems);
        // A refused purchase must not replace openedChest with the chest on show.
        assertNotSame(a.shownChest, a.openedChest);
        assertNull(fragment(a, "ObtainedFragment"));
        assertNotNull(fragment(a, "ChestInfoGeneralFragment"));
    }

    @Test
    public void aDraftStackGivesTheCardThePlayerTaps() {
        // The challenger value and the 25 gems are seeded so that the draft chest can be opened.
        RunningApp.prefs().edit().putInt(MainActivity.challengerPref, 5).putInt(MainActivity.gemCountPref, 25).commit();
        MainActivity a = RunningApp.returningPlayer().get();
        RunningApp.click(a, R.id.iv_profile_arrow_right);
        RunningApp.click(a, R.id.iv_profile_arrow_right);
        RunningApp.click(a, R.id.fl_chest_button_draft);
        RunningApp.click(a, R.id.fl_chest_info_general_open);

        // The gold comes first; every stack after it names two cards
        RunningApp.click(a, R.id.fl_obtained_background);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_obtained_choice).getVisibility());
        // Index 0 is the gold reward, so index 1 is the first two-card stack.
        Reward stack = a.openedChest.rewards.get(1);
        assertEquals(stack.name, text(a, R.id.tv_obtained_choice_1_name));
        assertEquals(stack.secondName, text(a, R.id.tv_obtained_choice_2_name));
        int first = a.gameData.getCardCount(stack.name);
        int second = a.gameData.getCardCount(stack.secondName);

        // Tapping beside the two cards takes neither
        RunningApp.click(a, R.id.fl_obtained_background);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_obtained_choice).getVisibility());
        assertEquals(first, a.gameData.getCardCount(stack.name));
        assertEquals(second, a.gameData.getCardCount(stack.secondName));

        RunningApp.click(a, R.id.ll_obtained_choice_2);
        // The chosen card gains the whole stack count in preferences.
        assertEquals(second + stack.count, RunningApp.prefs().getInt("Card Count Pref " + stack.secondName, -1));
        // Using first as the default makes the check pass whether the untaken card was never saved
        // or was saved unchanged.
        assertEquals(first, RunningApp.prefs().getInt("Card Count Pref " + stack.name, first));
        assertEquals(first, a.gameData.getCardCount(stack.name));
    }

    @Test
    public void reachingALevelShowsTheLevelUpPopupUntilTapped() {
        MainActivity a = RunningApp.returningPlayer().get();

        // Adds exactly the experience that level 1 needs, which must bring the player to level 2
        // and queue its popup.
        a.addExp(a.getExpForLevel(1));
        RunningApp.idle();

        assertNotNull(fragment(a, "CongratulationFragment"));
        assertEquals(LocalizedStrings.levelUpTitle(a.language), text(a, R.id.tv_congratulation_title));
        assertEquals(LocalizedStrings.levelLabel(a.language) + " 2", text(a, R.id.tv_congratulation_rank));
        assertEquals(ImageResources.getPlayerLevelImage(2), imageOf(a, R.id.iv_congratulation_image));

        RunningApp.click(a, R.id.fl_congratulation_background);
        assertNull(fragment(a, "CongratulationFragment"));
    }

    @Test
    public void arenaAndLeaguePopupsNameTheRankAndCongratulateOnlyARise() {
        RunningApp.prefs().edit().putInt(MainActivity.arenaPref, 3).commit();
        MainActivity a = RunningApp.returningPlayer().get();

        // A drop from arena 3 to 2 still names the new arena but hides the congratulation title.
        a.addArena(-1);
        RunningApp.idle();
        assertEquals(View.GONE, a.findViewById(R.id.tv_congratulation_title).getVisibility());
        assertEquals(LocalizedStrings.arenaName(a.language, 2), text(a, R.id.tv_congratulation_rank));
        assertEquals(ImageResources.arenaImage(2, 0), imageOf(a, R.id.iv_congratulation_image));
        // The tap closes the arena popup before the league popup is raised.
        RunningApp.click(a, R.id.fl_congratulation_background);

        // A rise to league 1 shows the congratulations title as well as the league name and image.
        a.addChallenger(1);
        RunningApp.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_congratulation_title).getVisibility());
        assertEquals(LocalizedStrings.congratulations(a.language), text(a, R.id.tv_congratulation_title));
        assertEquals(LocalizedStrings.leagueName(a.language, 1), text(a, R.id.tv_congratulation_rank));
        assertEquals(ImageResources.challengerImage(1), imageOf(a, R.id.iv_congratulation_image));
    }

    // Helpers

    /**
     * Taps through the obtained screen, checking each reward shown against the opened chest and
     * adding the cards shown to cards; returns the gold and gems shown. The screen must stay up
     * after the last reward and close on the next tap.
     */
    private static int[] handOut(MainActivity a, HashMap<String, Integer> cards) {
        // currency[0] sums the gold shown and currency[1] sums the gems shown.
        int[] currency = new int[2];
        for (Reward reward : a.openedChest.rewards) {
            assertNotNull(fragment(a, "ObtainedFragment"));
            // Gold and gems show a bare number, while cards show an "x" prefix, for example "x3";
            // substring(1) and replace("x", "") both turn "x3" into 3, and "120" stays 120.
            String count = text(a, R.id.tv_obtained_count);
            int image = imageOf(a, R.id.iv_obtained_image);
            if (image == R.drawable.shop_item_gold_icon) {
                assertEquals("Gold", reward.name);
                currency[0] += Integer.parseInt(count);
            } else if (image == R.drawable.obtained_gem_icon) {
                assertEquals("Gem", reward.name);
                currency[1] += Integer.parseInt(count);
            } else {
                String name = text(a, R.id.tv_obtained_name);
                assertEquals(reward.name, name);
                assertEquals(ImageResources.cardImage(name), image);
                // Adds the card count shown to the caller's map, so the map ends up with the
                // expected saved counts.
                cards.put(name, cards.get(name) + Integer.parseInt(count.substring(1)));
            }
            assertEquals(reward.count, Integer.parseInt(count.replace("x", "")));
            RunningApp.click(a, R.id.fl_obtained_background);
        }
        // After the last reward the screen must still be up; only one more tap closes it.
        assertNotNull(fragment(a, "ObtainedFragment"));
        RunningApp.click(a, R.id.fl_obtained_background);
        assertNull(fragment(a, "ObtainedFragment"));
        return currency;
    }

    private static HashMap<String, Integer> cardCounts(MainActivity a) {
        HashMap<String, Integer> counts = new HashMap<>();
        for (String name : a.gameData.cardNames) {
            counts.put(name, a.gameData.getCardCount(name));
        }
        return counts;
    }

    /** Each card's saved count is the expected one; a card never saved still has its old count. */
    private static void assertSavedCards(HashMap<String, Integer> before, HashMap<String, Integer> expected) {
        for (String name : expected.keySet()) {
            // A card that was never saved falls back to its count before opening, so it must not
            // have been expected to change.
            assertEquals(name, (int) expected.get(name), RunningApp.prefs().getInt("Card Count Pref " + name, before.get(name)));
        }
    }

    private static void assertCount(MainActivity a, int id, String label, int amount) {
        // An amount of 0 hides the line. For example, an amount of 3 must read "<label>: x3".
        if (amount > 0) {
            assertEquals(label + ": x" + amount, text(a, id));
        } else {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
    }

    private static Fragment fragment(MainActivity a, String tag) {
        return a.getFragmentManager().findFragmentByTag(tag);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int imageOf(MainActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
