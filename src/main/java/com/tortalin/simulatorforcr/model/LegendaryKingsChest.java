/*
 * Builds a legendary king's chest for an arena level. The constructor sets the Chest fields for
 * type, bonus chances and the gold and card amounts of that level, then calls roll() and
 * drawRewards() in that order, so the object holds its rewards once it is created. roll() only
 * sets how each rarity is split into stacks, through rollStacks.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Legendary king's chest: a king's chest with one guaranteed legendary. Below the arena of the
 * first legendary, drawRewards() finds none to give.
 */
public class LegendaryKingsChest extends Chest
{
  /**
   * level should be 1 to 12. data is stored in gameData before roll() and drawRewards() run.
   */
  public LegendaryKingsChest (int level, GameData data)
  {
    this.type = "LegendaryKings";
    this.level = level;

    rewardCount = 35;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.5;
    // Every level sets legendaryAmount to 1 and this bonus chance stays 0, so the legendary comes
    // from the amount and never from a bonus roll.
    legendaryBonusChance = 0.0;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4).
    if (level == 1)
    {
      minGold = 700;
      maxGold = 840;
      commonAmount = 90;
      rareAmount = 22;
      epicAmount = 4;
      legendaryAmount = 1;
    }
    else if (level == 2)
    {
      minGold = 945;
      maxGold = 1134;
      commonAmount = 122;
      rareAmount = 29;
      epicAmount = 5;
      legendaryAmount = 1;
    }
    else if (level == 3)
    {
      minGold = 1190;
      maxGold = 1428;
      commonAmount = 153;
      rareAmount = 37;
      epicAmount = 6;
      legendaryAmount = 1;
    }
    else if (level == 4)
    {
      minGold = 1400;
      maxGold = 1680;
      commonAmount = 180;
      rareAmount = 44;
      epicAmount = 8;
      legendaryAmount = 1;
    }
    else if (level == 5)
    {
      // Multiplier 2.3 here: 700 × 2.3 = 1610 and 840 × 2.3 = 1932 gold, and 90 × 2.3 = 207
      // commons.
      minGold = 1610;
      maxGold = 1932;
      commonAmount = 207;
      rareAmount = 50;
      epicAmount = 9;
      legendaryAmount = 1;
    }
    else if (level == 6)
    {
      minGold = 1820;
      maxGold = 2184;
      commonAmount = 234;
      rareAmount = 57;
      epicAmount = 10;
      legendaryAmount = 1;
    }
    else if (level == 7)
    {
      minGold = 2030;
      maxGold = 2436;
      commonAmount = 261;
      rareAmount = 63;
      epicAmount = 11;
      legendaryAmount = 1;
    }
    else if (level == 8)
    {
      minGold = 2240;
      maxGold = 2688;
      commonAmount = 288;
      rareAmount = 70;
      epicAmount = 12;
      legendaryAmount = 1;
    }
    else if (level == 9)
    {
      minGold = 2450;
      maxGold = 2940;
      commonAmount = 315;
      rareAmount = 77;
      epicAmount = 14;
      legendaryAmount = 1;
    }
    else if (level == 10)
    {
      minGold = 2660;
      maxGold = 3192;
      commonAmount = 342;
      rareAmount = 83;
      epicAmount = 15;
      legendaryAmount = 1;
    }
    else if (level == 11)
    {
      minGold = 2870;
      maxGold = 3444;
      commonAmount = 369;
      rareAmount = 90;
      epicAmount = 16;
      legendaryAmount = 1;
    }
    else if (level == 12)
    {
      // Level 12 ends the table. A level above 12 or below 1 matches no branch, so this
      // constructor sets no amounts before roll() runs.
      minGold = 3080;
      maxGold = 3696;
      commonAmount = 396;
      rareAmount = 96;
      epicAmount = 17;
      legendaryAmount = 1;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * The six values read as the chance of one stack, then of two, for commons, rares and epics,
   * with the rest going to three. That makes commons 10% / 40% / 50%, rares 20% / 40% / 40% and
   * epics 50% / 50%.
   */
  @Override
  public void roll()
  {
    // Commons and rares go in one to three stacks; epics in one or two.
    rollStacks(0.1, 0.4, 0.2, 0.4, 0.5, 0.5);
  }
}
