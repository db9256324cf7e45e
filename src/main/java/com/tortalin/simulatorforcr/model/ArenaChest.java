/*
 * Sets an arena chest's fixed gold range, card amounts and bonus chances, then has Chest roll the
 * stacks and draw the cards. All of this happens inside the constructor, so a new ArenaChest is
 * complete when it returns.
 */
package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Arena chest: a fixed gold range and fixed card amounts, whatever the level, plus one bonus
 * roll per rarity.
 */
public class ArenaChest extends Chest
{
  public ArenaChest (int level, GameData data)
  {
    this.type = "Arena";
    this.level = level;

    rewardCount = 6;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.8;
    epicBonusChance = 0.6;
    legendaryBonusChance = 0.05;

    // The amounts do not depend on level, which only limits the cards drawRewards() may pick.
    // Levels 1 to 3 never roll a bonus legendary.
    legendaryBonusChance = (level == 1 || level == 2 || level == 3) ? 0.0 : legendaryBonusChance;

    minGold = 600;
    maxGold = 700;
    commonAmount = 120;
    rareAmount = 20;
    epicAmount = 3;
    // With no legendary amount, a legendary can only come from the 0.05 bonus chance, and that
    // chance applies only from level 4 up.
    legendaryAmount = 0;

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  /**
   * Overrides Chest's roll(); the constructor calls it once, after the amounts are set.
   */
  @Override
  public void roll()
  {
    // Commons go in one to three stacks, rares in one or two, epics in one.
    rollStacks(0.2, 0.5, 0.5, 0.5, 1.0, 0.0);
  }
}
