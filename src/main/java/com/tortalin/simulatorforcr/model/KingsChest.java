/*
 * Sets a king's chest's gold range, card amounts and bonus chances from its level, then rolls the
 * stacks and draws the cards inside the constructor. The level picks one of twelve fixed rows of
 * gold, commons, rares and epics. rewardCount (20) and the bonus chances are the same at every
 * level, except the legendary chance at levels 1 to 3.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * King's chest: a large chest of commons, rares and epics, with a chance of a legendary.
 */
public class KingsChest extends Chest
{
  public KingsChest (int level, GameData data)
  {
    this.type = "Kings";
    this.level = level;

    rewardCount = 20;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.5;
    legendaryBonusChance = 0.1;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // Level 1 is the base row, and level 4 doubles it: 1200 to 1440 gold, 180 commons, 44 rares
      // and 8 epics.
      minGold = 600;
      maxGold = 720;
      commonAmount = 90;
      rareAmount = 22;
      epicAmount = 4;
      // The legendary amount is 0 in every row, so legendaries come only from the 0.1 bonus roll,
      // and only from level 4 up.
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      // Level 2 is 1.35 times the base: 600 × 1.35 = 810 and 720 × 1.35 = 972.
      minGold = 810;
      maxGold = 972;
      commonAmount = 122;
      rareAmount = 29;
      epicAmount = 5;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 1020;
      maxGold = 1224;
      commonAmount = 153;
      rareAmount = 37;
      epicAmount = 6;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      minGold = 1200;
      maxGold = 1440;
      commonAmount = 180;
      rareAmount = 44;
      epicAmount = 8;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 1380;
      maxGold = 1656;
      commonAmount = 207;
      rareAmount = 50;
      epicAmount = 9;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 1560;
      maxGold = 1872;
      commonAmount = 234;
      rareAmount = 57;
      epicAmount = 10;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 1740;
      maxGold = 2088;
      commonAmount = 261;
      rareAmount = 63;
      epicAmount = 11;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 1920;
      maxGold = 2304;
      commonAmount = 288;
      rareAmount = 70;
      epicAmount = 12;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 2100;
      maxGold = 2520;
      commonAmount = 315;
      rareAmount = 77;
      epicAmount = 14;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 2280;
      maxGold = 2736;
      commonAmount = 342;
      rareAmount = 83;
      epicAmount = 15;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 2460;
      maxGold = 2952;
      commonAmount = 369;
      rareAmount = 90;
      epicAmount = 16;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      // Level 12 is 4.4 times the base: 600 × 4.4 = 2640 and 720 × 4.4 = 3168.
      minGold = 2640;
      maxGold = 3168;
      commonAmount = 396;
      rareAmount = 96;
      epicAmount = 17;
      legendaryAmount = 0;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    // For a level outside 1 to 12, no row above matched, so the rewards are drawn from whatever
    // amounts Chest's fields already hold.
    drawRewards();
  }

  /**
   * Overrides Chest's roll(); the constructor calls it once, between setting the amounts and
   * drawRewards().
   */
  @Override
  public void roll()
  {
    // Commons and rares go in one to three stacks; epics in one or two.
    rollStacks(0.1, 0.4, 0.2, 0.4, 0.5, 0.5);
  }
}
