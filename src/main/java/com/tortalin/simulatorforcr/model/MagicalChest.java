/*
 * Builds a magical chest for an arena level. The constructor sets the type, rewardCount, bonus
 * chances, and a gold range and card amounts from a per-level table. It then runs roll() and
 * drawRewards() before returning. Epics are part of the amounts at every level, while a legendary
 * has no amount and rests only on the bonus chance.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Magical chest: guaranteed epics on top of commons and rares, and a chance of a legendary.
 */
public class MagicalChest extends Chest
{
  public MagicalChest (int level, GameData data)
  {
    this.type = "Magical";
    this.level = level;

    rewardCount = 14;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.5;
    // 0.05 holds from level 4 up, because the branches for levels 1 to 3 set it to 0.
    // legendaryAmount stays 0 at every level.
    legendaryBonusChance = 0.05;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // This is the level 1 row that the later rows scale. The gold range here spans 100, from 350
      // to 450.
      minGold = 350;
      maxGold = 450;
      commonAmount = 40;
      rareAmount = 10;
      epicAmount = 2;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      // Multiplier 1.35 gives 472.5 and 607.5 gold, stored as 473 and 608.
      minGold = 473;
      maxGold = 608;
      commonAmount = 54;
      rareAmount = 13;
      epicAmount = 2;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 595;
      maxGold = 765;
      commonAmount = 68;
      rareAmount = 17;
      epicAmount = 3;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      // Multiplier 2.0 doubles level 1: 700 to 900 gold, 80 commons, 20 rares and 4 epics. This is
      // also the first level that leaves the 0.05 legendary chance in place.
      minGold = 700;
      maxGold = 900;
      commonAmount = 80;
      rareAmount = 20;
      epicAmount = 4;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 805;
      maxGold = 1035;
      commonAmount = 92;
      rareAmount = 23;
      epicAmount = 4;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 910;
      maxGold = 1170;
      commonAmount = 104;
      rareAmount = 26;
      epicAmount = 5;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 1015;
      maxGold = 1305;
      commonAmount = 116;
      rareAmount = 29;
      epicAmount = 5;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 1120;
      maxGold = 1440;
      commonAmount = 128;
      rareAmount = 32;
      epicAmount = 6;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 1225;
      maxGold = 1575;
      commonAmount = 140;
      rareAmount = 35;
      epicAmount = 7;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 1330;
      maxGold = 1710;
      commonAmount = 152;
      rareAmount = 38;
      epicAmount = 7;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 1435;
      maxGold = 1845;
      commonAmount = 164;
      rareAmount = 41;
      epicAmount = 8;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      minGold = 1540;
      maxGold = 1980;
      commonAmount = 176;
      rareAmount = 44;
      epicAmount = 8;
      legendaryAmount = 0;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Read as the one-stack and two-stack chances per rarity, with the rest going to three: commons
   * 20% / 40% / 40%, rares 30% / 50% / 20%, epics 60% / 40%.
   */
  @Override
  public void roll()
  {
    // Commons and rares go in one to three stacks; epics in one stack 60% of the time, else two.
    rollStacks(0.2, 0.4, 0.3, 0.5, 0.6, 0.4);
  }
}
