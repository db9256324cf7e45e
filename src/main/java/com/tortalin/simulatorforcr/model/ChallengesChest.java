/*
 * Sets a challenge chest's fixed gold of 1000 to 1200 and its fixed card amounts, then rolls the
 * stacks and draws the cards inside the constructor, so the chest is complete once it is built.
 * rewardCount is 10 at every level.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Challenges chest: the reward of a won challenge, fixed amounts whatever the level, plus one
 * bonus roll per rarity.
 */
public class ChallengesChest extends Chest
{
  public ChallengesChest (int level, GameData data)
  {
    this.type = "Challenges";
    this.level = level;

    rewardCount = 10;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.8;
    epicBonusChance = 0.6;
    legendaryBonusChance = 0.1;

    // The amounts do not depend on level, which only limits the cards drawRewards() may pick.
    // Levels 1 to 3 never roll a bonus legendary.
    legendaryBonusChance = (level == 1 || level == 2 || level == 3) ? 0.0 : legendaryBonusChance;

    minGold = 1000;
    maxGold = 1200;
    commonAmount = 160;
    rareAmount = 32;
    epicAmount = 6;
    // Legendaries come only from the 0.1 bonus chance, and only from level 4 up.
    legendaryAmount = 0;

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Overrides Chest's roll(); the constructor calls it after the amounts are set and before
   * drawRewards().
   */
  @Override
  public void roll()
  {
    // Commons and rares go in one to three stacks, epics in one or two.
    rollStacks(0.15, 0.35, 0.3, 0.4, 0.5, 0.5);
  }
}
