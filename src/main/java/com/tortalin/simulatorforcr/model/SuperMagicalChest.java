/*
 * Builds a super magical chest for an arena level. The constructor fills the type, rewardCount,
 * bonus chances, and gold and card amounts from a per-level table. It then calls roll() to split
 * the stacks and drawRewards() to pick the cards. Amounts grow with the arena multiplier, and the
 * legendary bonus chance is 0 below level 4 and 0.4 from there on.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Super magical chest: the largest arena chest, five times a magical chest, with a good chance
 * of a legendary from level 4 up.
 */
public class SuperMagicalChest extends Chest
{
  public SuperMagicalChest (int level, GameData data)
  {
    this.type = "SuperMagical";
    this.level = level;

    rewardCount = 45;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.5;
    legendaryBonusChance = 0.4;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // legendaryAmount is 0 at every level, so a legendary here can come only from the 0.4 bonus
      // chance, which needs level 4 or above.
      minGold = 1600;
      maxGold = 1950;
      commonAmount = 195;
      rareAmount = 39;
      epicAmount = 10;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      minGold = 2160;
      maxGold = 2632;
      commonAmount = 264;
      rareAmount = 52;
      epicAmount = 13;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 2720;
      maxGold = 3315;
      commonAmount = 332;
      rareAmount = 66;
      epicAmount = 17;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      // Multiplier 2.0: 1600 × 2 = 3200 and 1950 × 2 = 3900 gold, 195 × 2 = 390 commons and 10 × 2
      // = 20 epics.
      minGold = 3200;
      maxGold = 3900;
      commonAmount = 390;
      rareAmount = 78;
      epicAmount = 20;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 3680;
      maxGold = 4485;
      commonAmount = 449;
      rareAmount = 89;
      epicAmount = 23;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 4160;
      maxGold = 5070;
      commonAmount = 507;
      rareAmount = 101;
      epicAmount = 26;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 4640;
      maxGold = 5655;
      commonAmount = 566;
      rareAmount = 113;
      epicAmount = 29;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 5120;
      maxGold = 6240;
      commonAmount = 624;
      rareAmount = 124;
      epicAmount = 32;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 5600;
      maxGold = 6825;
      commonAmount = 683;
      rareAmount = 136;
      epicAmount = 35;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 6080;
      maxGold = 7410;
      commonAmount = 741;
      rareAmount = 148;
      epicAmount = 38;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 6560;
      maxGold = 7995;
      commonAmount = 800;
      rareAmount = 159;
      epicAmount = 41;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      minGold = 7040;
      maxGold = 8580;
      commonAmount = 858;
      rareAmount = 171;
      epicAmount = 44;
      legendaryAmount = 0;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Read as the one-stack and two-stack chances per rarity, with the rest going to three: commons
   * 5% / 20% / 75%, rares 10% / 40% / 50%, epics 20% / 40% / 40%.
   */
  @Override
  public void roll()
  {
    // Most chests fill all three common and rare stacks; epics go in one to three.
    rollStacks(0.05, 0.2, 0.1, 0.4, 0.2, 0.4);
  }
}
