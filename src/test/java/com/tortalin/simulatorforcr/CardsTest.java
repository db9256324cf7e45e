/*
 * Exercises the Cards tab grid, the shop on the first tab and the card select popup. After each
 * action it checks both the activity's fields and SharedPreferences. Tests seed gold or card
 * counts in preferences, build the activity, tap a bottom-bar tab, then act. Card level and count
 * are read back under the keys "Card Level Pref " and "Card Count Pref " followed by the card
 * name. openPopup clicks a grid cell found by the card's index in gameData.cardNames, so the
 * helpers depend on that index matching the adapter position.
 */
package com.tortalin.simulatorforcr;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.fragments.CardSelectPopupFragment;
import com.tortalin.simulatorforcr.fragments.CardsFragment;
import com.tortalin.simulatorforcr.support.ImageResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Cards tab, buying cards in the shop and upgrading a card from its popup.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * The eight cards a returning player owns at level 1; every other card must show as not yet
     * found.
     */
    private static final List<String> STARTING_CARDS = Arrays.asList("Knight", "Archers", "Bomber", "Giant",
            "Musketeer", "Mini P.E.K.K.A", "Fireball", "Arrows");

    /**
     * Button ids in slot order, so index i pairs with shopCardNames[i] and shopCardPrices[i].
     */
    private static final int[] SHOP_BUTTONS = {R.id.fl_shop_button_1, R.id.fl_shop_button_2, R.id.fl_shop_button_3,
            R.id.fl_shop_button_4, R.id.fl_shop_button_5, R.id.fl_shop_button_6};

    @Test
    public void cardsTabListsEveryCardWithTheStartingOnesOwned() {
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_2_icon);

        GridView grid = cardsGrid(activity);
        // The grid lists 83 cards; the set size checked later proves that all 83 names are
        // distinct.
        assertEquals(83, grid.getAdapter().getCount());

        Set<String> names = new HashSet<String>();
        int owned = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh cell for every position,
            // including ones scrolled off screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            String name = text(cell, R.id.tv_cards_cell_name);
            names.add(name);

            // The card name is the failure message, so a wrong image points to the card; the ids
            // come from Robolectric's record of each drawable's source resource.
            assertEquals(name, ImageResources.cardImage(name), imageOf(cell, R.id.iv_cards_cell_card));
            if (STARTING_CARDS.contains(name)) {
                owned++;
                // An owned card shows the level-1 image for its rarity and "1/2", which is one
                // card held out of the two that a level-1 upgrade needs.
                assertEquals(name, ImageResources.cardLevelImage(1, CardInfo.create(name, 1).rarity), imageOf(cell, R.id.iv_cards_cell_level));
                assertEquals(name, "1/2", text(cell, R.id.tv_cards_cell_count));
                assertEquals(name, 1.0f, cell.getAlpha(), 0.0f);
            } else {
                // A card not yet found shows the transparent level image, no count and a dimmed
                // cell.
                assertEquals(name, R.drawable.card_transparent, imageOf(cell, R.id.iv_cards_cell_level));
                assertEquals(name, "", text(cell, R.id.tv_cards_cell_count));
                assertTrue(name, cell.getAlpha() < 1.0f);
            }
        }
        assertEquals(83, names.size());
        assertEquals(8, owned);
    }

    @Test
    public void buyingAShopCardPaysAddsItAndRaisesThatSlotsPrice() {
        // Set before the activity is built so it starts with this gold; it must cover two buys of
        // the same slot.
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 5000).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_1_icon);

        // No starting card is epic, so the epic slot always offers a card not found yet
        int slot = 0;
        // Stops at the first slot whose card has level 0, meaning not found yet.
        while (activity.gameData.getCardLevel(activity.shopCardNames[slot]) > 0) {
            slot++;
        }
        String name = activity.shopCardNames[slot];
        int price = activity.shopCardPrices[slot];
        // priceStep gives the amount the slot's price must rise by after each buy of that rarity.
        int step = priceStep(CardInfo.create(name, 1).rarity);

        // Found for the first time
        RunningApp.click(activity, SHOP_BUTTONS[slot]);
        // Gold is taken from both the activity's field and the saved preference.
        assertEquals(5000 - price, activity.gold);
        assertEquals(5000 - price, RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(1, RunningApp.prefs().getInt("Card Level Pref " + name, 0));
        assertEquals(1, RunningApp.prefs().getInt("Card Count Pref " + name, 0));
        // The 8 starting cards plus the new one give 9 found, in the field and in preferences.
        assertEquals(9, activity.cardsFound);
        assertEquals(9, RunningApp.prefs().getInt(MainActivity.cardsFoundPref, 0));
        // For example, an epic offered at price p must then cost p + 1000.
        assertEquals(price + step, activity.shopCardPrices[slot]);

        // Bought again: one more card, not found again
        RunningApp.click(activity, SHOP_BUTTONS[slot]);
        // The second buy pays the raised price: total spent is p + (p + step).
        assertEquals(5000 - price - (price + step), RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(1, RunningApp.prefs().getInt("Card Level Pref " + name, 0));
        assertEquals(2, RunningApp.prefs().getInt("Card Count Pref " + name, 0));
        // A card that has already been found does not raise cardsFound a second time.
        assertEquals(9, activity.cardsFound);
        assertEquals(price + 2 * step, activity.shopCardPrices[slot]);
    }

    @Test
    public void buyingWithTooLittleGoldChangesNothing() {
        // With 1 gold, the first slot is expected to be refused as too expensive.
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 1).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_1_icon);

        String name = activity.shopCardNames[0];
        // A copy, so that the comparison at the end cannot pass just because both sides are the
        // same array.
        int[] prices = activity.shopCardPrices.clone();
        int count = activity.gameData.getCardCount(name);

        RunningApp.click(activity, R.id.fl_shop_button_1);

        assertEquals("Insufficient Gold", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.gold);
        assertEquals(1, RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(count, activity.gameData.getCardCount(name));
        assertEquals(8, activity.cardsFound);
        // Arrays.equals compares contents, so no slot's price may have risen.
        assertTrue(Arrays.equals(prices, activity.shopCardPrices));
    }

    @Test
    public void upgradingACardTakesCardsAndGoldAndEarnsExperience() {
        // A Knight count of 2 is exactly what a level-1 upgrade needs, and 100 gold covers its
        // cost of 4.
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 100).putInt("Card Count Pref Knight", 2).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_2_icon);

        View popup = openPopup(activity, "Knight");
        assertEquals("Knight", text(popup, R.id.tv_card_select_popup_name));
        assertEquals("Level 1", text(popup, R.id.tv_card_select_popup_level));
        assertEquals("Cards 2/2", text(popup, R.id.tv_card_select_popup_count));
        assertEquals("4", text(popup, R.id.tv_card_select_popup_upgrade_cost));

        RunningApp.click(activity, R.id.ll_card_select_popup_upgrade_button);

        // The upgrade uses both cards (2 to 0), costs 4 gold (100 to 96) and gives 4 experience,
        // all saved.
        assertEquals(2, RunningApp.prefs().getInt("Card Level Pref Knight", 0));
        assertEquals(0, RunningApp.prefs().getInt("Card Count Pref Knight", -1));
        assertEquals(96, RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(4, RunningApp.prefs().getInt(MainActivity.expPref, -1));
        assertEquals(96, activity.gold);
        assertEquals(4, activity.exp);
        assertEquals("Knight was upgraded to Level 2", ShadowToast.getTextOfLatestToast());

        // The popup and the grid show the new level
        assertEquals("Level 2", text(popup, R.id.tv_card_select_popup_level));
        assertEquals("Cards 0/4", text(popup, R.id.tv_card_select_popup_count));
        // After level 2 the popup asks for 4 cards and 5 gold for the next upgrade.
        assertEquals("5", text(popup, R.id.tv_card_select_popup_upgrade_cost));
        // visibleCell needs the Knight cell on screen; it finds the cell through Knight's index in
        // cardNames.
        View cell = visibleCell(cardsGrid(activity), activity.gameData.cardNames.indexOf("Knight"));
        assertEquals(ImageResources.cardLevelImage(2, "Common"), imageOf(cell, R.id.iv_cards_cell_level));
        assertEquals("0/4", text(cell, R.id.tv_cards_cell_count));
    }

    @Test
    public void upgradeShortOfCardsOrGoldSaysWhichAndChangesNothing() {
        // 3 gold is one short of the level-1 cost of 4. Knight has 1 of the 2 cards needed, and
        // Archers has enough cards but not enough gold.
        RunningApp.prefs().edit().putInt(MainActivity.goldCountPref, 3).putInt("Card Count Pref Knight", 1)
                .putInt("Card Count Pref Archers", 2).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        RunningApp.click(activity, R.id.iv_bottom_bar_tab_2_icon);

        // Short of cards
        openPopup(activity, "Knight");
        RunningApp.click(activity, R.id.ll_card_select_popup_upgrade_button);
        // When cards are short, the toast shows the count against what is needed rather than a
        // gold message.
        assertEquals("Cards 1/2", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.gameData.getCardLevel("Knight"));
        assertEquals(1, activity.gameData.getCardCount("Knight"));

        // A tap outside the panel closes the popup
        RunningApp.click(activity, R.id.fl_card_select_popup_background);
        assertNull(activity.getFragmentManager().findFragmentByTag("CardSelectPopupFragment"));

        // Short of gold (an upgrade from level 1 costs 4)
        openPopup(activity, "Archers");
        RunningApp.click(activity, R.id.ll_card_select_popup_upgrade_button);
        assertEquals("Insufficient Gold", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.gameData.getCardLevel("Archers"));
        assertEquals(2, activity.gameData.getCardCount("Archers"));

        // getInt defaults here make the checks pass only if nothing was saved or the old value was
        // kept: gold 3, exp 0, Archers level 1.
        assertEquals(3, RunningApp.prefs().getInt(MainActivity.goldCountPref, -1));
        assertEquals(0, RunningApp.prefs().getInt(MainActivity.expPref, 0));
        assertEquals(1, RunningApp.prefs().getInt("Card Level Pref Archers", 1));
    }

    private static GridView cardsGrid(MainActivity activity) {
        return ((CardsFragment) activity.getFragmentManager().findFragmentByTag("CardsFragment")).cardsGridView;
    }

    private static View visibleCell(GridView grid, int position) {
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible one; a cell off screen gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    // Taps the card's cell on the Cards tab and returns the popup's view
    private static View openPopup(MainActivity activity, String name) {
        GridView grid = cardsGrid(activity);
        int position = activity.gameData.cardNames.indexOf(name);
        // Passes the position as the id too; the popup is looked up only after RunningApp.idle()
        // has run.
        grid.performItemClick(visibleCell(grid, position), position, position);
        RunningApp.idle();

        CardSelectPopupFragment popup = (CardSelectPopupFragment) activity.getFragmentManager().findFragmentByTag("CardSelectPopupFragment");
        assertNotNull(popup);
        return popup.getView();
    }

    /**
     * Expected price rise per buy by rarity: Common 2, Rare 20, Epic 1000, and 40000 for any other
     * rarity string.
     */
    private static int priceStep(String rarity) {
        if (rarity.equals("Common")) {
            return 2;
        } else if (rarity.equals("Rare")) {
            return 20;
        } else if (rarity.equals("Epic")) {
            return 1000;
        }
        return 40000;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int imageOf(View parent, int id) {
        // Gives the resource id the shown drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
