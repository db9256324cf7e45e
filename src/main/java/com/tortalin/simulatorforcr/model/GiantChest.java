/*
 * Sets a giant chest's gold range, card amounts and bonus chances from its level, then rolls the
 * stacks and draws the cards inside the constructor. The level picks one of twelve fixed rows of
 * gold, commons and rares. rewardCount (12) and the bonus chances are the same at every level,
 * except the legendary chance at levels 1 to 3.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Giant chest: many commons and rares and a large gold range, with a chance of an epic or a
 * legendary.
 */
public class GiantChest extends Chest
{
  public GiantChest (int level, GameData data)
  {
    this.type = "Giant";
    this.level = level;

    rewardCount = 12;

    gameData = data;

    commonBonusChance = 0.5;
    rareBonusChance = 0.5;
    epicBonusChance = 0.4;
    legendaryBonusChance = 0.05;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // Level 1 is the base row, and level 4 doubles it: 960 to 1200 gold, 234 commons and 26
      // rares.
      minGold = 480;
      maxGold = 600;
      commonAmount = 117;
      rareAmount = 13;
      // The epic amount is 0 in every row, so epics come only from the 0.4 bonus roll, and
      // legendaries only from the 0.05 roll from level 4 up.
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      // Level 2 is 1.35 times the base, so 480 to 600 gold becomes 648 to 810.
      minGold = 648;
      maxGold = 810;
      commonAmount = 158;
      rareAmount = 17;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 816;
      maxGold = 1020;
      commonAmount = 199;
      rareAmount = 22;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      minGold = 960;
      maxGold = 1200;
      commonAmount = 234;
      rareAmount = 26;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 1104;
      maxGold = 1380;
      commonAmount = 270;
      rareAmount = 29;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 1248;
      maxGold = 1560;
      commonAmount = 305;
      rareAmount = 33;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 1392;
      maxGold = 1740;
      commonAmount = 340;
      rareAmount = 37;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 1536;
      maxGold = 1920;
      commonAmount = 375;
      rareAmount = 41;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 1680;
      maxGold = 2100;
      commonAmount = 410;
      rareAmount = 45;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 1824;
      maxGold = 2280;
      commonAmount = 445;
      rareAmount = 49;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 1968;
      maxGold = 2460;
      commonAmount = 480;
      rareAmount = 53;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      // Level 12 is 4.4 times the base: 480 × 4.4 = 2112 and 600 × 4.4 = 2640.
      minGold = 2112;
      maxGold = 2640;
      commonAmount = 515;
      rareAmount = 57;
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
    // Big stacks: commons mostly in three stacks, rares in one to three.
    rollStacks(0.1, 0.3, 0.3, 0.4, 1.0, 0.0);
  }
}
