/*
 * Builds a wooden chest for an arena level. The constructor sets the type, bonus chances, and a
 * gold range and card amounts from a per-level table. It then calls roll() and drawRewards() so
 * the chest is filled when it returns. Only gold, commons and rares ever appear, because epic and
 * legendary amounts and chances are all 0.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Wooden chest: the smallest free chest, a little gold and a few commons, with a rare now and
 * then.
 */
public class WoodenChest extends Chest
{
  public WoodenChest (int level, GameData data)
  {
    this.type = "Wooden";
    this.level = level;

    rewardCount = 0;

    gameData = data;

    commonBonusChance = 0.8;
    // The epic and legendary chances are 0 and so are their amounts at every level. Rares come
    // from rareAmount from level 4 up, and from this 0.3 bonus chance.
    rareBonusChance = 0.3;
    epicBonusChance = 0.0;
    legendaryBonusChance = 0.0;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4).
    if (level == 1)
    {
      // This is the level 1 row. Level 4 doubles it to 40 to 48 gold and 8 commons.
      minGold = 20;
      maxGold = 24;
      commonAmount = 4;
      rareAmount = 0;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 2)
    {
      minGold = 27;
      maxGold = 32;
      commonAmount = 6;
      rareAmount = 0;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 3)
    {
      minGold = 34;
      maxGold = 41;
      commonAmount = 7;
      rareAmount = 0;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 4)
    {
      // rareAmount becomes 1 here and 2 from level 11. Levels 1 to 3 give no rare by amount.
      minGold = 40;
      maxGold = 48;
      commonAmount = 8;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 46;
      maxGold = 55;
      commonAmount = 10;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 52;
      maxGold = 62;
      commonAmount = 11;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 58;
      maxGold = 70;
      commonAmount = 12;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 64;
      maxGold = 77;
      commonAmount = 13;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 70;
      maxGold = 84;
      commonAmount = 14;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 76;
      maxGold = 91;
      commonAmount = 16;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 82;
      maxGold = 98;
      commonAmount = 17;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      minGold = 88;
      maxGold = 106;
      commonAmount = 18;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Epics always take one stack too. Commons never reach three stacks, since their two chances add
   * up to 1.
   */
  @Override
  public void roll()
  {
    // Commons go in one stack or two, evenly; rares stay in one stack.
    rollStacks(0.5, 0.5, 1.0, 0.0, 1.0, 0.0);
  }
}
