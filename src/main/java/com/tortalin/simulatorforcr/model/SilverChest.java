/*
 * Builds a silver chest for an arena level. The constructor sets the type, bonus chances, and a
 * gold range and card amounts from a per-level table. It then calls roll() and drawRewards() so
 * the rewards are ready when it returns. Its amounts hold only commons and rares. Epics and
 * legendaries appear only through their small bonus chances.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Silver chest: a free chest with a small gold range, commons and a rare or two, and a rare
 * chance of an epic or a legendary.
 */
public class SilverChest extends Chest
{
  public SilverChest (int level, GameData data)
  {
    this.type = "Silver";
    this.level = level;

    rewardCount = 0;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.5;
    epicBonusChance = 0.05;
    // 0.002 is a 1 in 500 chance, and it applies from level 4 only. epicAmount and legendaryAmount
    // are 0 at every level, so the amounts give no epic or legendary.
    legendaryBonusChance = 0.002;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // Level 1 gives 45 to 55 gold. Level 4 doubles this to 90 to 110.
      minGold = 45;
      maxGold = 55;
      commonAmount = 9;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      minGold = 61;
      maxGold = 74;
      commonAmount = 13;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 76;
      maxGold = 94;
      commonAmount = 16;
      rareAmount = 1;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      // The single rare of level 1 grows only when the multiplier passes a whole number. It
      // becomes 2 from here (2.0), 3 from level 8 (3.2) and 4 from level 11 (4.1).
      minGold = 90;
      maxGold = 110;
      commonAmount = 18;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 103;
      maxGold = 126;
      commonAmount = 21;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 117;
      maxGold = 143;
      commonAmount = 24;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 130;
      maxGold = 160;
      commonAmount = 27;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 144;
      maxGold = 176;
      commonAmount = 29;
      rareAmount = 3;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 158;
      maxGold = 192;
      commonAmount = 32;
      rareAmount = 3;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 171;
      maxGold = 209;
      commonAmount = 35;
      rareAmount = 3;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 184;
      maxGold = 225;
      commonAmount = 37;
      rareAmount = 4;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      minGold = 198;
      maxGold = 242;
      commonAmount = 40;
      rareAmount = 4;
      epicAmount = 0;
      legendaryAmount = 0;
    }

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Epics always take one stack (1.0 then 0.0). Rares never reach three stacks, since their two
   * chances add up to 1.
   */
  @Override
  public void roll()
  {
    // Commons go in one stack 30% of the time, two 50% and three 20%; rares in one or two.
    rollStacks(0.3, 0.5, 0.6, 0.4, 1.0, 0.0);
  }
}
