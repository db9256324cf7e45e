/*
 * Tests the game rules directly rather than through the screens. Every chest type is built many
 * times for arenas 1 to 12 against one returning player's GameData, to check its gold range, the
 * per-rarity card totals and that it hands out only unlocked and distinct cards. Other tests cover
 * the shop's six cards and their prices, the caps on upgrades and found-card counting in GameData,
 * the value ranges DeckAnalysis returns for random decks, and that every sound key maps to an
 * asset that opens. rarityIndex and unlocked turn rarity names into indices 0 to 3 and decide
 * which rarities a chest can actually fill at an arena.
 */
package com.tortalin.simulatorforcr;

import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.chest.ClanChest;
import com.tortalin.simulatorforcr.chest.CrownChest;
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
import com.tortalin.simulatorforcr.support.AssetLoader;
import com.tortalin.simulatorforcr.support.DeckAnalysis;
import com.tortalin.simulatorforcr.support.GameData;
import com.tortalin.simulatorforcr.support.Reward;
import com.tortalin.simulatorforcr.support.SoundEffects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.function.BiFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules beneath the screens: what a chest holds and hands out, the shop's draw, the card
 * collection's limits, the deck analysis' ranges and the sound files.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Builds each chest type ten times per arena, because the contents are drawn at random.
     */
    @Test
    public void everyChestHandsOutItsAmountsInUnlockedCardsAtEveryArena() {
        // All chests share one GameData from a started activity.
        GameData data = RunningApp.returningPlayer().get().gameData;
        ArrayList<BiFunction<Integer, GameData, Chest>> chests = new ArrayList<>();
        // Every chest class has an (arena, GameData) constructor, so all of them fit one
        // BiFunction list.
        Collections.addAll(chests, WoodenChest::new, SilverChest::new, GoldenChest::new, GiantChest::new,
                MagicalChest::new, EpicChest::new, LegendaryChest::new, SuperMagicalChest::new, LightningChest::new,
                FortuneChest::new, KingsChest::new, LegendaryKingsChest::new, CrownChest::new, ClanChest::new,
                ArenaChest::new, ChallengesChest::new, TournamentChest::new);

        for (BiFunction<Integer, GameData, Chest> make : chests) {
            for (int arena = 1; arena <= 12; arena++) {
                for (int draw = 0; draw < 10; draw++) {
                    Chest chest = make.apply(arena, data);
                    // A label put in every failure message so that the failing chest and arena
                    // show.
                    String where = chest.type + " chest in arena " + arena;
                    // Below arena 4, where the first legendaries unlock, the Legendary chest draws from those
                    int eligible = chest.type.equals("Legendary") ? Math.max(arena, 4) : arena;
                    // Both ends of the gold range are inclusive.
                    assertTrue(where, chest.gold >= chest.minGold && chest.gold <= chest.maxGold);

                    // Each rarity's stacks hold its amount, or one more from its bonus roll
                    int[] stacks = {chest.commonCount1 + chest.commonCount2 + chest.commonCount3,
                            chest.rareCount1 + chest.rareCount2 + chest.rareCount3,
                            chest.epicCount1 + chest.epicCount2 + chest.epicCount3,
                            chest.legendaryCount1 + chest.legendaryCount2};
                    // The amounts in rarity order Common, Rare, Epic, Legendary, matching stacks
                    // and rarityIndex.
                    int[] amounts = {chest.commonAmount, chest.rareAmount, chest.epicAmount, chest.legendaryAmount};
                    int[] handedOut = new int[4];
                    for (int i = 0; i < 4; i++) {
                        // For example, a commonAmount of 10 passes with 10 or 11 common cards in
                        // the stacks and fails with 12 or 9.
                        assertTrue(where, stacks[i] - amounts[i] == 0 || stacks[i] - amounts[i] == 1);
                    }

                    // HashSet.add returns false for a name already present, so a card handed out
                    // twice fails the check.
                    HashSet<String> names = new HashSet<>();
                    for (Reward reward : chest.rewards) {
                        // Gold and gems come as their own rewards and must equal the chest's
                        // totals; every other reward is a card name.
                        if (reward.name.equals("Gold")) {
                            assertEquals(where, chest.gold, reward.count);
                        } else if (reward.name.equals("Gem")) {
                            assertEquals(where, chest.gems, reward.count);
                        } else {
                            // Level 1 is used only to read the card's minArena and rarity.
                            CardInfo card = CardInfo.create(reward.name, 1);
                            // && stops early, so a card from a later arena fails without being
                            // added to the set.
                            assertTrue(where + ": " + card.name, card.minArena <= eligible && names.add(card.name));
                            // Sums the counts handed out per rarity, for comparison with that
                            // rarity's stacks below.
                            handedOut[rarityIndex(card.rarity)] += reward.count;
                        }
                    }

                    // A rarity with cards unlocked by then hands all its stacks out
                    for (int i = 0; i < 4; i++) {
                        // A rarity with no card open yet is skipped; for example, a non-Legendary
                        // chest in arenas 1 to 3 does not need to hand out its legendary stacks.
                        if (unlocked(i, eligible)) {
                            assertEquals(where, stacks[i], handedOut[i]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the shop 20 times per arena and checks that all six cards are unlocked there, distinct
     * and priced by rarity.
     */
    @Test
    public void theShopOffersSixUnlockedCardsAtTheirRaritysPriceInEveryArena() {
        MainActivity activity = RunningApp.returningPlayer().get();
        for (int arena = 1; arena <= 12; arena++) {
            // Sets the arena field directly, so no trophies are needed to reach each arena.
            activity.arena = arena;
            for (int draw = 0; draw < 20; draw++) {
                activity.generateShopCards();
                HashSet<String> names = new HashSet<>();
                for (int slot = 0; slot < 6; slot++) {
                    CardInfo card = CardInfo.create(activity.shopCardNames[slot], 1);
                    assertTrue(card.name + " in arena " + arena, card.minArena <= arena && names.add(card.name));
                    // Common costs 2, Rare 20, Epic 1000, and any other rarity 40000.
                    int price = card.rarity.equals("Common") ? 2 : card.rarity.equals("Rare") ? 20 : card.rarity.equals("Epic") ? 1000 : 40000;
                    assertEquals(card.name, price, activity.shopCardPrices[slot]);
                }
            }
        }
    }

    /**
     * Checks that a card at its top level refuses an upgrade and that cardsFound counts a card the
     * first time only.
     */
    @Test
    public void aCardAtItsMaxLevelTakesNoMoreUpgradesAndAFoundCardIsCountedOnce() {
        // Stored before the activity starts, so the player begins with a Princess at level 5 and
        // 100 copies.
        RunningApp.prefs().edit().putInt("Card Level Pref Princess", 5).putInt("Card Count Pref Princess", 100).commit();
        MainActivity activity = RunningApp.returningPlayer().get();
        GameData data = activity.gameData;

        assertEquals(0, data.getCardsForUpgrade("Princess"));
        // The upgrade must change neither the level nor the count, since no copies are needed.
        data.upgradeCard("Princess");
        assertEquals(5, data.getCardLevel("Princess"));
        assertEquals(100, data.getCardCount("Princess"));

        data.addCard("Princess", 3);
        data.addCard("Golem", 2);
        data.addCard("Golem", 1);
        // Princess was already owned and Golem is added twice, so cardsFound rises only once, for
        // Golem's first copies.
        assertEquals(9, activity.cardsFound);
        assertEquals(1, data.getCardLevel("Golem"));
        // A new card starts at level 1 and stores its copies, 2 + 1 = 3, under its count key.
        assertEquals(3, RunningApp.prefs().getInt("Card Count Pref Golem", 0));
    }

    @Test
    public void deckAnalysisKeepsEveryValueInRangeForAnyDeck() {
        ArrayList<String> names = CardInfo.allCardNames();
        // The full card list holds 83 cards.
        assertEquals(83, names.size());
        // A fixed seed makes the 200 shuffled decks the same on every run.
        Random random = new Random(7);
        for (int round = 0; round < 200; round++) {
            Collections.shuffle(names, random);
            ArrayList<CardInfo> deck = new ArrayList<>();
            double elixir = 0;
            // The deck size cycles from 1 to 8; for example, round 10 builds 10 % 8 + 1 = 3 cards.
            for (int i = 0; i <= round % 8; i++) {
                // The first instance at level 1 only supplies maxLevel and elixirCost;
                // nextInt(maxLevel) + 1 then picks a level from 1 to maxLevel inclusive.
                CardInfo card = CardInfo.create(names.get(i), 1);
                deck.add(CardInfo.create(card.name, 1 + random.nextInt(card.maxLevel)));
                elixir += card.elixirCost;
            }

            AssetLoader result = DeckAnalysis.analyze(deck);
            assertEquals(deck.size(), result.deckCards.length);
            // For example, costs 3, 4 and 5 must give an average of 4.0.
            assertEquals(elixir / deck.size(), result.averageElixirCost, 1e-9);
            assertTrue(result.averageLevel >= 1 && result.averageLevel <= 13);
            // Each pair of opposite shares must add up to 100.
            assertEquals(100, result.rangePercentage + result.meleePercentage, 1e-9);
            assertEquals(100, result.airAttackPercentage + result.groundAttackPercentage, 1e-9);
            assertEquals(100, result.airDefensePercentage + result.groundDefensePercentage, 1e-9);
            double[] values = {result.overallStrength, result.offensePercentage, result.categoryValue1, result.categoryValue2,
                    result.categoryValue3, result.categoryValue4, result.categoryValue5, result.categoryValue6,
                    result.offenseValue1, result.offenseValue2, result.offenseValue3, result.offenseValue4,
                    result.offenseValue5, result.offenseValue6, result.defenseValue1, result.defenseValue2,
                    result.defenseValue3, result.defenseValue4, result.defenseValue5};
            // Every strength, percentage, category, offense and defense value stays within 0 to
            // 100.
            for (double value : values) {
                assertTrue(value >= 0 && value <= 100);
            }
            for (CardInfo card : result.bewareCards) {
                // A beware card may not be in the deck, whether compared as an object or by name.
                assertTrue(!deck.contains(card) && deck.stream().noneMatch(c -> c.name.equals(card.name)));
            }
        }
    }

    @Test
    public void everySoundTheAppPlaysIsAnAsset() throws Exception {
        MainActivity activity = RunningApp.returningPlayer().get();
        // Pins one key-to-path mapping so the format of the paths is checked, not just that they
        // exist.
        assertEquals("sounds/click_04.ogg", SoundEffects.soundPath("Click04"));
        for (String key : new String[] {"Click03", "Click04", "Menu01", "Battle01", "BuyCard", "BattleStart", "ChestLoop"}) {
            // openFd throws if the asset cannot be opened, which fails the test; close releases
            // the descriptor.
            activity.getAssets().openFd(SoundEffects.soundPath(key)).close();
        }
    }

    /**
     * Any rarity other than Common, Rare or Epic maps to 3, the legendary index.
     */
    private static int rarityIndex(String rarity) {
        return rarity.equals("Common") ? 0 : rarity.equals("Rare") ? 1 : rarity.equals("Epic") ? 2 : 3;
    }

    /**
     * True as soon as one card of the rarity has a minArena at or below the arena; false if none
     * does.
     */
    private static boolean unlocked(int rarity, int arena) {
        for (String name : CardInfo.allCardNames()) {
            CardInfo card = CardInfo.create(name, 1);
            if (rarityIndex(card.rarity) == rarity && card.minArena <= arena) {
                return true;
            }
        }
        return false;
    }
}
