package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Legendary chest: no gold and no other cards, only one legendary card at every level. Below the
 * arena of the first legendary, drawRewards() finds none to give.
 */
public class LegendaryChest extends Chest
{
  public LegendaryChest (int level, GameData data)
  {
    this.type = "Legendary";
    this.level = level;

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

  @Override
  public void roll()
  {
    // One guaranteed legendary, no bonus consideration
    legendaryCount1 = legendaryAmount;
  }
}
