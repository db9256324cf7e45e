/*
 * Keeps each card's level and count in two maps keyed by card name and mirrors every change into
 * SharedPreferences, one pair of keys per card. The call order matters: loadData fills cardNames
 * from CardInfo, and only then can loadSavedState seed both maps, since it walks that list.
 * addCard and upgradeCard change the maps in memory first and then write just that card back
 * through saveCard. getCardsForUpgrade turns the card's current level into a cost from the fixed
 * table.
 */
package com.tortalin.simulatorforcr.support;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.card.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The player's card collection: each card's level (0 = not found yet) and count, saved per card in
 * the default SharedPreferences.
 */
public class GameData {

    /**
     * Serves both as the Context for the default SharedPreferences and as the receiver of
     * incrementCardsFound when a card is first found.
     */
    private MainActivity activity;
    public ArrayList<String> cardNames = new ArrayList<String>();

    private HashMap<String, Integer> cardLevels = new HashMap<String, Integer>();
    private HashMap<String, Integer> cardCounts = new HashMap<String, Integer>();

    // Cards a new player owns at level 1
    private static final String[] startingCards = {"Knight", "Archers", "Bomber", "Giant", "Musketeer",
            "Mini P.E.K.K.A", "Fireball", "Arrows"};

    // Cards needed to upgrade from level 1, 2, 3... of a card's own rarity
    private static final int[] cardsForUpgrade = {2, 4, 10, 20, 50, 100, 200, 400, 800, 1000, 2000, 5000};

    /**
     * Each prefix is joined with the card name to make the stored key, so Knight's level is saved
     * under "Card Level Pref Knight".
     */
    private static String cardLevelPref = "Card Level Pref ";
    private static String cardCountPref = "Card Count Pref ";

    public GameData(MainActivity activity){
        this.activity = activity;
    }

    public void loadData(){
        cardNames = CardInfo.allCardNames();
    }

    public void loadSavedState(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);

        for(int i = 0; i < cardNames.size(); i++){
            String name = cardNames.get(i);
            // With nothing saved, a starting card reads as level 1 and count 1 and any other card
            // as 0 and 0; a stored value always wins over these defaults.
            int defaultValue = isStartingCard(name) ? 1 : 0;

            cardLevels.put(name, sharedPref.getInt(cardLevelPref + name, defaultValue));
            cardCounts.put(name, sharedPref.getInt(cardCountPref + name, defaultValue));
        }
    }

    public void addCard(String name, int count){
        // Level 0 means never found, so the activity's counter rises once per card, not once per
        // copy.
        if(getCardLevel(name) == 0){
            // Found for the first time
            cardLevels.put(name, 1);
            activity.incrementCardsFound();
        }

        cardCounts.put(name, getCardCount(name) + count);

        saveCard(name);
    }

    public void upgradeCard(String name){
        int cardsNeeded = getCardsForUpgrade(name);

        // A cost of 0 blocks cards not found yet and cards at their max level. Example: at level 2
        // the cost is cardsForUpgrade[1] = 4, so with 5 copies the count drops to 1 and the level
        // becomes 3.
        if(cardsNeeded > 0 && getCardCount(name) >= cardsNeeded){
            cardCounts.put(name, getCardCount(name) - cardsNeeded);
            cardLevels.put(name, getCardLevel(name) + 1);

            saveCard(name);
        }
    }

    public int getCardLevel(String name){
        Integer level = cardLevels.get(name);
        return level == null ? 0 : level;
    }

    public int getCardCount(String name){
        Integer count = cardCounts.get(name);
        return count == null ? 0 : count;
    }

    public String getCardRarity(String name){
        CardInfo card = CardInfo.create(name, 1);
        return card == null ? "" : card.rarity;
    }

    // 0 for a card not found yet or at its max level
    public int getCardsForUpgrade(String name){
        CardInfo card = CardInfo.create(name, getCardLevel(name));

        if(card == null || card.level < 1 || card.level >= card.maxLevel){
            return 0;
        }

        return cardsForUpgrade[card.level - 1];
    }

    private void saveCard(String name){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(cardLevelPref + name, getCardLevel(name));
        editor.putInt(cardCountPref + name, getCardCount(name));
        // commit writes synchronously, so the stored pair matches the maps by the time the call
        // returns.
        editor.commit();
    }

    private boolean isStartingCard(String name){
        for(int i = 0; i < startingCards.length; i++){
            if(startingCards[i].equals(name)){
                return true;
            }
        }
        return false;
    }
}
