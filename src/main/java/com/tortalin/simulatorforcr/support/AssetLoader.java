/*
 * Holds the ratings that DeckAnalysis.analyze computes for one deck. analyze fills these public
 * fields and returns the object, which has no logic of its own.
 */
package com.tortalin.simulatorforcr.support;

import com.tortalin.simulatorforcr.card.CardInfo;

import java.util.ArrayList;

/**
 * The result of DeckAnalysis.analyze for one deck. Values are on a 0 to 100 scale except
 * averageElixirCost and averageLevel (1 to 13).
 */
public class AssetLoader {

    /**
     * The analysed cards as an array, in the order of the list given to analyze.
     */
    public CardInfo[] deckCards;
    public double averageElixirCost;

    // Swarm, push, area effect, tank, support, distract
    public double categoryValue1, categoryValue2, categoryValue3, categoryValue4, categoryValue5, categoryValue6;

    // Swarm attack, air attack, splash attack, single attack, spell attack, target building
    public double offenseValue1, offenseValue2, offenseValue3, offenseValue4, offenseValue5, offenseValue6;

    // Air swarm, ground swarm, air push, ground push, tanker defense
    public double defenseValue1, defenseValue2, defenseValue3, defenseValue4, defenseValue5;

    /**
     * The mean of each card's level raised by 13 minus its max level, which puts cards with
     * different max levels on one scale.
     */
    public double averageLevel;
    public double overallStrength;
    public double offensePercentage;
    /**
     * Each pair adds up to 100. A pair is 50 / 50 when neither side has a card.
     */
    public double rangePercentage, meleePercentage;
    public double airAttackPercentage, groundAttackPercentage;
    public double airDefensePercentage, groundDefensePercentage;

    public ArrayList<CardInfo> mainComboCards = new ArrayList<CardInfo>();
    public ArrayList<CardInfo> bewareCards = new ArrayList<CardInfo>();
}
