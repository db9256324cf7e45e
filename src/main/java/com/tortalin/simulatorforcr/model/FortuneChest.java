/*
 * Sets a fortune chest's gold range, card amounts and bonus chances from its level, then rolls the
 * stacks and draws the cards inside the constructor. The level picks one of twelve fixed rows.
 * rewardCount (15) and the bonus chances are the same at every level, except the legendary chance
 * at levels 1 to 3. Legendaries come only from the 0.15 bonus roll, since legendaryAmount is 0 in
 * every row.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Fortune chest: commons, rares and epics, with the best legendary odds of the arena chests
 * after the super magical chest.
 */
public class FortuneChest extends Chest
{
  public FortuneChest (int level, GameData data)
  {
    this.type = "Fortune";
    this.level = level;

    rewardCount = 15;

    gameData = data;

    commonBonusChance = 0.8;
    rareBonusChance = 0.8;
    epicBonusChance = 0.6;
    legendaryBonusChance = 0.15;

    // Only levels 1 to 12 set gold and card amounts, each the level 1 amount times the arena's
    // multiplier (1, 1.35, 1.7, then 0.3 more per arena up to 4.4). Levels 1 to 3 also drop the
    // legendary bonus chance to 0.
    if (level == 1)
    {
      // Level 1 is the base row, and level 4 doubles it: 840 to 1000 gold, 90 commons, 24 rares
      // and 6 epics.
      minGold = 420;
      maxGold = 500;
      commonAmount = 45;
      rareAmount = 12;
      epicAmount = 3;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      // Level 2 is 1.35 times the base, so 420 and 500 gold become 567 and 675.
      minGold = 567;
      maxGold = 675;
      commonAmount = 61;
      rareAmount = 16;
      epicAmount = 4;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      // Level 3 is 1.7 times the base: 420 × 1.7 = 714 and 500 × 1.7 = 850.
      minGold = 714;
      maxGold = 850;
      commonAmount = 77;
      rareAmount = 20;
      epicAmount = 5;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      minGold = 840;
      maxGold = 1000;
      commonAmount = 90;
      rareAmount = 24;
      epicAmount = 6;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 966;
      maxGold = 1150;
      commonAmount = 104;
      rareAmount = 27;
      epicAmount = 6;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 1092;
      maxGold = 1300;
      commonAmount = 117;
      rareAmount = 31;
      epicAmount = 7;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 1218;
      maxGold = 1450;
      commonAmount = 131;
      rareAmount = 34;
      epicAmount = 8;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 1344;
      maxGold = 1600;
      commonAmount = 144;
      rareAmount = 38;
      epicAmount = 9;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 1470;
      maxGold = 1750;
      commonAmount = 158;
      rareAmount = 42;
      epicAmount = 10;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 1596;
      maxGold = 1900;
      commonAmount = 171;
      rareAmount = 45;
      epicAmount = 11;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 1722;
      maxGold = 2050;
      commonAmount = 185;
      rareAmount = 49;
      epicAmount = 12;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      // Level 12 is 4.4 times the base: 420 × 4.4 = 1848 gold and 45 × 4.4 = 198 commons.
      minGold = 1848;
      maxGold = 2200;
      commonAmount = 198;
      rareAmount = 52;
      epicAmount = 13;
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
    // Commons and rares go in one to three stacks; epics in one to three.
    rollStacks(0.2, 0.4, 0.3, 0.4, 0.4, 0.4);
  }
}
