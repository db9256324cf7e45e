/*
 * Builds a lightning chest for an arena level. The constructor sets the type, a fixed rewardCount,
 * the four bonus chances, and a gold range and card amounts from a per-level table. It then calls
 * roll() and drawRewards(), so the rewards exist once it returns. Only the amounts and the
 * legendary chance change with level.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Lightning chest: a magical-sized chest of commons, rares and epics with better legendary odds.
 */
public class LightningChest extends Chest
{
  public LightningChest (int level, GameData data)
  {
    this.type = "Lightning";
    this.level = level;

    rewardCount = 12;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.5;
    // 0.1 holds from level 4 up, because the branches for levels 1 to 3 reset it to 0.
    // legendaryAmount is 0 at every level, so the amounts alone never give a legendary.
    legendaryBonusChance = 0.1;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      minGold = 300;
      maxGold = 360;
      commonAmount = 40;
      rareAmount = 10;
      epicAmount = 2;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      minGold = 405;
      maxGold = 486;
      commonAmount = 54;
      rareAmount = 13;
      epicAmount = 2;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 510;
      maxGold = 612;
      commonAmount = 68;
      rareAmount = 17;
      epicAmount = 3;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      // This is the first level that keeps the 0.1 legendary chance. Multiplier 2.0 doubles level
      // 1: 600 to 720 gold, 80 commons, 20 rares and 4 epics.
      minGold = 600;
      maxGold = 720;
      commonAmount = 80;
      rareAmount = 20;
      epicAmount = 4;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 690;
      maxGold = 828;
      commonAmount = 92;
      rareAmount = 23;
      epicAmount = 4;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 780;
      maxGold = 936;
      commonAmount = 104;
      rareAmount = 26;
      epicAmount = 5;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 870;
      maxGold = 1044;
      commonAmount = 116;
      rareAmount = 29;
      epicAmount = 5;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 960;
      maxGold = 1152;
      commonAmount = 128;
      rareAmount = 32;
      epicAmount = 6;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 1050;
      maxGold = 1260;
      commonAmount = 140;
      rareAmount = 35;
      epicAmount = 7;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 1140;
      maxGold = 1368;
      commonAmount = 152;
      rareAmount = 38;
      epicAmount = 7;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 1230;
      maxGold = 1476;
      commonAmount = 164;
      rareAmount = 41;
      epicAmount = 8;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      // Multiplier 4.4: 300 × 4.4 = 1320 and 360 × 4.4 = 1584 gold, and 40 × 4.4 = 176 commons.
      // Any level past 12 matches no branch.
      minGold = 1320;
      maxGold = 1584;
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
