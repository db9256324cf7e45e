/*
 * Sets a golden chest's gold range, card amounts and bonus chances from its level, then rolls the
 * stacks and draws the cards inside the constructor. The level picks one of twelve fixed rows of
 * gold, commons and rares. rewardCount (4) and the bonus chances are the same at every level,
 * except the legendary chance at levels 1 to 3.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Golden chest: about four times a silver chest, and an epic one time in five.
 */
public class GoldenChest extends Chest
{
  public GoldenChest (int level, GameData data)
  {
    this.type = "Golden";
    this.level = level;

    rewardCount = 4;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.6;
    epicBonusChance = 0.2;
    legendaryBonusChance = 0.01;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // Level 1 is the base row, and level 4 doubles it: 260 to 320 gold, 64 commons and 8 rares.
      minGold = 130;
      maxGold = 160;
      commonAmount = 32;
      rareAmount = 4;
      // The epic amount is 0 in every row, so epics come only from the 0.2 bonus roll, and
      // legendaries only from the 0.01 roll from level 4 up.
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      // Level 2 is 1.35 times the base: 130 × 1.35 = 175.5, which is kept as 176, and 160 × 1.35 =
      // 216.
      minGold = 176;
      maxGold = 216;
      commonAmount = 44;
      rareAmount = 5;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 221;
      maxGold = 272;
      commonAmount = 55;
      rareAmount = 6;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      minGold = 260;
      maxGold = 320;
      commonAmount = 64;
      rareAmount = 8;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 299;
      maxGold = 368;
      commonAmount = 74;
      rareAmount = 9;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 338;
      maxGold = 416;
      commonAmount = 84;
      rareAmount = 10;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 377;
      maxGold = 464;
      commonAmount = 93;
      rareAmount = 11;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 416;
      maxGold = 512;
      commonAmount = 103;
      rareAmount = 12;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 455;
      maxGold = 560;
      commonAmount = 112;
      rareAmount = 14;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 494;
      maxGold = 608;
      commonAmount = 122;
      rareAmount = 15;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 533;
      maxGold = 656;
      commonAmount = 132;
      rareAmount = 16;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      // Level 12 is 4.4 times the base: 130 × 4.4 = 572 and 160 × 4.4 = 704.
      minGold = 572;
      maxGold = 704;
      commonAmount = 141;
      rareAmount = 17;
      epicAmount = 0;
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
    // Commons go in one stack 25% of the time, two 50% and three 25%; rares in one or two.
    rollStacks(0.25, 0.5, 0.5, 0.5, 1.0, 0.0);
  }
}
