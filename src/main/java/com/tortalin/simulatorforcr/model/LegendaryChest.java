/*
 * Builds a chest that holds exactly one legendary card and nothing else, at any level. The
 * constructor raises the level to at least the lowest arena any legendary card needs, found by
 * scanning CardInfo. It then zeroes the gold, the other amounts and every bonus chance, sets the
 * single legendary through its own roll(), and draws it.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Legendary chest: no gold and no other cards, only one legendary card at every level.
 */
public class LegendaryChest extends Chest
{
  public LegendaryChest (int level, GameData data)
  {
    this.type = "Legendary";
    // This limits which cards are eligible in drawRewards(). Below the arena of the first
    // legendary, the legendaries of that arena are eligible.
    this.level = Math.max(level, firstLegendaryArena());

    rewardCount = 30;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.0;
    epicBonusChance = 0.0;
    legendaryBonusChance = 0.0;

    minGold = 0;
    maxGold = 0;
    commonAmount = 0;
    rareAmount = 0;
    epicAmount = 0;
    legendaryAmount = 1;

    roll();

    drawRewards();
  }

  /**
   * Replaces the rollStacks() call the other chests make: the single legendary goes straight into
   * the first legendary count.
   */
  @Override
  public void roll()
  {
    // One guaranteed legendary, no bonus consideration
    legendaryCount1 = legendaryAmount;
  }

  // The lowest minArena of the legendary cards in CardInfo
  private static int firstLegendaryArena()
  {
    // Starts at Integer.MAX_VALUE; if CardInfo lists no legendary, it stays there and becomes the
    // chest's level.
    int arena = Integer.MAX_VALUE;
    for (String name : CardInfo.allCardNames())
    {
      // Each card is built at level 1 only to read its rarity and minArena; the rarity check is an
      // exact, case sensitive match.
      CardInfo card = CardInfo.create(name, 1);
      if (card.rarity.equals("Legendary"))
        arena = Math.min(arena, card.minArena);
    }
    return arena;
  }
}
